/*
 * Connects a Flutter method channel named "play_flutter_ads_impl" to the AppLovin SDK, plus ad
 * registration through com.amazon.device.ads and Google Mobile Ads, for banner, interstitial,
 * rewarded and splash ads. When the plugin attaches to the engine it creates the channel and
 * becomes its handler. Attaching to an activity stores that activity and passes it to SdkManager.
 * Each call goes through onMethodCall, which refuses to run without an activity, reads an optional
 * integer "id" and dispatches by method name. Ad objects are created and later found by that id
 * through each ad type's Factory, and show succeeds only after the ad reports the loaded state.
 */
package ads

import adconfig.StoreUrlRegistry
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import storeinfo.StoreUrlRequest

/**
 * ApplovinFlutterPlugin
 */
class ApplovinFlutterPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {

    /**
     * Callbacks handed to the SDK initializers; they keep no plugin state, so everything they
     * touch comes in through their parameters.
     */
    companion object {
        /**
         * Answers the pending Flutter result with true only while the flag is still false, then
         * sets it, so a second completion callback only logs; a Result may be answered only once.
         * The configuration argument is not read.
         */
        private fun onSdkInitialized(
            sdkInitializedSuccess: AtomicBoolean,
            result: Result,
            sdkConfiguration: AppLovinSdkConfiguration
        ) {
            if (!sdkInitializedSuccess.get()) {
                result.success(true)
            }
            Log.d("Ads", "AppLovinSdk initializeSdk success")
            sdkInitializedSuccess.set(true)
        }

        /**
         * Runs once Google Mobile Ads finishes starting, ignores the status and mutes app audio at
         * volume 0 for that SDK's ads.
         */
        private fun onMobileAdsInitialized(@Suppress("UNUSED_PARAMETER") initializationStatus: InitializationStatus) {
            MobileAds.setAppMuted(true)
            MobileAds.setAppVolume(0.0f)
        }
    }

    /**
     * Assigned in onAttachedToEngine and handed to every ad Factory.create call, so ads built
     * later share this one channel.
     */
    private lateinit var channel: MethodChannel
    /**
     * Holds the application context of the most recently attached activity; attachActivity sets
     * it.
     */
    private var context: Context? = null
    /**
     * Null before the first attach and after each detach; onMethodCall rejects every call while it
     * is null.
     */
    private var activity: Activity? = null
    private val initialized = AtomicBoolean(false)

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        Log.d("Ads", "ApplovinFlutterPlugin onAttachedToActivity")
        // Delegates to attachActivity, which ignores a null activity and otherwise registers it
        // with SdkManager.
        attachActivity(binding.activity)
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.d("Ads", "ApplovinFlutterPlugin onAttachedToEngine")
        // The channel name must equal the one the Dart side uses, or no calls arrive here.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "play_flutter_ads_impl")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromActivity() {
        Log.d("Ads", "ApplovinFlutterPlugin onDetachedFromActivity")
        releaseActivity()
    }

    /**
     * A configuration change destroys the activity, so it and its banners are released as on a full
     * detach; the recreated activity comes back through onReattachedToActivityForConfigChanges.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        releaseActivity()
    }


    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is removed, so calls arriving after detach are no longer dispatched to
        // this instance.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // This gate covers every method, including ones that never use the activity such as
        // hasUserConsent, so while detached, for example between a configuration-change detach and
        // the reattach, each call gets "no_activity".
        if (activity == null) {
            Log.w("Ads", "ApplovinFlutterPlugin onMethodCall activity is null")
            result.error(
                "no_activity", "firebase_admob plugin requires a foreground activity", null
            )
            return
        }

        val arguments = call.arguments
        // MethodCall.argument throws ClassCastException when the arguments are neither null nor a
        // map, so the id is read only from maps; setKeywords sends a plain list, which leaves id
        // null here.
        val id = if (arguments is Map<*, *>) call.argument<Int>("id") else null
        Log.d("Ads", "ApplovinFlutterPlugin onMethodCall id: $id method:${call.method}")
        // Each branch answers the result itself and returns, so only unknown method names reach
        // notImplemented below.
        when (call.method) {
            "initialize" -> {
                initialize(call, result)
                return
            }

            "afterAcceptPrivacy" -> {
                acceptPrivacy(call, result)
                return
            }

            "checkConsentDialogStatus" -> {checkConsentDialogStatus(result); return }

            "setKeywords" -> {setKeywords( call, result); return }

            "clearTargetingData" -> {clearTargetingData( call, result);return }

            "hasUserConsent" -> {hasUserConsent(result); return }

            "loadBannerAd" -> {loadBannerAd(id, call, result); return }

            "showBannerAd" -> {showBannerAd(id, call, result); return }

            "hideBannerAd" -> {hideBannerAd(id, result); return }

            "disposeBannerAd" -> {disposeBannerAd(id, result); return }

            "loadInterstitialAd" -> {loadInterstitialAd(id, call, result); return }

            "showInterstitialAd" -> {showInterstitialAd(id, call, result); return }

            "disposeInterstitialAd" -> {disposeInterstitialAd(id, result); return }

            "getInterstitialAdState" -> {getInterstitialAdState(id, result); return }

            "loadRewardedVideoAd" -> {
                loadRewardedVideoAd(id, call, result); return
            }

            "showRewardedVideoAd" -> {
                showRewardedVideoAd(id, call, result); return
            }

            "disposeRewardedAd" -> {disposeRewardedAd(id, result); return }

            "getRewardedAdState" -> {getRewardedAdState(id, result); return}

            "loadSplashAd" -> {loadSplashAd(id, call, result); return}

            "showSplashAd" -> {showSplashAd(id, call, result); return }

            "disposeSplashAd" -> {disposeSplashAd(id, result); return }

            "getSplashAdState" -> {getSplashAdState(id, result); return }

            "openDebugger" -> {openDebugger(result);return }

            "setDebugMode" -> {setDebugMode(call, result); return }

            "isTablet" -> {isTablet(result); return }

            "isInterstitialAdLoaded" -> {
                isInterstitialAdLoaded(id, result)
                return
            }

            else -> {}
        }
        result.notImplemented()
    }

    /**
     * The activity recreated by the configuration change takes the released one's place.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        attachActivity(binding.activity)
    }

    private fun acceptPrivacy(call: MethodCall, result: Result) {
        Log.i("Ads", "applovin native callAfterAcceptPrivacy")
        // Records consent as granted for AppLovin only; the other ad SDKs set up in initialize are
        // not touched.
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        result.success(true)
    }

    /**
     * Sets up the optional ad registration and store URL, then applies AppLovin settings before
     * initializeSdk is called; the Flutter result is answered later from the SDK callback, not
     * before this method returns.
     */
    private fun initialize(call: MethodCall, result: Result) {
        // A missing "debug_mode" means false, which also turns off logging in the ad registration
        // below.
        val debugMode = call.argument<Boolean>("debug_mode") ?: false

        // An absent "user_id" becomes an empty string, which the check further down treats as no
        // identifier.
        val userId = call.argument<String>("user_id") ?: ""

        //for amazon
        val amazonAppId = call.argument<String>("amazon_appId")
        // A null or blank "amazon_appId" skips the whole block, and the let below also skips it
        // when no activity is attached.
        if (!amazonAppId.isNullOrBlank()) {
            activity?.let {
                AdRegistration.getInstance(amazonAppId, it)
                // Names MAX as the mediating network for this registration, matching the "max"
                // mediation provider set on AppLovin below.
                AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
                // Lists MRAID versions 1.0, 2.0 and 3.0; with MRAIDPolicy.CUSTOM set next, this
                // list is what is declared as supported.
                AdRegistration.setMRAIDSupportedVersions(
                    arrayOf(
                        "1.0", "2.0", "3.0"
                    )
                )
                AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
                AdRegistration.useGeoLocation(true)

                AdRegistration.enableLogging(debugMode)
            }

        }

        //for pubmatic
        val storeUrl = call.argument<String>("pubmatic_store_url")
        // Runs only for a non-blank "pubmatic_store_url" while an activity is attached.
        if (!storeUrl.isNullOrBlank() && activity != null) {
            val storeUrlRequest = StoreUrlRequest()
            // A malformed URL throws MalformedURLException, which runCatching swallows; the
            // request is then registered without a URL set.
            runCatching { storeUrlRequest.setUrl(URL(storeUrl)) }
            StoreUrlRegistry.register(storeUrlRequest)
        }

        // Each setting goes through AppLovinSdk.getInstance(activity) and is applied before
        // initializeSdk below.
        AppLovinSdk.getInstance(activity).mediationProvider = "max"
        AppLovinSdk.getInstance(activity).settings.isMuted = true

        // Only a non-empty id is set, so an earlier identifier stays in place when none is sent.
        if (userId.isNotEmpty()) {
            AppLovinSdk.getInstance(activity).userIdentifier = userId
            Log.d("Ads", "set userId$userId success")
        } else {
            Log.d("Ads", "userId is null")
        }

        AppLovinSdk.getInstance(activity).settings.setVerboseLogging(debugMode)

        // A new flag for each initialize call, so a repeated "initialize" from Dart gets its own
        // single answer from its own callback.
        val sdkInitializedSuccess = AtomicBoolean()

        // The Dart call completes only when this callback fires; if the SDK never calls back, the
        // result is never answered.
        AppLovinSdk.getInstance(activity).initializeSdk { onSdkInitialized(sdkInitializedSuccess, result, it) }

        // Google Mobile Ads initialization does not affect the result; its callback only mutes
        // audio.
        activity?.let { it -> MobileAds.initialize(it) { onMobileAdsInitialized(it) } }
    }

    private fun setKeywords(call: MethodCall, result: Result) {
        if (activity == null) {
            Log.w("Ads", "applovin native callSetKeywords activity_is_null")
            result.error(
                "no attach activity", "Activity is null!", null
            )
        }
        // The whole argument is the keyword list rather than a map, which is why onMethodCall
        // finds no id for this method.
        val keywords = call.arguments<List<String>>()
        AppLovinSdk.getInstance(activity).targetingData.setKeywords(keywords)
        result.success(true)
        Log.w("Ads", "native setKeywords $keywords")
    }

    private fun clearTargetingData( call: MethodCall, result: Result) {
        if (activity == null) {
            Log.w("Ads", "applovin native callClearTargetingData activity_is_null")
            result.error(
                "no attach activity", "Activity is null!", null
            )
        }
        // Clears all targeting data on the AppLovin instance, including keywords set through
        // setKeywords.
        AppLovinSdk.getInstance(activity).targetingData.clearAll()
        result.success(true)
        Log.w("Ads", "native callClearTargetingData")
    }

    private fun isTablet(result: Result) {
        if (activity == null) {
            Log.w("Ads", "applovin native callIsTablet activity_is_null")
            result.error(
                "no attach activity", "Activity is null!", null
            )
        }
        // Returns the AppLovin utility's tablet check for the current activity as a boolean.
        result.success(
            AppLovinSdkUtils.isTablet(activity)
        )
    }

    private fun openDebugger(result: Result) {
        // Opens the AppLovin mediation debugger and answers true straight away, without waiting
        // for it to close.
        AppLovinSdk.getInstance(activity).showMediationDebugger()
        result.success(true)
    }

    private fun setDebugMode(call: MethodCall, result: Result) {
        if (activity == null) {
            Log.w("Ads", "applovin native callSetDebugMode activity_is_null")
            result.error(
                "no attach activity", "Activity is null!", null
            )
        }

        val debugMode = call.argument<Boolean>("debug_mode") ?: false
        // Only toggles AppLovin verbose logging; unlike initialize, it leaves the ad
        // registration's logging setting unchanged.
        AppLovinSdk.getInstance(activity).settings.setVerboseLogging(debugMode)
        result.success(true)
    }

    //check GDPR TOOL 判断GDPR是否需要展示
    private fun checkConsentDialogStatus(result: Result) {
        // Reads the state through SdkManager.getContext() rather than the activity; APPLIES maps
        // to required, DOES_NOT_APPLY to notRequired, and any other state to unknown.
        val consentDialogState = AppLovinSdk.getInstance(SdkManager.getContext()).configuration.consentDialogState
        when (consentDialogState) {
            AppLovinSdkConfiguration.ConsentDialogState.APPLIES -> result.success(ConsentStatus.required)
            AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY -> result.success(ConsentStatus.notRequired)
            else -> result.success(ConsentStatus.unknown)
        }
    }

    private fun hasUserConsent(result: Result) {
        // Reports the consent flag stored through AppLovinPrivacySettings, which acceptPrivacy
        // sets to true.
        result.success(AppLovinPrivacySettings.hasUserConsent(activity))
    }


    /**
     * 加载，显示，隐藏，移除
     */

    // id 为空返回错误
    private fun loadBannerAd(id: Int?, call: MethodCall, result: Result) {
        // Checks id, then adUnitId, then activity, each failure returning its own error code; the
        // Amazon slot and placement are optional and passed on as null when absent.
        Log.d("Ads", "applovin native callLoadBannerAd")

        if (id == null) {
            result.error("no_hash_id", "load bannerAd lose hash id", null)
            return
        }

        val adUnitId = call.argument<String>("adUnitId")
        if (adUnitId.isNullOrEmpty()) {
            Log.w("Ads", "applovin native callLoadBannerAd adUnitId is null or empty")
            result.error(
                "no_adunit_id", "a null or empty adUnitId was provided for ad id=$id", null
            )
            return
        }

        val adAmazonSlotId = call.argument<String>("adAmazonSlotId")

        //nullable
        val placement = call.argument<String>("placement")
        if (activity == null) {
            Log.w("Ads", "applovin native callLoadBannerAd activity is null")
            result.error("activity_is_null", "activity_is_null", null)
            return
        }

        // The new banner gets the shared channel, and later calls find it again by id through
        // BannerAd.Factory[id].
        val bannerAd = BannerAd.Factory.create(id, channel)

        Log.d("Ads", "applovin native callLoadBannerAd load")
        bannerAd.load(activity!!, adUnitId, adAmazonSlotId, placement)
        // True is sent as soon as load returns, so it does not say whether an ad arrived;
        // showBannerAd checks the loaded state instead.
        result.success(true)
    }

    private fun showBannerAd(id: Int?, call: MethodCall, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callShowBannerAd lose hash id")
            result.error("no_hash_id", "show bannerAd lose hash id", null)
            return
        }

        val anchorOffset: String? = call.argument<String>("anchorOffset")
        val horizontalCenterOffset: String? = call.argument<String>("horizontalCenterOffset")
        val type = call.argument<String>("anchorType")


        val bannerAd = BannerAd.Factory[id]
        // Showing needs an ad registered under this id and in the loaded state; anything else,
        // including an unknown id, gets "ad_not_loaded".
        if (bannerAd != null && bannerAd.getState() == AdState.loaded) {
            // Offsets and anchor are written before the activity check, so they stay on the banner
            // even if that check fails.
            anchorOffset?.let {
                bannerAd.anchorOffset = it.toDouble()
            }

            horizontalCenterOffset?.let {
                bannerAd.horizontalCenterOffset = it.toDouble()
            }

            type?.let {
                // "bottom" gives Gravity.BOTTOM; any other value, e.g. "top" or "center", gives
                // Gravity.TOP, and an absent anchorType keeps the banner's current anchor.
                bannerAd.anchorType = if (type == "bottom") Gravity.BOTTOM else Gravity.TOP
            }

            if (activity == null) {
                result.error("activity_is_null", "activity_is_null", null)
                Log.w("Ads", "applovin native callShowBannerAd activity is null")
                return
            }
            bannerAd.show(activity!!)
            result.success(true)
            Log.d("Ads", "applovin native callShowBannerAd show")
        } else {
            Log.w("Ads", "applovin native callShowBannerAd ad is not loaded")
            result.error(
                "ad_not_loaded", "show failed for interstitial ad, no ad was loaded", null
            )
        }
    }

    private fun hideBannerAd(id: Int?, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callHideBannerAd no_hash_id")
            result.error("no_hash_id", "hide bannerAd lose hash id", null)
            return
        }

        // Hiding does not check the loaded state; it only needs a banner registered under this id.
        val bannerAd = BannerAd.Factory[id]
        if (bannerAd != null) {
            if (activity == null) {
                Log.w("Ads", "applovin native callHideBannerAd activity_is_null")
                result.error("activity_is_null", "activity_is_null", null)
                return
            }
            bannerAd.hide(activity!!)
            result.success(true)
        } else {
            Log.w("Ads", "applovin native callHideBannerAd ad_not_loaded")
            result.error("ad_not_loaded", "bannerAd is null", null)
        }
    }

    private fun disposeBannerAd(id: Int?, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callDisposeBannerAd no_hash_id")
            result.error("no_hash_id", "dispose bannerAd lose hash id", null)
            return
        }

        // A local copy lets the null check smart-cast, so dispose receives a non-null activity
        // without !!.
        val activity = this.activity
        if (activity == null) {
            Log.w("Ads", "applovin native callDisposeBannerAd activity_is_null")
            result.error("activity_is_null", "activity is detached", null)
            return
        }

        val bannerAd = BannerAd.Factory[id]
        if (bannerAd != null) {
            // Banner disposal takes the activity, unlike interstitial and rewarded disposal, which
            // take no arguments.
            bannerAd.dispose(activity)
            result.success(true)
        } else {
            Log.w("Ads", "applovin native callDisposeBannerAd ad_not_found")
            result.error(
                "ad_not_found", "dispose failed for bannerAd ad, no add exists for id=$id", null
            )
        }
    }

    private fun loadInterstitialAd(id: Int?, call: MethodCall, result: Result) {
        Log.d("Ads", "applovin native callLoadInterstitialAd")

        if (id == null) {
            result.error("no_hash_id", "load interstitialAd lose hash id", null)
            return
        }

        // If create hands back an ad already loaded for this id, the check below answers true
        // without starting a second load.
        val interstitialAd = InterstitialAd.Factory.create(id, channel)

        if (interstitialAd.getState() == AdState.loaded) {
            Log.w("Ads", "applovin native callLoadInterstitialAd ad is loaded")
            result.success(true)
            return
        }

        val adUnitId = call.argument<String?>("adUnitId")
        if (adUnitId.isNullOrEmpty()) {
            Log.w("Ads", "applovin native callLoadInterstitialAd adUnitId is null or empty")
            result.error(
                "no_adunit_id", "a null or empty adUnitId was provided for ad id=${interstitialAd.getId()}", null
            )
            return
        }

        val adAmazonSlotId = call.argument<String>("adAmazonSlotId")
        if (activity == null) {
            Log.w("Ads", "applovin native callLoadInterstitialAd activity is null")
            result.error("activity_is_null", "activity_is_null", null)
            return
        }
        Log.d("Ads", "applovin native callLoadInterstitialAd load adAmazonSlotId:$adAmazonSlotId")
        // Unlike banners, no placement is passed at load; the interstitial takes its placement
        // when shown.
        interstitialAd.load(activity!!, adUnitId, adAmazonSlotId)
        result.success(true)
    }

    private fun showInterstitialAd(id: Int?, call: MethodCall, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callShowInterstitialAd lose hash id")
            result.error("no_hash_id", "show interstitialAd lose hash id", null)
            return
        }

        val interstitialAd = InterstitialAd.Factory[id]
        if (interstitialAd != null && interstitialAd.getState() == AdState.loaded) {
            val placement = call.argument<String>("placement")
            // The Dart side receives whatever show returns rather than a fixed true.
            result.success(interstitialAd.show(placement))
            Log.d("Ads", "applovin native callShowInterstitialAd show")
        } else {
            Log.w("Ads", "applovin native callShowInterstitialAd ad is not loaded")
            result.error(
                "ad_not_loaded", "show failed for interstitial ad, no ad was loaded", null
            )
        }
    }

    private fun disposeInterstitialAd(id: Int?, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callDisposeInterstitialAd no_hash_id")
            result.error("no_hash_id", "dispose interstitialAd lose hash id", null)
            return
        }

        val interstitialAd = InterstitialAd.Factory[id]
        if (interstitialAd != null) {
            // Interstitial disposal needs no activity, so this path has no activity check.
            interstitialAd.dispose()
            result.success(true)
        } else {
            Log.w("Ads", "applovin native callDisposeInterstitialAd ad_not_found")
            result.error(
                "ad_not_found", "dispose failed for interstitialAd ad, not found ad", null
            )
        }
    }

    /**
     * Answers true only for the loaded state and false for any other, but an unknown id is an
     * error ("no_ad_for_id") rather than false.
     */
    private fun isInterstitialAdLoaded(id: Int?, result: Result) {

        if (id == null) {
            Log.w("Ads", "applovin native callInterstitialAdLoaded lose hash id")
            result.error("no_hash_id", "is interstitialAd loaded lose hash id", null)
            return
        }

        val interstitialAd = InterstitialAd.Factory[id]
        if (interstitialAd == null) {
            Log.w("Ads", "applovin native callInterstitialAdLoaded ad is not loaded")
            result.error(
                "no_ad_for_id", "isAdLoaded failed, no add exists for interstitialAd id=$id", null
            )
            return

        } else {
            if (interstitialAd.getState() == AdState.loaded) {
                result.success(true)
            } else {
                result.success(false)
            }
            Log.d("Ads", "applovin native callInterstitialAdLoaded status:${interstitialAd.getState()}")
        }


    }


    /**
     * 获取插屏广告的状态（是否已经load）
     */
    private fun getInterstitialAdState(id: Int?, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callGetInterstitialAdsState no_hash_id")
            result.error("no_hash_id", "get Interstitial STATE lose hash id", null)
            return
        }

        val interstitialAd = InterstitialAd.Factory[id]
        if (interstitialAd != null) {
            // Sends the ad's numeric state code, so Dart can tell apart states that
            // isInterstitialAdLoaded reduces to false.
            val state: Int = interstitialAd.getStateCode()
            Log.d("Ads", "applovin native callGetInterstitialAdsState[${interstitialAd.getAdUnitId()}] ad.getState() = $state")
            result.success(state)
        } else {
            Log.w("Ads", "applovin native callGetInterstitialAdsState ad_not_found")
            result.error(
                "ad_not_found", "getAdState for Interstitial ad, not found ad", null
            )
        }
    }


    private fun loadRewardedVideoAd(id: Int?, call: MethodCall, result: Result) {
        Log.d("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd")

        if (id == null) {
            Log.w("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd lose hash id")
            result.error("no_hash_id", "load rewardedVideoAd lose hash id", null)
            return
        }

        // As with interstitials, a loaded ad returned by create makes the call answer true without
        // reloading.
        val rewardedAd: RewardedAd = RewardedAd.Factory.create(id, channel)

        if (rewardedAd.getState() == AdState.loaded) {
            Log.w("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd ad is loaded")
            result.success(true)
            return
        }

        val adUnitId = call.argument<String>("adUnitId")
        if (adUnitId.isNullOrEmpty()) {
            Log.w("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd adUnitId is null or empty")
            result.error(
                "no_adunit_id", "a null or empty adUnitId was provided for rewarded video id=${rewardedAd.getId()}", null
            )
            return
        }

        // An absent Amazon slot becomes an empty string here, whereas the interstitial and banner
        // paths pass null.
        val adAmazonSlotId = call.argument<String>("adAmazonSlotId") ?: ""

        if (activity == null) {
            Log.w("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd activity is null")
            result.error("activity_is_null", "activity_is_null", null)
            return
        }
        Log.d("Ads", "RewardedVideo applovin native callLoadRewardedVideoAd load")
        rewardedAd.load(activity!!, adUnitId, adAmazonSlotId)
        result.success(true)
    }

    private fun showRewardedVideoAd(id: Int?, call: MethodCall, result: Result) {
        if (id == null) {
            Log.w("Ads", "RewardedVideo applovin native callShowRewardedVideoAd lose hash id")
            result.error("no_hash_id", "show rewardedVideoAd lose hash id", null)
            return
        }

        val rewardedAd = RewardedAd.Factory[id]
        if (rewardedAd != null && rewardedAd.getState() == AdState.loaded) {
            val placement = call.argument<String>("placement")
            // Placement is optional and read only at show time; the result is show's own return
            // value.
            result.success(rewardedAd.show(placement))
            Log.d("Ads", "RewardedVideo applovin native callShowRewardedVideoAd show")
        } else {
            Log.w("Ads", "RewardedVideo applovin native callShowRewardedVideoAd ad is not loaded")
            result.error(
                "ad_not_loaded", "show failed for rewardedVideo ad, no ad was loaded", null
            )
        }
    }

    private fun disposeRewardedAd(id: Int?, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callDisposeRewardedVideoAd no_hash_id")
            result.error("no_hash_id", "dispose rewardedVideoAd lose hash id", null)
            return
        }

        val rewardedAd = RewardedAd.Factory[id]
        if (rewardedAd != null) {
            // Disposal takes no activity, like the interstitial path, so a detached state does not
            // block it.
            rewardedAd.dispose()
            result.success(true)
        } else {
            Log.w("Ads", "applovin native callDisposeRewardedVideoAd ad_not_found")
            result.error(
                "ad_not_found", "dispose failed for rewardedVideo ad, not found ad", null
            )
        }
    }

    /**
     * 获取激励视频插屏广告的状态（是否已经load）
     */
    private fun getRewardedAdState(id: Int?, result: Result) {

        if (id == null) {
            Log.w("Ads", "applovin native callGetRewardedAdsState no_hash_id")
            result.error("no_hash_id", "get Rewarded STATE lose hash id", null)
            return
        }

        val rewardedAd = RewardedAd.Factory[id]
        if (rewardedAd != null) {
            // Returns the numeric state code, as for interstitials; an unknown id gives
            // "ad_not_found".
            result.success(rewardedAd.getStateCode())
        } else {
            result.error(
                "ad_not_found", "get ad state for rewardedVideo ad, not found ad", null
            )
        }
    }


    private fun loadSplashAd(id: Int?, call: MethodCall, result: Result) {
        Log.d("Ads", "native callLoadSplashAd")
        if (id == null) {
            result.error("no_hash_id", "load splashAd lose hash id", null)
            return
        }
        val adUnitId = call.argument<String>("adUnitId")
        if (adUnitId.isNullOrEmpty()) {
            result.error("no_adunit_id", "a null or empty adUnitId was provided for ad id=$id", null)
            return
        }
        // An absent timeout becomes 0 and is passed to the splash ad unchanged.
        val timeout = call.argument<Int>("timeout") ?: 0

        if (activity == null) {
            result.error("activity_is_null", "activity_is_null", null)
            return
        }

        // Unlike the other formats, the splash ad receives its activity, unit id and timeout when
        // created, and load takes no arguments.
        val splashAd: SplashAd = SplashAd.Factory.create(id, channel, activity!!, adUnitId, timeout)

        Log.d("Ads", "native callLoadSplashAd load")
        splashAd.load()
        result.success(true)
    }

    private fun showSplashAd(id: Int?, call: MethodCall, result: Result) {
        Log.d("Ads", "native callShowSplashAd")
        if (id == null) {
            result.error("no_hash_id", "show splashAd lose hash id", null)
            return
        }

        val splashAd = SplashAd.Factory[id]
        // The activity is checked only after the loaded check, so an unloaded ad gives
        // "ad_not_loaded" even while detached.
        if (splashAd != null && splashAd.getState() == AdState.loaded) {
            if (activity == null) {
                result.error("activity_is_null", "activity_is_null", null)
                return
            }
            val placement = call.argument<String>("placement")
            result.success(splashAd.show(placement))
        } else {
            result.error(
                "ad_not_loaded", "show failed for splash ad, no ad was loaded", null
            )
        }
    }

    private fun disposeSplashAd(id: Int?, result: Result) {
        if (id == null) {
            result.error("no_hash_id", "dispose splashAd lose hash id", null)
            return
        }
        val activity = this.activity
        if (activity == null) {
            result.error("activity_is_null", "activity is detached", null)
            return
        }

        val splashAd = SplashAd.Factory[id]
        if (splashAd != null) {
            // Splash disposal takes the activity, like banners, so the local copy above is checked
            // for null first.
            splashAd.dispose(activity)
            result.success(true)
        } else {
            result.error(
                "ad_not_found", "dispose failed for splashAd ad, no add exists for id=$id", null
            )
        }
    }

    /**
     * 获取开屏广告的状态（是否已经load）
     */
    private fun getSplashAdState(id: Int?, result: Result) {
        if (id == null) {
            Log.w("Ads", "applovin native callGetSplashAdsState no_hash_id")
            result.error("no_hash_id", "get Splash STATE lose hash id", null)
            return
        }

        val splashAd = SplashAd.Factory[id]
        if (splashAd != null) {
            // Returns the numeric state code for the splash ad, or "ad_not_found" when no ad is
            // registered under this id.
            result.success(splashAd.getStateCode())
        } else {
            result.error(
                "ad_not_found", "get ad state for splash ad, not found ad", null
            )
        }
    }


    /**
     * Banners are released before the field is cleared, so releaseAll receives the outgoing
     * activity rather than null; SdkManager is released last.
     */
    private fun releaseActivity() {
        BannerAd.Factory.releaseAll(activity)
        activity = null
        SdkManager.release()
    }

    /**
     * A null activity is ignored and leaves the earlier state as it was; otherwise SdkManager is
     * attached before the field and context are updated.
     */
    private fun attachActivity(activity: Activity?) {
        if (activity != null) {
            SdkManager.attach(activity)
            this.activity = activity
            context = activity.applicationContext
        }
    }
}
