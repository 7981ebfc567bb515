// Stand-in for Google Mobile Ads (an ad service that can't be reached here). Plain: it reports
// itself initialized at once and keeps the mute and volume it is given.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    var muted = false
        private set
    var volume = 1.0f
        private set

    /**
     * Calls back at once; Google Mobile Ads first waits for adapters.
     */
    fun initialize(@Suppress("UNUSED_PARAMETER") context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }

    fun setAppMuted(muted: Boolean) {
        this.muted = muted
    }

    fun setAppVolume(volume: Float) {
        this.volume = volume
    }
}
