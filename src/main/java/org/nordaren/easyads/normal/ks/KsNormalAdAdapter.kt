/*
 * Connects the EasyAds normal ad layer to KsAdSDK. Initialization turns the AdConfig privacy
 * switches into an SdkConfig, starts the SDK on EasyAds.executor and reports the outcome through
 * AdInitCallback. Each show method first checks KsAdSDK.haseInit() and answers with a null ad and
 * false if that check fails. Otherwise it builds a Ks ad object, wraps the caller's listener
 * together with the option's event callback in a private delegating listener, sets the timeout and
 * listener, and calls load. The wrappers turn a click into a successful result and a skip into a
 * failed one, so callers learn the outcome from those two events.
 */
package org.nordaren.easyads.normal.ks

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.DelegatingAdListener
import org.nordaren.easyads.DelegatingExtendedAdListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.AdInitCallback
import org.nordaren.easyads.normal.NormalAdAdapter
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RefreshAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * The application, config and app given here are passed to NormalAdAdapter and read again by
 * initialize and every show method below.
 */
class KsNormalAdAdapter(
    application: Application,
    config: AdConfig,
    app: NormalAdApp
) : NormalAdAdapter(application, config, app) {
    /**
     * When the SDK is not linked, false is reported at once. Otherwise the result comes later from
     * the SDK start callback, not from this call, so callers must not assume the adapter is ready
     * when initialize returns.
     */
    override fun initialize(callback: AdInitCallback) {
        if (!EasyAds.isAdnSdkAvailable(sdkName)) {
            EasyAds.logger.logWarn("快手联盟SDK未接入")
            callback.onInitResult(this, false)
            return
        }
        // A mismatch between the build-time version string and the running SDK version only logs a
        // warning; initialization continues either way.
        val existVersion = EasyAds.getBuildConfigString("KS_SDK_VERSION")
        val curVersion = KsAdSDK.getSDKVersion()
        if (curVersion != existVersion) {
            EasyAds.logger.logWarn("快手联盟SDK当前版本与编译版本不一致，当前 = $curVersion，编译 = $existVersion")
        } else {
            EasyAds.logger.logInfo("快手联盟SDK版本：$curVersion")
        }
        // Notifications are switched on, and SDK debug output follows whether the EasyAds logger
        // is enabled.
        val builder = SdkConfig.Builder()
            .appId(app.appId)
            .showNotification(true)
            .debug(EasyAds.logger.enabled)
        // Each privacy query reads the config property at the moment the SDK asks, through the
        // captured config reference, instead of copying values when the builder is made.
        builder.customController(object : KsCustomController() {
            override fun canReadInstalledPackages(): Boolean {
                return config.isAppListAllowed
            }

            override fun canReadLocation(): Boolean {
                return config.isGpsAllowed
            }

            override fun canUseMacAddress(): Boolean {
                return config.isMacAllowed
            }

            // The SDK may read the OAID itself only when none is configured
            override fun canUseOaid(): Boolean {
                val oaid = config.oaid
                return oaid == null || oaid.isEmpty()
            }

            override fun canUsePhoneState(): Boolean {
                return config.isOaidAllowed
            }

            override fun canUseStoragePermission(): Boolean {
                return config.isMacAllowed
            }

            // Null config values become empty strings here and in the getters below, because these
            // overrides must return a non-null String.
            override fun getImei(): String {
                return config.userId ?: ""
            }

            override fun getLocation(): Location? {
                val location = config.location
                if (location == null) {
                    return null
                } else {
                    // Builds an Android Location tagged with the GPS provider. The config
                    // timestamp is in seconds and Location.time takes milliseconds, so 12 s
                    // becomes 12000 ms.
                    val loc = Location(LocationManager.GPS_PROVIDER)
                    loc.latitude = location.latitude
                    loc.longitude = location.longitude
                    loc.time = location.secondsTimestamp * 1000L
                    return loc
                }
            }

            override fun getMacAddress(): String {
                return config.macAddress ?: ""
            }

            override fun getOaid(): String {
                return config.oaid ?: ""
            }

        })
        // Both switches are set on KsAdSDK globally before init runs: personal recommendation
        // follows the personalised-ad flag, and programmatic recommendation follows privacy
        // consent.
        KsAdSDK.setPersonalRecommend(config.isPersonalAdAllowed)
        KsAdSDK.setProgrammaticRecommend(config.isPrivacyAgreed)
        // The start callback is attached before builder.build() runs on the executor, so the built
        // config carries it. Both outcomes log the appId and forward the adapter itself to
        // callback.
        builder.setStartCallback(object : KsInitCallback {
            override fun onFail(code: Int, msg: String?) {
                EasyAds.logger.logInfo("快手联盟初始化失败，code = $code，msg = $msg，appId = ${app.appId}")
                callback.onInitResult(this@KsNormalAdAdapter, false)
            }

            override fun onSuccess() {
                EasyAds.logger.logInfo("快手联盟初始化成功，appid = ${app.appId}")
                callback.onInitResult(this@KsNormalAdAdapter, true)
            }
        })
        // init and start run in one task on EasyAds.executor, which keeps init before start; the
        // config passed to init is built inside that task.
        EasyAds.executor.execute {
            KsAdSDK.init(application, builder.build())
            KsAdSDK.start()
        }
    }


    /**
     * Container and option are not used; the listener always receives a null ad and false.
     */
    override fun showBannerAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: RefreshAdOption,
        listener: AdResultListener
    ) {
        EasyAds.logger.logError("快手联盟不支持横幅")
        listener.onResult(null, false)
    }

    override fun showSplashAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        listener: AdFinishListener
    ) {
        // This guards against showing before initialization has succeeded, including while init
        // may still be running on the executor.
        if (!KsAdSDK.haseInit()) {
            listener.onResult(null, false)
            return
        }
        // The splash ad is the only Ks ad here that is also given config; its wrapper routes click
        // and skip to the finish listener.
        val ks = KsSplashAd(
            activity,
            container,
            config,
            option,
            app,
            KsSplashAdListener(
                listener,
                option.callback
            )
        )
        // Timeout and listener are set before load, so they are in place when the request starts.
        ks.setTimeoutMillis(option.timeoutMillis)
        ks.setListener(listener)
        ks.load()
    }

    override fun showExpressAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SkipAdOption,
        listener: AdResultListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onResult(null, false)
            return
        }
        // Same flow as the splash path, but with KsFeedAd reporting to an AdResultListener and
        // without config.
        val ks = KsFeedAd(
            activity,
            container,
            option,
            app,
            KsFeedAdListener(
                listener,
                option.callback
            )
        )
        ks.setTimeoutMillis(option.timeoutMillis)
        ks.setListener(listener)
        ks.load()
    }

    override fun showInterstitialAd(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdResultListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onResult(null, false)
            return
        }
        // The interstitial follows the same check, wrap, configure and load order as the feed ad.
        val video = KsInterstitialAd(
            activity, option, app, KsInterstitialAdListener(
                listener,
                option.callback
            )
        )
        video.setTimeoutMillis(option.timeoutMillis)
        video.setListener(listener)
        video.load()
    }

    override fun showRewardAd(
        activity: ComponentActivity,
        option: FullScreenAdOption,
        listener: AdResultListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onResult(null, false)
            return
        }
        // The reward ad receives a FullScreenAdOption and the full video ad below a
        // RewardAdOption; each option is passed unchanged to its Ks ad class and its callback to
        // the wrapper.
        val video = KsRewardAd(
            activity, option, app, KsRewardAdListener(
                listener,
                option.callback
            )
        )
        video.setTimeoutMillis(option.timeoutMillis)
        video.setListener(listener)
        video.load()
    }

    override fun showFullVideoAd(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdResultListener
    ) {
        if (!KsAdSDK.haseInit()) {
            listener.onResult(null, false)
            return
        }
        val video = KsFullVideoAd(
            activity, option, app, KsFullVideoAdListener(
                listener,
                option.callback
            )
        )
        video.setTimeoutMillis(option.timeoutMillis)
        video.setListener(listener)
        video.load()
    }

    /**
     * On click the splash ends with success, and on skip with failure. onAdLoaded is overridden
     * empty, so the delegate never sees the load event, and the skip does not reach the delegate
     * either, because super is not called.
     */
    private class KsSplashAdListener(
        private val finishListener: AdFinishListener,
        listener: AdEventListener?
    ) :
        DelegatingAdListener(listener) {
        /**
         * The finish listener is told first, and super then forwards the click to the option
         * callback.
         */
        override fun onAdClicked(data: Ad) {
            finishListener.onResult(data, true)
            super.onAdClicked(data)
        }

        override fun onAdLoaded(data: Ad) {}

        override fun onAdSkipped(data: Ad?) {
            finishListener.onResult(data, false)
        }

    }

    /**
     * A click yields success and is also forwarded to the delegate; a skip yields failure and is
     * not forwarded. The interstitial and full video wrappers apply the same rule.
     */
    private class KsFeedAdListener(
        private val resultListener: AdResultListener,
        listener: AdEventListener?
    ) :
        DelegatingAdListener(listener) {
        override fun onAdClicked(data: Ad) {
            resultListener.onResult(data, true)
            super.onAdClicked(data)
        }

        override fun onAdSkipped(data: Ad?) {
            resultListener.onResult(data, false)
        }

    }

    private class KsInterstitialAdListener(
        private val resultListener: AdResultListener,
        listener: AdEventListener?
    ) :
        DelegatingAdListener(listener) {
        override fun onAdClicked(data: Ad) {
            resultListener.onResult(data, true)
            super.onAdClicked(data)
        }

        override fun onAdSkipped(data: Ad?) {
            resultListener.onResult(data, false)
        }
    }

    /**
     * The click and skip handling is the same, but the wrapper is built on
     * DelegatingExtendedAdListener, so its delegate is an ExtendedAdListener rather than a plain
     * AdEventListener.
     */
    private class KsRewardAdListener(
        private val resultListener: AdResultListener,
        listener: ExtendedAdListener?
    ) :
        DelegatingExtendedAdListener(listener) {
        override fun onAdClicked(data: Ad) {
            resultListener.onResult(data, true)
            super.onAdClicked(data)
        }

        override fun onAdSkipped(data: Ad?) {
            resultListener.onResult(data, false)
        }
    }

    /**
     * The full video wrapper delegates to a plain AdEventListener, unlike the reward wrapper
     * above, even though it serves the RewardAdOption path.
     */
    private class KsFullVideoAdListener(
        private val resultListener: AdResultListener,
        listener: AdEventListener?
    ) :
        DelegatingAdListener(listener) {
        override fun onAdClicked(data: Ad) {
            resultListener.onResult(data, true)
            super.onAdClicked(data)
        }

        override fun onAdSkipped(data: Ad?) {
            resultListener.onResult(data, false)
        }

    }

}
