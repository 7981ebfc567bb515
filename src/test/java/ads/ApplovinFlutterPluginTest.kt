/*
 * Tests the plugin the way Flutter drives it. Calls go in through the messenger on the plugin's
 * channel, answers land in a Reply, and every method the plugin invokes back is recorded with its
 * argument map. Each test attaches the engine and then an activity before making calls. idle
 * advances the main looper, by default by LOAD_DELAY_MS, so loads and other delayed SDK answers
 * complete. invokedFor filters the records by ad id, so the order checks cover one ad's callbacks
 * only.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adconfig.StoreUrlRegistry
import com.amazon.device.ads.AdRegistration
import com.applovin.mediation.ads.LOAD_DELAY_MS
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration.ConsentDialogState
import com.google.android.gms.ads.MobileAds
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Plays the Flutter host: the stand-in messenger, the plugin's channel name and a Robolectric activity. */
@RunWith(RobolectricTestRunner::class)
class ApplovinFlutterPluginTest {
    /**
     * Keeps the last answer of each kind and counts every answer, so a test can tell a reply sent
     * once from one sent twice or never.
     */
    class Reply : MethodChannel.Result {
        var value: Any? = null
        var errorCode: String? = null
        var notImplemented = false
        /**
         * Should end at 1 for a well-behaved call. Zero means the answer is still pending.
         */
        var answers = 0

        override fun success(result: Any?) {
            value = result
            answers++
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            this.errorCode = errorCode
            answers++
        }

        override fun notImplemented() {
            notImplemented = true
            answers++
        }
    }

    private val messenger = BinaryMessenger()
    private val engine = FlutterPlugin.FlutterPluginBinding(messenger)
    private val plugin = ApplovinFlutterPlugin()
    /**
     * Every method the plugin invokes back, in order, as its name and argument map.
     */
    private val invoked = mutableListOf<Pair<String, Map<*, *>>>()
    private lateinit var activity: Activity

    @Before
    fun attach() {
        // Assumes every invocation carries a map, as Ad.invoke always sends one that contains id.
        messenger.onInvoke = { _, method, arguments -> invoked += method to arguments as Map<*, *> }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Engine first, then activity. Calls made without an activity answer no_activity.
        plugin.onAttachedToEngine(engine)
        plugin.onAttachedToActivity(ActivityPluginBinding(activity))
    }

    private fun call(method: String, arguments: Any? = null): Reply {
        val reply = Reply()
        // send answers false when no handler is registered on the channel; the lifecycle test
        // checks that after engine detach.
        assertTrue(messenger.send("play_flutter_ads_impl", MethodCall(method, arguments), reply))
        return reply
    }

    /**
     * Moves the main looper's clock forward and runs what falls due, so SDK delays and splash
     * timeouts both pass in test time.
     */
    private fun idle(millis: Long = LOAD_DELAY_MS) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun invokedFor(id: Int) = invoked.filter { it.second["id"] == id }.map { it.first }

    @Test
    fun lifecycleRefusesWithoutActivityReleasesOnDetachAndTakesTheRecreatedActivity() {
        // An unknown method answers notImplemented, not an error.
        assertTrue(call("noSuchMethod").notImplemented)
        call("loadBannerAd", mapOf("id" to 1, "adUnitId" to "banner"))

        // A config-change detach still releases kept banners, so id 1 is gone.
        plugin.onDetachedFromActivityForConfigChanges()
        assertNull(BannerAd.Factory[1])
        // While detached, every call answers no_activity, even one as simple as isTablet.
        assertEquals("no_activity", call("isTablet").errorCode)

        val recreated = Robolectric.buildActivity(Activity::class.java).setup().get()
        // After reattach, the same id 1 loads a fresh banner, and showing it makes the banner the
        // new activity's only content child.
        plugin.onReattachedToActivityForConfigChanges(ActivityPluginBinding(recreated))
        call("loadBannerAd", mapOf("id" to 1, "adUnitId" to "banner"))
        idle()
        assertEquals(true, call("showBannerAd", mapOf("id" to 1)).value)
        assertEquals(1, recreated.findViewById<ViewGroup>(android.R.id.content)!!.childCount)

        plugin.onDetachedFromActivity()
        assertNull(BannerAd.Factory[1])
        // A full detach also clears SdkManager's context.
        assertNull(SdkManager.getContext())
        assertEquals("no_activity", call("isTablet").errorCode)

        plugin.onDetachedFromEngine(engine)
        // After engine detach the plugin's handler is gone, so the messenger reports the call
        // unhandled.
        assertFalse(messenger.send("play_flutter_ads_impl", MethodCall("isTablet", null), Reply()))
    }

    @Test
    fun initializeAnswersOnceTheSdkIsUp() {
        val reply = call(
            "initialize", mapOf(
                "user_id" to "user-1", "debug_mode" to true, "amazon_appId" to "amazon-app",
                "pubmatic_store_url" to "https://example.com/app"
            )
        )
        // initialize answers only once the SDK's delayed start finishes: zero answers before idle,
        // exactly one after.
        assertEquals(0, reply.answers)
        idle()
        assertEquals(true, reply.value)
        assertEquals(1, reply.answers)

        // Reads back what initialize set: MAX as mediation provider, the user id, muted audio, and
        // verbose logging from debug_mode true.
        val sdk = AppLovinSdk.getInstance(activity)
        assertEquals("max", sdk.mediationProvider)
        assertEquals("user-1", sdk.userIdentifier)
        assertTrue(sdk.settings.isMuted)
        assertTrue(sdk.settings.isVerboseLoggingEnabled)
        // amazon_appId goes to AdRegistration and pubmatic_store_url to StoreUrlRegistry.
        // MobileAds is also muted, at volume 0.
        assertEquals("amazon-app", AdRegistration.appId)
        assertEquals("https://example.com/app", StoreUrlRegistry.request?.getUrl().toString())
        assertTrue(MobileAds.muted)
        assertEquals(0.0f, MobileAds.volume)
    }

    @Test
    fun privacyRecordsConsentAndMapsTheDialogState() {
        // afterAcceptPrivacy records consent, so hasUserConsent answers true afterwards.
        assertEquals(true, call("afterAcceptPrivacy").value)
        assertEquals(true, call("hasUserConsent").value)

        val configuration = AppLovinSdk.getInstance(activity).configuration
        // Each SDK dialog state maps to a ConsentStatus Int: APPLIES to 1, DOES_NOT_APPLY to 2,
        // UNKNOWN to 0.
        val expected = mapOf(
            ConsentDialogState.APPLIES to ConsentStatus.required,
            ConsentDialogState.DOES_NOT_APPLY to ConsentStatus.notRequired,
            ConsentDialogState.UNKNOWN to ConsentStatus.unknown
        )
        for ((state, status) in expected) {
            configuration.consentDialogState = state
            assertEquals(status, call("checkConsentDialogStatus").value)
        }
    }

    @Test
    fun keywordsAreSetFromTheListAndCleared() {
        val targeting = AppLovinSdk.getInstance(activity).targetingData
        // The list argument becomes the targeting keywords in the same order. Clearing leaves
        // null, not an empty list.
        assertEquals(true, call("setKeywords", listOf("sports", "news")).value)
        assertEquals(listOf("sports", "news"), targeting.getKeywords())
        assertEquals(true, call("clearTargetingData").value)
        assertNull(targeting.getKeywords())
    }

    @Test
    fun bannerLoadsShowsAnchoredHidesAndDisposes() {
        // Registering the Amazon app id comes first, so the slot id's bid succeeds, and its
        // response shows up among the view's local extras as amazon_ad_response.
        call("initialize", mapOf("amazon_appId" to "amazon-app"))
        // The load answers true at once, but onAdLoaded reaches Dart only after idle.
        assertEquals(true, call("loadBannerAd", mapOf("id" to 5, "adUnitId" to "banner", "adAmazonSlotId" to "slot")).value)
        idle()
        assertEquals(listOf("onAdLoaded"), invokedFor(5))

        // Offsets are strings in dp. A top anchor with offset 10 gives a translationY of 10 ×
        // density, and a horizontalCenterOffset of -20 gives a translationX of -20 × density.
        val show = mapOf("id" to 5, "anchorType" to "top", "anchorOffset" to "10", "horizontalCenterOffset" to "-20")
        assertEquals(true, call("showBannerAd", show).value)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // single() also checks that the banner was added to the content view exactly once.
        val view = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<MaxAdView>().single()
        val density = activity.resources.displayMetrics.density
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (view.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(10 * density, view.translationY)
        assertEquals(-20 * density, view.translationX)
        assertTrue(view.localExtraParameters.containsKey("amazon_ad_response"))

        assertEquals(true, call("hideBannerAd", mapOf("id" to 5)).value)
        assertEquals(View.GONE, view.visibility)
        // Showing again at the bottom keeps the stored offset of 10 and flips its sign, so
        // translationY becomes -10 × density.
        call("showBannerAd", mapOf("id" to 5, "anchorType" to "bottom"))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(-10 * density, view.translationY)

        assertEquals(true, call("disposeBannerAd", mapOf("id" to 5)).value)
        // Dispose takes the view out of the content view and the ad out of its factory.
        assertNull(view.parent)
        assertNull(BannerAd.Factory[5])
    }

    @Test
    fun interstitialLoadsShowsOnceAndDisposes() {
        assertEquals(true, call("loadInterstitialAd", mapOf("id" to 6, "adUnitId" to "inter")).value)
        // State codes are AdState ordinals: loading right after the load call, loaded after idle.
        assertEquals(AdState.loading.ordinal, call("getInterstitialAdState", mapOf("id" to 6)).value)
        idle()
        assertEquals(AdState.loaded.ordinal, call("getInterstitialAdState", mapOf("id" to 6)).value)
        assertEquals(true, call("isInterstitialAdLoaded", mapOf("id" to 6)).value)

        assertEquals(true, call("showInterstitialAd", mapOf("id" to 6, "placement" to "level_end")).value)
        // A show runs display and hide at once here, which leaves the ad notLoaded, so
        // isInterstitialAdLoaded then answers false.
        assertEquals(listOf("onAdLoaded", "onAdDisplayed", "onAdHidden"), invokedFor(6))
        assertEquals(false, call("isInterstitialAdLoaded", mapOf("id" to 6)).value)

        assertEquals(true, call("disposeInterstitialAd", mapOf("id" to 6)).value)
        // A disposed id is unknown to every later call, which answers ad_not_found.
        assertEquals("ad_not_found", call("getInterstitialAdState", mapOf("id" to 6)).errorCode)
    }

    @Test
    fun rewardedAdReportsTheRewardToDart() {
        assertEquals(true, call("loadRewardedVideoAd", mapOf("id" to 7, "adUnitId" to "rewarded")).value)
        idle()
        assertEquals(AdState.loaded.ordinal, call("getRewardedAdState", mapOf("id" to 7)).value)

        assertEquals(true, call("showRewardedVideoAd", mapOf("id" to 7)).value)
        // The reward comes between display and hide.
        assertEquals(listOf("onAdLoaded", "onAdDisplayed", "onUserRewarded", "onAdHidden"), invokedFor(7))
        val reward = invoked.single { it.first == "onUserRewarded" }.second
        // The reward map carries exactly id, label and amount.
        assertEquals(setOf("id", "label", "amount"), reward.keys)

        assertEquals(true, call("disposeRewardedAd", mapOf("id" to 7)).value)
        assertEquals("ad_not_found", call("getRewardedAdState", mapOf("id" to 7)).errorCode)
    }

    @Test
    fun splashLoadsWithinItsTimeoutShowsAndDisposes() {
        assertEquals(true, call("loadSplashAd", mapOf("id" to 8, "adUnitId" to "splash", "timeout" to 3000)).value)
        // The load completes within the default idle, well before the 3000 ms check, and the fill
        // cancels that check.
        idle()
        assertEquals(AdState.loaded.ordinal, call("getSplashAdState", mapOf("id" to 8)).value)
        assertEquals(true, call("showSplashAd", mapOf("id" to 8)).value)
        assertEquals(listOf("onAdLoaded", "onAdDisplayed", "onAdHidden"), invokedFor(8))
        assertEquals(true, call("disposeSplashAd", mapOf("id" to 8)).value)
        assertEquals("ad_not_found", call("getSplashAdState", mapOf("id" to 8)).errorCode)
    }

    @Test
    fun splashWithNoFillWithinTheTimeoutFails() {
        // A timeout of half the load delay runs out first. After idling that half, the check has
        // fired, the state is failed, and onAdLoadFailed is the only callback Dart got.
        call("loadSplashAd", mapOf("id" to 9, "adUnitId" to "splash", "timeout" to (LOAD_DELAY_MS / 2).toInt()))
        idle(LOAD_DELAY_MS / 2)
        assertEquals(AdState.failed.ordinal, call("getSplashAdState", mapOf("id" to 9)).value)
        assertEquals(listOf("onAdLoadFailed"), invokedFor(9))
    }

    @Test
    fun debuggerOpensAndDebugModeSwitchesVerboseLogging() {
        val sdk = AppLovinSdk.getInstance(activity)
        // openDebugger shows the mediation debugger and answers true.
        assertEquals(true, call("openDebugger").value)
        assertTrue(sdk.mediationDebuggerShown)
        // setDebugMode switches verbose logging on and off to match debug_mode.
        call("setDebugMode", mapOf("debug_mode" to true))
        assertTrue(sdk.settings.isVerboseLoggingEnabled)
        call("setDebugMode", mapOf("debug_mode" to false))
        assertFalse(sdk.settings.isVerboseLoggingEnabled)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun isTabletReadsTheSmallestScreenWidth() {
        assertEquals(true, call("isTablet").value)
    }

    @Test
    fun missingIdAnswersNoHashIdOnceAndThrowsNothing() {
        // Every method that needs an ad id.
        val methods = listOf(
            "loadBannerAd", "showBannerAd", "hideBannerAd", "disposeBannerAd",
            "loadInterstitialAd", "showInterstitialAd", "isInterstitialAdLoaded", "getInterstitialAdState",
            "loadRewardedVideoAd", "showRewardedVideoAd", "getRewardedAdState",
            "loadSplashAd", "showSplashAd", "getSplashAdState"
        )
        for (method in methods) {
            // Without an id, each method answers no_hash_id exactly once; a second answer would
            // push the count to 2.
            val reply = call(method, mapOf("adUnitId" to "unit"))
            assertEquals(method, "no_hash_id", reply.errorCode)
            assertEquals(method, 1, reply.answers)
        }
    }

    @Test
    fun loadsWithoutAdUnitIdAreRefusedButALoadedInterstitialAnswersTrue() {
        for (method in listOf("loadBannerAd", "loadInterstitialAd", "loadRewardedVideoAd", "loadSplashAd")) {
            // A load without adUnitId is refused with no_adunit_id.
            assertEquals(method, "no_adunit_id", call(method, mapOf("id" to 10)).errorCode)
        }
        call("loadInterstitialAd", mapOf("id" to 11, "adUnitId" to "inter"))
        idle()
        // A repeat load of an interstitial that is already loaded answers true even without
        // adUnitId.
        assertEquals(true, call("loadInterstitialAd", mapOf("id" to 11)).value)
    }

    @Test
    fun showBeforeLoadAndDisposeOfUnknownIdsAreErrors() {
        for (method in listOf("showBannerAd", "showInterstitialAd", "showRewardedVideoAd", "showSplashAd")) {
            // Showing an id that was never loaded answers ad_not_loaded, while disposing it
            // answers ad_not_found.
            assertEquals(method, "ad_not_loaded", call(method, mapOf("id" to 12)).errorCode)
        }
        for (method in listOf("disposeBannerAd", "disposeInterstitialAd", "disposeRewardedAd", "disposeSplashAd")) {
            assertEquals(method, "ad_not_found", call(method, mapOf("id" to 12)).errorCode)
        }
    }
}
