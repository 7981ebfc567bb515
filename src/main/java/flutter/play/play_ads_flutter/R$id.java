/*
 * Holds the integer identifiers for view ids, one public static final int per name, so code can
 * refer to a view by a constant instead of a string. The 156 constants run from 0x7f0a015c to
 * 0x7f0a01f7 without gaps, each one higher than the last, in the character-code order of their
 * names. Every field is a compile-time constant, so the Java compiler copies the number into each
 * class that reads it. After these values change, all those classes must be recompiled or they
 * keep the old numbers. The class is final and has no methods.
 */
package flutter.play.play_ads_flutter;

public final class R$id {
  /**
   * The lowest value opens the block, and any id's distance from 0x7f0a015c equals its position in
   * name order: mbridge_bottom_iv at 0x7f0a0160 is fifth, at offset four.
   */
  public static final int mbridge_animation_click_view = 0x7f0a015c;
  /**
   * The seven mbridge_bottom_* ids (0x7f0a015d to 0x7f0a0163) and the seven mbridge_top_* ids
   * (0x7f0a01ce to 0x7f0a01d4) end in the same suffixes, and each pair lies exactly 0x71 apart,
   * because numbering follows name order, not pairing; that offset holds only while no name is
   * added between them.
   */
  public static final int mbridge_bottom_finger_bg = 0x7f0a015d;
  public static final int mbridge_bottom_icon_iv = 0x7f0a015e;
  public static final int mbridge_bottom_item_rl = 0x7f0a015f;
  public static final int mbridge_bottom_iv = 0x7f0a0160;
  public static final int mbridge_bottom_play_bg = 0x7f0a0161;
  public static final int mbridge_bottom_ration = 0x7f0a0162;
  public static final int mbridge_bottom_title_tv = 0x7f0a0163;
  /**
   * mbridge_bt_container here (0x7f0a0164) shares its name with the layout constant in R$layout
   * (0x7f0d005c); the two numbers belong to different resource types, so one cannot stand in for
   * the other.
   */
  public static final int mbridge_bt_container = 0x7f0a0164;
  public static final int mbridge_bt_container_root = 0x7f0a0165;
  public static final int mbridge_center_view = 0x7f0a0166;
  public static final int mbridge_choice_frl = 0x7f0a0167;
  public static final int mbridge_choice_one_countdown_tv = 0x7f0a0168;
  public static final int mbridge_cta_layout = 0x7f0a0169;
  public static final int mbridge_ec_layout_center = 0x7f0a016a;
  public static final int mbridge_ec_layout_top = 0x7f0a016b;
  /**
   * The thirteen mbridge_full_* ids form an unbroken run from 0x7f0a016c to 0x7f0a0178. Inserting
   * any new name that sorts before another shifts every later value up by one, so a number saved
   * from one build may name a different id in the next.
   */
  public static final int mbridge_full_animation_content = 0x7f0a016c;
  public static final int mbridge_full_animation_player = 0x7f0a016d;
  public static final int mbridge_full_iv_close = 0x7f0a016e;
  public static final int mbridge_full_pb_loading = 0x7f0a016f;
  public static final int mbridge_full_player_parent = 0x7f0a0170;
  public static final int mbridge_full_rl_close = 0x7f0a0171;
  public static final int mbridge_full_rl_playcontainer = 0x7f0a0172;
  public static final int mbridge_full_tv_display_content = 0x7f0a0173;
  public static final int mbridge_full_tv_display_description = 0x7f0a0174;
  public static final int mbridge_full_tv_display_icon = 0x7f0a0175;
  public static final int mbridge_full_tv_display_title = 0x7f0a0176;
  public static final int mbridge_full_tv_feeds_star = 0x7f0a0177;
  public static final int mbridge_full_tv_install = 0x7f0a0178;
  public static final int mbridge_interstitial_iv_close = 0x7f0a0179;
  public static final int mbridge_interstitial_pb = 0x7f0a017a;
  public static final int mbridge_interstitial_wv = 0x7f0a017b;
  public static final int mbridge_iv_adbanner = 0x7f0a017c;
  public static final int mbridge_iv_adbanner_bg = 0x7f0a017d;
  public static final int mbridge_iv_appicon = 0x7f0a017e;
  /**
   * Five ids end in iv_close (0x7f0a016e, 0x7f0a0179, 0x7f0a017f, 0x7f0a01a7, 0x7f0a01e2), each a
   * separate number, so a view given one of them does not match a lookup by any of the others.
   */
  public static final int mbridge_iv_close = 0x7f0a017f;
  public static final int mbridge_iv_flag = 0x7f0a0180;
  public static final int mbridge_iv_icon = 0x7f0a0181;
  public static final int mbridge_iv_iconbg = 0x7f0a0182;
  public static final int mbridge_iv_link = 0x7f0a0183;
  public static final int mbridge_iv_logo = 0x7f0a0184;
  public static final int mbridge_iv_pause = 0x7f0a0185;
  public static final int mbridge_iv_play = 0x7f0a0186;
  public static final int mbridge_iv_playend_pic = 0x7f0a0187;
  public static final int mbridge_iv_sound = 0x7f0a0188;
  public static final int mbridge_iv_sound_animation = 0x7f0a0189;
  public static final int mbridge_iv_vastclose = 0x7f0a018a;
  public static final int mbridge_iv_vastok = 0x7f0a018b;
  public static final int mbridge_layout_bottomLayout = 0x7f0a018c;
  public static final int mbridge_ll_loading = 0x7f0a018d;
  public static final int mbridge_ll_playerview_container = 0x7f0a018e;
  public static final int mbridge_lv_desc_tv = 0x7f0a018f;
  public static final int mbridge_lv_icon_iv = 0x7f0a0190;
  public static final int mbridge_lv_item_rl = 0x7f0a0191;
  public static final int mbridge_lv_iv = 0x7f0a0192;
  public static final int mbridge_lv_iv_bg = 0x7f0a0193;
  public static final int mbridge_lv_iv_burl = 0x7f0a0194;
  public static final int mbridge_lv_iv_cover = 0x7f0a0195;
  public static final int mbridge_lv_sv_starlevel = 0x7f0a0196;
  public static final int mbridge_lv_title_tv = 0x7f0a0197;
  public static final int mbridge_lv_tv_install = 0x7f0a0198;
  public static final int mbridge_more_offer_ll_item = 0x7f0a0199;
  public static final int mbridge_moreoffer_hls = 0x7f0a019a;
  public static final int mbridge_my_big_img = 0x7f0a019b;
  public static final int mbridge_native_ec_controller = 0x7f0a019c;
  public static final int mbridge_native_ec_layer_layout = 0x7f0a019d;
  public static final int mbridge_native_ec_layout = 0x7f0a019e;
  public static final int mbridge_native_endcard_feed_btn = 0x7f0a019f;
  public static final int mbridge_native_order_camp_controller = 0x7f0a01a0;
  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a01a1;
  public static final int mbridge_native_pb = 0x7f0a01a2;
  public static final int mbridge_native_rl_root = 0x7f0a01a3;
  public static final int mbridge_nativex_webview_layout = 0x7f0a01a4;
  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a01a5;
  public static final int mbridge_order_view_h_lv = 0x7f0a01a6;
  public static final int mbridge_order_view_iv_close = 0x7f0a01a7;
  public static final int mbridge_order_view_lv = 0x7f0a01a8;
  public static final int mbridge_order_viewed_tv = 0x7f0a01a9;
  public static final int mbridge_playercommon_ll_loading = 0x7f0a01aa;
  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a01ab;
  public static final int mbridge_playercommon_rl_root = 0x7f0a01ac;
  /**
   * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are neighbouring ids,
   * 0x7f0a01ad to 0x7f0a01af; because all three names exist, a reference that drops or adds the
   * trailing 1 still compiles and names the adjacent id.
   */
  public static final int mbridge_progress = 0x7f0a01ad;
  public static final int mbridge_progressBar = 0x7f0a01ae;
  public static final int mbridge_progressBar1 = 0x7f0a01af;
  /**
   * The seventeen mbridge_reward_* ids take 0x7f0a01b0 to 0x7f0a01c0; within them the
   * mbridge_reward_end_card_* names sort after mbridge_reward_desc_tv and before
   * mbridge_reward_icon_riv by character code.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f0a01b0;
  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a01b1;
  public static final int mbridge_reward_click_tv = 0x7f0a01b2;
  public static final int mbridge_reward_cta_layout = 0x7f0a01b3;
  public static final int mbridge_reward_desc_tv = 0x7f0a01b4;
  public static final int mbridge_reward_end_card_item_iv = 0x7f0a01b5;
  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a01b6;
  public static final int mbridge_reward_end_card_like_tv = 0x7f0a01b7;
  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a01b8;
  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a01b9;
  public static final int mbridge_reward_icon_riv = 0x7f0a01ba;
  public static final int mbridge_reward_logo_iv = 0x7f0a01bb;
  public static final int mbridge_reward_popview = 0x7f0a01bc;
  public static final int mbridge_reward_root_container = 0x7f0a01bd;
  public static final int mbridge_reward_segment_progressbar = 0x7f0a01be;
  public static final int mbridge_reward_stars_mllv = 0x7f0a01bf;
  public static final int mbridge_reward_title_tv = 0x7f0a01c0;
  public static final int mbridge_rl_content = 0x7f0a01c1;
  public static final int mbridge_rl_mediaview_root = 0x7f0a01c2;
  public static final int mbridge_rl_playing_close = 0x7f0a01c3;
  public static final int mbridge_sound_switch = 0x7f0a01c4;
  public static final int mbridge_sv_starlevel = 0x7f0a01c5;
  public static final int mbridge_tag_icon = 0x7f0a01c6;
  public static final int mbridge_tag_title = 0x7f0a01c7;
  public static final int mbridge_temp_container = 0x7f0a01c8;
  /**
   * mbridge_textView (0x7f0a01c9) precedes mbridge_text_layout (0x7f0a01ca) because names compare
   * by character code, where capital V is lower than the underscore; a case-insensitive sort would
   * swap them.
   */
  public static final int mbridge_textView = 0x7f0a01c9;
  public static final int mbridge_text_layout = 0x7f0a01ca;
  public static final int mbridge_textureview = 0x7f0a01cb;
  public static final int mbridge_title_layout = 0x7f0a01cc;
  public static final int mbridge_top_control = 0x7f0a01cd;
  public static final int mbridge_top_finger_bg = 0x7f0a01ce;
  public static final int mbridge_top_icon_iv = 0x7f0a01cf;
  public static final int mbridge_top_item_rl = 0x7f0a01d0;
  public static final int mbridge_top_iv = 0x7f0a01d1;
  public static final int mbridge_top_play_bg = 0x7f0a01d2;
  public static final int mbridge_top_ration = 0x7f0a01d3;
  public static final int mbridge_top_title_tv = 0x7f0a01d4;
  public static final int mbridge_tv_appdesc = 0x7f0a01d5;
  public static final int mbridge_tv_apptitle = 0x7f0a01d6;
  public static final int mbridge_tv_count = 0x7f0a01d7;
  public static final int mbridge_tv_cta = 0x7f0a01d8;
  public static final int mbridge_tv_desc = 0x7f0a01d9;
  public static final int mbridge_tv_install = 0x7f0a01da;
  public static final int mbridge_tv_number = 0x7f0a01db;
  public static final int mbridge_tv_number_layout = 0x7f0a01dc;
  public static final int mbridge_tv_reward_status = 0x7f0a01dd;
  public static final int mbridge_tv_title = 0x7f0a01de;
  public static final int mbridge_tv_vasttag = 0x7f0a01df;
  public static final int mbridge_tv_vasttitle = 0x7f0a01e0;
  public static final int mbridge_vec_btn = 0x7f0a01e1;
  public static final int mbridge_vec_iv_close = 0x7f0a01e2;
  public static final int mbridge_vec_iv_icon = 0x7f0a01e3;
  public static final int mbridge_vec_tv_desc = 0x7f0a01e4;
  public static final int mbridge_vec_tv_title = 0x7f0a01e5;
  public static final int mbridge_vfpv = 0x7f0a01e6;
  public static final int mbridge_vfpv_fl = 0x7f0a01e7;
  /**
   * The six mbridge_video_common_alertview_* ids run from 0x7f0a01e8 to 0x7f0a01ed;
   * contentview_scrollview follows contentview directly, because a name that extends another sorts
   * right after it.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a01e8;
  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a01e9;
  public static final int mbridge_video_common_alertview_contentview = 0x7f0a01ea;
  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a01eb;
  public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a01ec;
  public static final int mbridge_video_common_alertview_titleview = 0x7f0a01ed;
  public static final int mbridge_video_progress_bar = 0x7f0a01ee;
  public static final int mbridge_video_templete_container = 0x7f0a01ef;
  public static final int mbridge_video_templete_progressbar = 0x7f0a01f0;
  public static final int mbridge_video_templete_videoview = 0x7f0a01f1;
  public static final int mbridge_video_templete_webview_parent = 0x7f0a01f2;
  public static final int mbridge_videoview_bg = 0x7f0a01f3;
  public static final int mbridge_view_cover = 0x7f0a01f4;
  public static final int mbridge_viewgroup_ctaroot = 0x7f0a01f5;
  public static final int mbridge_windwv_close = 0x7f0a01f6;
  /**
   * 0x7f0a01f7 is the highest id here, so a new name sorting after mbridge_windwv_content_rl would
   * take the next number without shifting any existing value.
   */
  public static final int mbridge_windwv_content_rl = 0x7f0a01f7;
}
