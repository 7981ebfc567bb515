// Stand-in for Google Mobile Ads' initialization types (an ad service that can't be reached here).
package com.google.android.gms.ads.initialization

/**
 * Holds no adapter statuses.
 */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
