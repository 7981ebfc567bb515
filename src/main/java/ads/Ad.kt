/*
 * Base for every ad kind. It keeps the id Dart uses, the load state and the ad unit id, and turns
 * MAX listener callbacks into channel invocations named after the callback, each carrying the ad's
 * id. A subclass creates its MAX object, registers this class as its listener and loads through
 * loadWithAmazonBid or sets the state itself. The callbacks then move the state through loading,
 * loaded or failed, and back to notLoaded after a show. AdFactory keeps one instance per id for
 * each ad kind, so repeated loads under one id reuse the same ad.
 */
package ads

import android.util.Log
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import io.flutter.plugin.common.MethodChannel

/**
 * What every ad shares: the id Dart knows it by, its state, and the listener callbacks it reports
 * to Dart on the channel, each as the callback's name with a map of "id" and its details.
 */
abstract class Ad(private val id: Int, private val channel: MethodChannel) : MaxAdListener {
    /**
     * Starts at notLoaded; only subclasses and the listener callbacks below change it.
     */
    protected var adState = AdState.notLoaded
    /**
     * Stays null until a subclass's load sets it.
     */
    protected var unitId: String? = null

    fun getId() = id

    fun getState() = adState

    /**
     * Example: a loaded ad answers 2, since the order is notLoaded 0, loading 1, loaded 2, failed
     * 3.
     */
    fun getStateCode() = adState.ordinal

    fun getAdUnitId() = unitId

    protected fun invoke(method: String, details: Map<String, Any?> = emptyMap()) {
        Log.d("Ads", "ad id=$id $method $details")
        // The id goes first, so a details key named id would replace it. Ad 5's onAdLoaded sends
        // {id=5, adUnitId=...}.
        channel.invokeMethod(method, mapOf("id" to id) + details)
    }

    /**
     * A non-blank Amazon slot id first asks APS for a bid on that slot and hands its response, or
     * its error, to the MAX ad as a local extra parameter; a null or blank one loads at once.
     */
    protected fun loadWithAmazonBid(
        slotId: String?,
        size: (String) -> DTBAdSize,
        setExtra: (String, Any) -> Unit,
        load: () -> Unit
    ) {
        // Set before the bid request, so the state reads loading while APS answers and not only
        // during the MAX load.
        adState = AdState.loading
        if (slotId.isNullOrBlank()) {
            load()
            return
        }
        val request = DTBAdRequest()
        request.setSizes(size(slotId))
        // Both outcomes go on to load. The bid only adds an extra, so a failed bid still lets the
        // MAX load run, with the error attached.
        request.loadAd(object : DTBAdCallback {
            override fun onSuccess(response: DTBAdResponse) {
                setExtra("amazon_ad_response", response)
                load()
            }

            override fun onFailure(error: AdError) {
                Log.w("Ads", "amazon bid failed for slot $slotId: ${error.message}")
                setExtra("amazon_ad_error", error)
                load()
            }
        })
    }

    /**
     * Shared by the MAX failure callback and SplashAd's timeout check, so Dart gets the same
     * onAdLoadFailed shape from both.
     */
    protected fun loadFailed(code: Int, message: String) {
        adState = AdState.failed
        invoke("onAdLoadFailed", mapOf("errorCode" to code, "errorMessage" to message))
    }

    override fun onAdLoaded(ad: MaxAd) {
        adState = AdState.loaded
        invoke("onAdLoaded", mapOf("adUnitId" to ad.adUnitId))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = loadFailed(error.code, error.message)

    override fun onAdDisplayed(ad: MaxAd) = invoke("onAdDisplayed")

    /** A full-screen ad that failed to show or was shown needs a new load before the next show. */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adState = AdState.notLoaded
        invoke("onAdDisplayFailed", mapOf("errorCode" to error.code, "errorMessage" to error.message))
    }

    override fun onAdClicked(ad: MaxAd) = invoke("onAdClicked")

    override fun onAdHidden(ad: MaxAd) {
        adState = AdState.notLoaded
        invoke("onAdHidden")
    }
}

/**
 * Keeps one kind of ad by the id Dart gives it.
 */
open class AdFactory<T : Ad> {
    /**
     * Each ad kind's companion has its own map, so the same id can be used by different kinds at
     * once.
     */
    private val ads = HashMap<Int, T>()

    operator fun get(id: Int): T? = ads[id]

    /** The ad already kept under this id, else a new one kept from now on. */
    protected fun getOrCreate(id: Int, create: () -> T): T = ads.getOrPut(id, create)

    /**
     * Called from the ads' own dispose. Afterwards get answers null and a create under the same id
     * builds a new ad.
     */
    internal fun remove(id: Int) = ads.remove(id)

    /**
     * Returns a copy, so a caller can dispose each ad, and so remove it, while iterating.
     */
    internal fun all(): List<T> = ads.values.toList()
}
