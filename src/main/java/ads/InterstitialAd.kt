/*
 * Wraps a MAX interstitial that the first load creates and later loads reuse. When a slot id is
 * given, the load first attaches an Amazon bid. show shows the ad only when the SDK reports it
 * ready and answers whether it did.
 */
package ads

import android.app.Activity
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxInterstitialAd
import io.flutter.plugin.common.MethodChannel

class InterstitialAd private constructor(id: Int, channel: MethodChannel) : Ad(id, channel) {
    private var interstitialAd: MaxInterstitialAd? = null

    fun load(activity: Activity, adUnitId: String, adAmazonSlotId: String?) {
        unitId = adUnitId
        val ad = interstitialAd ?: MaxInterstitialAd(adUnitId, activity).also {
            it.setListener(this)
            interstitialAd = it
        }
        loadWithAmazonBid(adAmazonSlotId, { DTBAdSize.DTBInterstitialAdSize(it) }, ad::setLocalExtraParameter, ad::loadAd)
    }

    fun show(placement: String?): Boolean {
        // Answers false when the ad was never loaded or is not ready yet.
        val ad = interstitialAd?.takeIf { it.isReady } ?: return false
        ad.showAd(placement)
        return true
    }

    fun dispose() {
        interstitialAd?.destroy()
        // The ad leaves its factory, so a later create under this id builds a new one.
        Factory.remove(getId())
    }

    companion object Factory : AdFactory<InterstitialAd>() {
        fun create(id: Int, channel: MethodChannel) = getOrCreate(id) { InterstitialAd(id, channel) }
    }
}
