/*
 * Has no fields, so no integer resources are exposed under this name.
 */
package flutter.play.play_ads_flutter;

public final class R$integer {
}
