/*
 * Lists four style and theme resource ids, 0x7f1301ff through 0x7f130202, numbered in name order.
 */
package flutter.play.play_ads_flutter;

public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f1301ff;
  public static final int mbridge_reward_theme = 0x7f130200;
  public static final int mbridge_transparent_common_activity_style = 0x7f130201;
  public static final int mbridge_transparent_theme = 0x7f130202;
}
