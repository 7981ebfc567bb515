// Stand-in for the AppLovin SDK (an ad service: its AAR needs its own resources merged and it talks
// to servers that can't be reached here). Plain: it keeps the settings it is given and reports
// itself initialized on the main thread.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null
    var userIdentifier: String? = null
    val settings = AppLovinSdkSettings()
    val targetingData = AppLovinTargetingData()
    val configuration = AppLovinSdkConfiguration()
    var mediationDebuggerShown = false
        private set

    /**
     * Posts the callback without any setup or network call; the real SDK reaches its servers
     * first.
     */
    fun initializeSdk(listener: SdkInitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onSdkInitialized(configuration) }
    }

    /**
     * Only records the call; AppLovin's SDK opens the mediation debugger screen.
     */
    fun showMediationDebugger() {
        mediationDebuggerShown = true
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        /** One SDK for the process, whatever context asks for it. */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context?) = instance
    }
}

class AppLovinSdkSettings {
    var isMuted = false
    var isVerboseLoggingEnabled = false
        private set

    fun setVerboseLogging(enabled: Boolean) {
        isVerboseLoggingEnabled = enabled
    }
}

class AppLovinTargetingData {
    private var keywords: List<String>? = null

    fun getKeywords() = keywords

    fun setKeywords(keywords: List<String>?) {
        this.keywords = keywords
    }

    fun clearAll() {
        keywords = null
    }
}

/** The stand-in can't tell where the user is, so the consent dialog state stays UNKNOWN unless set. */
class AppLovinSdkConfiguration {
    var consentDialogState = ConsentDialogState.UNKNOWN

    enum class ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }
}

object AppLovinPrivacySettings {
    private var hasUserConsent = false

    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean, @Suppress("UNUSED_PARAMETER") context: Context?) {
        this.hasUserConsent = hasUserConsent
    }

    @JvmStatic
    fun hasUserConsent(@Suppress("UNUSED_PARAMETER") context: Context?) = hasUserConsent
}

object AppLovinSdkUtils {
    @JvmStatic
    fun isTablet(context: Context?) = (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600
}
