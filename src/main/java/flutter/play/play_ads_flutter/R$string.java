/*
 * Gives each text resource name an integer identifier, the value used to fetch the string at run
 * time instead of writing the text into code. The 22 ids climb by one from 0x7f12010b to
 * 0x7f120120 in name order. As compile-time constants, they are copied into every class that reads
 * them.
 */
package flutter.play.play_ads_flutter;

public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 0x7f12010b;
  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f12010c;
  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f12010d;
  public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f12010e;
  public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f12010f;
  public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f120110;
  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f120111;
  public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f120112;
  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f120113;
  public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f120114;
  public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f120115;
  public static final int mbridge_cm_feedback_dialog_title = 0x7f120116;
  public static final int mbridge_reward_appdesc = 0x7f120117;
  public static final int mbridge_reward_apptitle = 0x7f120118;
  public static final int mbridge_reward_clickable_cta_btntext = 0x7f120119;
  public static final int mbridge_reward_endcard_ad = 0x7f12011a;
  public static final int mbridge_reward_endcard_vast_notice = 0x7f12011b;
  public static final int mbridge_reward_heat_count_unit = 0x7f12011c;
  public static final int mbridge_reward_install = 0x7f12011d;
  /**
   * The reward_time_complete and reward_time_left ids are adjacent, 0x7f12011e and 0x7f12011f, but
   * they are separate resources, so changing one text leaves the other as it is.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f12011e;
  public static final int mbridge_reward_video_view_reward_time_left = 0x7f12011f;
  public static final int mbridge_reward_viewed_text_str = 0x7f120120;
}
