/*
 * Builds its MAX app-open ad in the constructor, so the factory needs the activity and unit id up
 * front, and the first create under an id fixes them. load starts the fetch and, if the timeout is
 * positive, posts a check on the main looper. A fill cancels that check; otherwise the check marks
 * the load failed with code -1. dispose cancels any pending check before it destroys the ad.
 */
package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import io.flutter.plugin.common.MethodChannel

/**
 * An app-open ad shown as a splash. A positive timeout bounds the wait for a fill: none within
 * that many ms makes the ad failed and tells Dart.
 */
class SplashAd private constructor(
    id: Int,
    channel: MethodChannel,
    activity: Activity,
    adUnitId: String,
    private val timeout: Int
) : Ad(id, channel) {
    private val appOpenAd = MaxAppOpenAd(adUnitId, activity).also { it.setListener(this) }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Acts only while the state is still loading, so a check that runs after a fill or a failure
     * does nothing. With a timeout of 3000 and no fill, Dart gets the errorMessage "no fill within
     * 3000 ms".
     */
    private val timeoutCheck = Runnable {
        if (adState == AdState.loading) loadFailed(-1, "no fill within $timeout ms")
    }

    init {
        unitId = adUnitId
    }

    fun load() {
        adState = AdState.loading
        appOpenAd.loadAd()
        // A timeout of zero or less posts nothing, and the load then waits only on the SDK.
        if (timeout > 0) handler.postDelayed(timeoutCheck, timeout.toLong())
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Cancels the check before the base class reports loaded. A failure needs no cancel,
        // because the check ignores any state but loading.
        handler.removeCallbacks(timeoutCheck)
        super.onAdLoaded(ad)
    }

    fun show(placement: String?): Boolean {
        if (!appOpenAd.isReady) return false
        appOpenAd.showAd(placement)
        return true
    }

    fun dispose(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        handler.removeCallbacks(timeoutCheck)
        appOpenAd.destroy()
        Factory.remove(getId())
    }

    companion object Factory : AdFactory<SplashAd>() {
        fun create(id: Int, channel: MethodChannel, activity: Activity, adUnitId: String, timeout: Int) =
            getOrCreate(id) { SplashAd(id, channel, activity, adUnitId, timeout) }
    }
}
