/*
 * Carries no plurals resource ids; nothing can be referenced through it.
 */
package flutter.play.play_ads_flutter;

public final class R$plurals {
}
