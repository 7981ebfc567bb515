// Stand-in for the AppLovin MAX mediation types (an ad service that can't be reached here).
package com.applovin.mediation

class MaxAd(val adUnitId: String)

class MaxError(val code: Int, val message: String)

class MaxReward(val label: String, val amount: Int)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
    fun onAdClicked(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
}

/**
 * Declares nothing more here; AppLovin's interface adds onAdExpanded and onAdCollapsed.
 */
interface MaxAdViewAdListener : MaxAdListener

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}
