// Stand-in for the AppLovin MAX ads (an ad service that can't be reached here). Plain: a load
// answers on the main thread after a short network-like delay, and a non-empty unit id fills; a
// show runs the listener's sequence as a person would see it: displayed, rewarded for a rewarded
// ad, then hidden.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

const val LOAD_DELAY_MS = 100L

/**
 * Fills after a fixed delay whenever the unit id is not empty, unlike the real SDK, which asks its
 * servers.
 */
private fun answerLoad(handler: Handler, adUnitId: String, listener: () -> MaxAdListener?, filled: () -> Unit) {
    handler.postDelayed({
        val adListener = listener() ?: return@postDelayed
        if (adUnitId.isEmpty()) {
            adListener.onAdLoadFailed(adUnitId, MaxError(204, "No fill"))
        } else {
            filled()
            adListener.onAdLoaded(MaxAd(adUnitId))
        }
    }, LOAD_DELAY_MS)
}

class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null
    private val handler = Handler(Looper.getMainLooper())
    val localExtraParameters = HashMap<String, Any?>()
    var placement: String? = null

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setLocalExtraParameter(key: String, value: Any?) {
        localExtraParameters[key] = value
    }

    fun loadAd() = answerLoad(handler, adUnitId, { listener }) {}

    fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
    }
}

abstract class MaxFullscreenAd(val adUnitId: String) {
    private var adListener: MaxAdListener? = null
    private val handler = Handler(Looper.getMainLooper())
    val localExtraParameters = HashMap<String, Any?>()
    var isReady = false
        private set

    /** A rewarded ad's listener is a MaxRewardedAdListener. */
    fun setListener(listener: MaxAdListener?) {
        adListener = listener
    }

    fun setLocalExtraParameter(key: String, value: Any?) {
        localExtraParameters[key] = value
    }

    fun loadAd() = answerLoad(handler, adUnitId, { adListener }) { isReady = true }

    /**
     * Calls displayed, rewarded and hidden at once; AppLovin's SDK calls onAdHidden only when the
     * user closes the ad.
     */
    fun showAd(placement: String?) {
        val listener = adListener ?: return
        val ad = MaxAd(adUnitId)
        if (!isReady) {
            listener.onAdDisplayFailed(ad, MaxError(-23, "Ad not ready to show, placement=$placement"))
            return
        }
        isReady = false
        listener.onAdDisplayed(ad)
        (listener as? MaxRewardedAdListener)?.onUserRewarded(ad, MaxReward("reward", 1))
        listener.onAdHidden(ad)
    }

    fun destroy() {
        adListener = null
        isReady = false
        handler.removeCallbacksAndMessages(null)
    }
}

class MaxInterstitialAd(adUnitId: String, @Suppress("UNUSED_PARAMETER") activity: Activity) : MaxFullscreenAd(adUnitId)

class MaxAppOpenAd(adUnitId: String, @Suppress("UNUSED_PARAMETER") context: Context) : MaxFullscreenAd(adUnitId)

class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAd(adUnitId) {
    companion object {
        /**
         * New ad each call; AppLovin's getInstance returns one shared ad per unit id.
         */
        @JvmStatic
        fun getInstance(adUnitId: String, @Suppress("UNUSED_PARAMETER") activity: Activity) = MaxRewardedAd(adUnitId)
    }
}
