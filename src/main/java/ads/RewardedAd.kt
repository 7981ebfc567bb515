/*
 * Follows the same load and show flow as the interstitial, but for a rewarded video, which
 * MaxRewardedAd.getInstance supplies. It adds onUserRewarded, which reports the reward's label and
 * amount to Dart.
 */
package ads

import android.app.Activity
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import io.flutter.plugin.common.MethodChannel

class RewardedAd private constructor(id: Int, channel: MethodChannel) : Ad(id, channel), MaxRewardedAdListener {
    private var rewardedAd: MaxRewardedAd? = null

    /**
     * Unlike the other kinds, the slot id here is non-null. A blank one still skips the bid.
     */
    fun load(activity: Activity, adUnitId: String, adAmazonSlotId: String) {
        unitId = adUnitId
        val ad = rewardedAd ?: MaxRewardedAd.getInstance(adUnitId, activity).also {
            it.setListener(this)
            rewardedAd = it
        }
        // Asks Amazon for a 320×480 video bid when a slot id is given.
        loadWithAmazonBid(adAmazonSlotId, { DTBAdSize.DTBVideo(320, 480, it) }, ad::setLocalExtraParameter, ad::loadAd)
    }

    fun show(placement: String?): Boolean {
        val ad = rewardedAd?.takeIf { it.isReady } ?: return false
        ad.showAd(placement)
        return true
    }

    fun dispose() {
        rewardedAd?.destroy()
        Factory.remove(getId())
    }

    /**
     * Sent with the keys id, label and amount, between onAdDisplayed and onAdHidden in the
     * plugin's test.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) =
        invoke("onUserRewarded", mapOf("label" to reward.label, "amount" to reward.amount))

    companion object Factory : AdFactory<RewardedAd>() {
        fun create(id: Int, channel: MethodChannel) = getOrCreate(id) { RewardedAd(id, channel) }
    }
}
