// Stand-in for the store-URL request of an ad SDK (not served): a plain holder.
package storeinfo

import java.net.URL

class StoreUrlRequest {
    private var url: URL? = null

    fun getUrl() = url

    fun setUrl(url: URL) {
        this.url = url
    }
}
