/*
 * Holds no interpolator resource ids; the final class has no members.
 */
package flutter.play.play_ads_flutter;

public final class R$interpolator {
}
