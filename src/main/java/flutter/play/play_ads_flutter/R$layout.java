/*
 * Maps each layout name to an integer resource identifier, the value code passes to inflate a
 * screen or view from that layout. The 38 constants climb by one from 0x7f0d005c to 0x7f0d0081 in
 * name order. Their upper half, 0x7f0d, differs from the 0x7f0a shared by every view id in R$id,
 * so a layout constant and an id constant with the same name, such as mbridge_bt_container, are
 * never equal. Like the other resource classes, these compile-time constants are copied into each
 * class that reads them.
 */
package flutter.play.play_ads_flutter;

public final class R$layout {
  public static final int mbridge_bt_container = 0x7f0d005c;
  public static final int mbridge_cm_alertview = 0x7f0d005d;
  public static final int mbridge_cm_feedback_notice_layout = 0x7f0d005e;
  public static final int mbridge_cm_feedbackview = 0x7f0d005f;
  public static final int mbridge_cm_loading_layout = 0x7f0d0060;
  public static final int mbridge_interstitial_activity = 0x7f0d0061;
  public static final int mbridge_more_offer_activity = 0x7f0d0062;
  public static final int mbridge_nativex_fullbasescreen = 0x7f0d0063;
  public static final int mbridge_nativex_fullscreen_top = 0x7f0d0064;
  public static final int mbridge_nativex_mbmediaview = 0x7f0d0065;
  public static final int mbridge_nativex_playerview = 0x7f0d0066;
  public static final int mbridge_order_layout_item = 0x7f0d0067;
  public static final int mbridge_order_layout_list_landscape = 0x7f0d0068;
  public static final int mbridge_order_layout_list_portrait = 0x7f0d0069;
  public static final int mbridge_playercommon_player_view = 0x7f0d006a;
  public static final int mbridge_reward_activity_video_templete = 0x7f0d006b;
  public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d006c;
  public static final int mbridge_reward_clickable_cta = 0x7f0d006d;
  /**
   * Orientation variants are separate layouts with neighbouring numbers, 0x7f0d006e for landscape
   * and 0x7f0d006f for portrait; the constants themselves do not pick one over the other.
   */
  public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d006e;
  public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d006f;
  public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d0070;
  public static final int mbridge_reward_endcard_h5 = 0x7f0d0071;
  public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d0072;
  public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d0073;
  public static final int mbridge_reward_endcard_native_hor = 0x7f0d0074;
  public static final int mbridge_reward_endcard_native_land = 0x7f0d0075;
  public static final int mbridge_reward_endcard_vast = 0x7f0d0076;
  public static final int mbridge_reward_layer_floor = 0x7f0d0077;
  /**
   * The numeric suffixes on these floor layouts are part of the names and sort as text, so _302,
   * _802 and _904 follow the plain mbridge_reward_layer_floor at 0x7f0d0077 and come before
   * _bottom at 0x7f0d007b.
   */
  public static final int mbridge_reward_layer_floor_302 = 0x7f0d0078;
  public static final int mbridge_reward_layer_floor_802 = 0x7f0d0079;
  public static final int mbridge_reward_layer_floor_904 = 0x7f0d007a;
  public static final int mbridge_reward_layer_floor_bottom = 0x7f0d007b;
  public static final int mbridge_reward_more_offer_view = 0x7f0d007c;
  public static final int mbridge_reward_videoend_cover = 0x7f0d007d;
  public static final int mbridge_reward_videoview_item = 0x7f0d007e;
  public static final int mbridge_reward_view_tag_item = 0x7f0d007f;
  public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d0080;
  public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d0081;
}
