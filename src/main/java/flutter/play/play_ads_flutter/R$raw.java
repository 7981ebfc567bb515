/*
 * Has no raw resource constants; the final class declares no members.
 */
package flutter.play.play_ads_flutter;

public final class R$raw {
}
