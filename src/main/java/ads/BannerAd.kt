/*
 * Loads a MAX banner view and places it in the activity's content frame, sized 320×50 dp and
 * centred horizontally at the chosen edge. The view is made on the first load and reused after
 * that, so later loads refresh the same view. The first show adds it to the content view, and
 * later shows only update its layout, offsets and visibility. Dispose removes and destroys the
 * view and drops the ad from its factory.
 */
package ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import io.flutter.plugin.common.MethodChannel

/**
 * A banner in the activity's content view, anchored at the top or bottom edge. Offsets are in dp:
 * anchorOffset moves it away from its edge, horizontalCenterOffset moves it from the centre.
 */
class BannerAd private constructor(id: Int, channel: MethodChannel) : Ad(id, channel), MaxAdViewAdListener {
    /**
     * A Gravity value. show treats anything other than TOP as bottom when it picks the offset's
     * sign.
     */
    var anchorType = Gravity.BOTTOM
    var anchorOffset = 0.0
    var horizontalCenterOffset = 0.0
    private var adView: MaxAdView? = null

    fun load(activity: Activity, adUnitId: String, adAmazonSlotId: String?, placement: String?) {
        unitId = adUnitId
        // The view from the first load is reused, so its ad unit id and activity stay fixed even
        // when a later load passes different ones.
        val view = adView ?: MaxAdView(adUnitId, activity).also {
            it.setListener(this)
            adView = it
        }
        view.placement = placement
        loadWithAmazonBid(adAmazonSlotId, { DTBAdSize(320, 50, it) }, view::setLocalExtraParameter, view::loadAd)
    }

    fun show(activity: Activity) {
        val view = adView ?: return
        // At density 2, the 320×50 dp banner becomes 640×100 px, and an anchorOffset of 10 becomes
        // 20 px.
        val density = activity.resources.displayMetrics.density
        val params = FrameLayout.LayoutParams(
            (320 * density).toInt(), (50 * density).toInt(), anchorType or Gravity.CENTER_HORIZONTAL
        )
        // Adding a view that already has a parent throws, so a repeat show only replaces the
        // layout params.
        if (view.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(view, params)
        } else {
            view.layoutParams = params
        }
        view.translationX = (horizontalCenterOffset * density).toFloat()
        // Positive translationY moves a view down. A top banner therefore moves down from the top
        // edge, and any other moves up from the bottom edge by the same amount.
        view.translationY = (anchorOffset * density).toFloat() * if (anchorType == Gravity.TOP) 1 else -1
        view.visibility = View.VISIBLE
    }

    /** The banner stays in its activity, hidden, so a later show shows it again. */
    fun hide(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        adView?.visibility = View.GONE
    }

    fun dispose(@Suppress("UNUSED_PARAMETER") activity: Activity?) {
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        adView = null
        // Dropping the id lets a later create under the same id build a fresh banner.
        Factory.remove(getId())
    }

    companion object Factory : AdFactory<BannerAd>() {
        fun create(id: Int, channel: MethodChannel) = getOrCreate(id) { BannerAd(id, channel) }

        /**
         * all() returns a copy, so dispose removing each banner from the map does not disturb this
         * loop.
         */
        fun releaseAll(activity: Activity?) = all().forEach { it.dispose(activity) }
    }
}
