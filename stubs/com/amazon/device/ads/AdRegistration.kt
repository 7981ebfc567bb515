// Stand-in for Amazon Publisher Services (an ad service, not served). Plain: it keeps the app id it
// is registered with; the other settings have nothing to act on here.
package com.amazon.device.ads

import android.content.Context

object AdRegistration {
    var appId: String? = null
        private set

    fun getInstance(appId: String, @Suppress("UNUSED_PARAMETER") context: Context): AdRegistration {
        this.appId = appId
        return this
    }

    /**
     * This and the settings below are ignored here, unlike in the APS SDK.
     */
    fun setAdNetworkInfo(@Suppress("UNUSED_PARAMETER") info: DTBAdNetworkInfo) {}

    fun setMRAIDSupportedVersions(@Suppress("UNUSED_PARAMETER") versions: Array<String>) {}

    fun setMRAIDPolicy(@Suppress("UNUSED_PARAMETER") policy: MRAIDPolicy) {}

    fun useGeoLocation(@Suppress("UNUSED_PARAMETER") enabled: Boolean) {}

    fun enableLogging(@Suppress("UNUSED_PARAMETER") enabled: Boolean) {}
}

enum class DTBAdNetwork { MAX }

class DTBAdNetworkInfo(val network: DTBAdNetwork)

enum class MRAIDPolicy { CUSTOM }
