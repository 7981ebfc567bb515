/*
 * Defines no menu resource constants; the final class has no fields.
 */
package flutter.play.play_ads_flutter;

public final class R$menu {
}
