// Stand-in for the store-URL registry of an ad SDK (not served): a plain holder of the last request.
package adconfig

import storeinfo.StoreUrlRequest

object StoreUrlRegistry {
    var request: StoreUrlRequest? = null
        private set

    fun register(request: StoreUrlRequest) {
        this.request = request
    }
}
