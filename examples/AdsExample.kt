/*
 * Drives the ad plugin end to end on a Robolectric activity: a BinaryMessenger takes the engine's
 * place and each send passes one method call through the plugin's channel. The messenger's
 * onInvoke hook prints every method the plugin invokes back, so calls, replies and callbacks
 * appear interleaved in the order they happened. Each send then advances the main looper, which
 * lets replies and callbacks the SDKs post later arrive before the next call starts. The engine
 * must be attached before the activity. Detaching the activity at the end releases the banners
 * still kept and the SDK context.
 */
package examples

import ads.ApplovinFlutterPlugin
import android.app.Activity
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Does the Flutter host's part and no more: attaches the plugin to the stand-in messenger and a
 * Robolectric activity, then sends what the Dart side would, printing each call, its reply and
 * each method the plugin invokes back.
 * Run: mvn -q test -Dtest=AdsExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AdsExample {
    private val messenger = BinaryMessenger()

    /**
     * Prints one line for the call and one for whichever of success, error or notImplemented
     * answers it. A reply that comes only after the looper idles still prints inside this send,
     * because the idle runs before send returns.
     */
    private fun send(method: String, arguments: Any? = null) {
        println("-> $method $arguments")
        // The channel name must match the one the plugin registers, or no handler receives the
        // call.
        messenger.send("play_flutter_ads_impl", MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) = println("   $method replied $result")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                println("   $method error $errorCode: $errorMessage")
            override fun notImplemented() = println("   $method not implemented")
        })
        // The ad SDKs answer on the main thread a moment later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun run() {
        // Set before attaching so that no callback the plugin invokes during setup goes unprinted.
        // The channel argument is ignored.
        messenger.onInvoke = { _, method, arguments -> println("   <- invoked $method $arguments") }
        val plugin = ApplovinFlutterPlugin()
        plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(messenger))
        // Without an attached activity, the plugin answers calls with the error no_activity.
        plugin.onAttachedToActivity(ActivityPluginBinding(Robolectric.buildActivity(Activity::class.java).setup().get()))

        send("initialize", mapOf(
            "user_id" to "user-1", "debug_mode" to true, "amazon_appId" to "amazon-app",
            "pubmatic_store_url" to "https://example.com/app"
        ))
        send("afterAcceptPrivacy")
        send("hasUserConsent")
        send("checkConsentDialogStatus")
        send("setKeywords", listOf("sports", "news"))
        send("clearTargetingData")
        send("loadBannerAd", mapOf("id" to 1, "adUnitId" to "banner-unit", "adAmazonSlotId" to "banner-slot"))
        // Offsets travel as strings in dp. A bottom anchor turns an anchorOffset of "8" into a
        // translationY of -8 × density, which lifts the banner 8 dp above the bottom edge.
        send("showBannerAd", mapOf("id" to 1, "anchorType" to "bottom", "anchorOffset" to "8"))
        send("hideBannerAd", mapOf("id" to 1))
        send("disposeBannerAd", mapOf("id" to 1))
        send("loadInterstitialAd", mapOf("id" to 2, "adUnitId" to "interstitial-unit"))
        send("getInterstitialAdState", mapOf("id" to 2))
        send("isInterstitialAdLoaded", mapOf("id" to 2))
        send("showInterstitialAd", mapOf("id" to 2, "placement" to "level_end"))
        send("disposeInterstitialAd", mapOf("id" to 2))
        send("loadRewardedVideoAd", mapOf("id" to 3, "adUnitId" to "rewarded-unit"))
        send("getRewardedAdState", mapOf("id" to 3))
        send("showRewardedVideoAd", mapOf("id" to 3))
        send("disposeRewardedAd", mapOf("id" to 3))
        // A timeout of 3000 posts a check 3000 ms ahead on the main looper. The four 200 ms idles
        // up to and including dispose cover only 800 ms of that, and disposeSplashAd cancels the
        // pending check before it can fire.
        send("loadSplashAd", mapOf("id" to 4, "adUnitId" to "splash-unit", "timeout" to 3000))
        send("getSplashAdState", mapOf("id" to 4))
        send("showSplashAd", mapOf("id" to 4))
        send("disposeSplashAd", mapOf("id" to 4))
        send("openDebugger")
        send("setDebugMode", mapOf("debug_mode" to false))
        send("isTablet")
        // Detaching disposes every banner still kept and clears SdkManager's context. The other ad
        // kinds were already disposed above.
        plugin.onDetachedFromActivity()
    }
}
