/*
 * Exposes no mipmap resource ids, since the final class is empty.
 */
package flutter.play.play_ads_flutter;

public final class R$mipmap {
}
