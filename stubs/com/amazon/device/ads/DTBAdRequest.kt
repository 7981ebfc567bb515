// Stand-in for Amazon Publisher Services bid requests (an ad service, not served). Plain: once the
// app is registered, a request for a slot gets a bid; before that it fails.
package com.amazon.device.ads

open class DTBAdSize(val width: Int, val height: Int, val slotUUID: String) {
    class DTBInterstitialAdSize(slotUUID: String) : DTBAdSize(0, 0, slotUUID)
    class DTBVideo(width: Int, height: Int, slotUUID: String) : DTBAdSize(width, height, slotUUID)
}

class DTBAdResponse(val slotUUID: String)

class AdError(val message: String)

interface DTBAdCallback {
    fun onSuccess(response: DTBAdResponse)
    fun onFailure(error: AdError)
}

class DTBAdRequest {
    private var sizes = emptyList<DTBAdSize>()

    fun setSizes(vararg sizes: DTBAdSize) {
        this.sizes = sizes.toList()
    }

    /**
     * Answers synchronously with a bid for the first size only; the APS SDK asks its servers
     * asynchronously.
     */
    fun loadAd(callback: DTBAdCallback) {
        val size = sizes.firstOrNull()
        when {
            AdRegistration.appId == null -> callback.onFailure(AdError("app is not registered"))
            size == null -> callback.onFailure(AdError("no ad size"))
            else -> callback.onSuccess(DTBAdResponse(size.slotUUID))
        }
    }
}
