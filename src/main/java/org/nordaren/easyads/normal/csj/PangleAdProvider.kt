/*
 * Adapts the Pangle ad SDK (TTAdSdk) to the NormalAdAdapter contract. initialize builds a
 * TTAdConfig from the AdConfig privacy flags, then runs TTAdSdk.init and start on a worker thread
 * and reports the outcome through AdInitCallback. Until the SDK reports ready, every show method
 * fails at once with a null ad. Once ready, each show method wraps option.callback in a delegating
 * listener that turns a click into a success result and a skip into a failure result. It passes
 * that wrapper and the raw listener to a per-format Pangle ad object, sets the timeout, then calls
 * load.
 */
package org.nordaren.easyads.normal.csj

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.DelegatingAdListener
import org.nordaren.easyads.DelegatingExtendedAdListener
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAdAdapter
import org.nordaren.easyads.normal.AdInitCallback
import org.nordaren.easyads.option.SplashAdOption
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.RefreshAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.utils.AdThreadUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 穿山甲 SDK 适配器
 */
class PangleAdProvider(application: Application, config: AdConfig, app: NormalAdApp) :
    NormalAdAdapter(application, config, app) {

    /**
     * 构造数据 json 字符串
     */
    private fun buildDataJson(): String {
        // Builds a JSON array of two name/value objects whose values are the strings "1" or "0";
        // with both flags allowed the text is
        // [{"name":"personal_ads_type","value":"1"},{"name":"is_shake_ads","value":"1"}].
        try {
            val personalAdsType = JSONObject().apply {
                put("name", "personal_ads_type")
                put("value", if (config.isPersonalAdAllowed) "1" else "0")
            }
            val isShakeAds = JSONObject().apply {
                put("name", "is_shake_ads")
                put("value", if (config.isShakeAdAllowed) "1" else "0")
            }
            return JSONArray().apply {
                put(personalAdsType)
                put(isShakeAds)
            }.toString()
        } catch (_: Exception) {
            // Any JSON error yields an empty string, which initialize treats as no extra data and
            // skips.
            return ""
        }
    }

    /**
     * 初始化穿山甲 SDK
     */
    override fun initialize(callback: AdInitCallback) {
        // If the SDK is unavailable, failure is reported synchronously on the caller's thread and
        // TTAdSdk is never touched.
        if (!EasyAds.isAdnSdkAvailable(sdkName)) {
            EasyAds.logger.logWarn("")
            callback.onInitResult(this, false)
        } else {
            val compiledVersion = EasyAds.getBuildConfigString("PANGLE_SDK_VERSION")
            // A mismatch between the hard-coded runtime version string and the build config value
            // only logs a warning; initialisation goes on either way.
            if ("6.2.1.1" != compiledVersion)
                EasyAds.logger.logWarn("穿山甲SDK当前版本与编译版本不一致，当前 = 6.2.1.1，编译 = $compiledVersion")
            else
                EasyAds.logger.logInfo("穿山甲SDK版本：6.2.1.1")
            // Every setting is fixed on the builder before build(), which happens later on the
            // worker thread, so the builder must not be changed after this chain.
            TTAdConfig.Builder()
                .appId(app.appId)    // 穿山甲 appId
                .titleBarTheme(1)
                .allowShowNotify(true) // 允许 sdk 显示通知栏信息
                .supportMultiProcess(config.isMultiProcessEnabled)  // 是否支持多进程
                .directDownloadNetworkType()
                .useMediation(false)   // 不使用融合
                .debug(EasyAds.logger.enabled)    // 调试模式
                .customController(object : TTCustomController() {
                    // The SDK queries these overrides for each privacy decision. Each one reads
                    // the matching AdConfig flag or value when the SDK calls it.
                    override fun isCanUseLocation(): Boolean {
                        return config.isGpsAllowed
                    }

                    override fun getTTLocation(): LocationProvider? {
                        // Returns null when no location is configured. Otherwise it wraps the
                        // location in a LocationProvider that reads latitude and longitude from it
                        // on each call.
                        return config.location?.let {
                            object : LocationProvider {
                                override fun getLatitude() = it.latitude
                                override fun getLongitude() = it.longitude
                            }
                        }
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return config.isOaidAllowed
                    }

                    override fun getDevImei(): String? {
                        return config.userId
                    }

                    override fun getDevOaid(): String? {
                        return config.oaid
                    }

                    override fun isCanUseWriteExternal(): Boolean {
                        return config.isMacAllowed
                    }

                    override fun getMacAddress(): String? {
                        return config.macAddress
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return config.isAndroidIdAllowed
                    }

                    override fun isCanUseWifiState(): Boolean {
                        // Wi-Fi state access is the inverse of isPrivacyLimited, so a
                        // privacy-limited config returns false here.
                        return !config.isPrivacyLimited
                    }

                    override fun alist(): Boolean {
                        return config.isAppListAllowed
                    }

                    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
                        // The mediation privacy answers are inverted or fixed. Allowing personal
                        // ads makes isLimitPersonalAds false, and isCanUseOaid reports false
                        // whatever the config says.
                        return object : MediationPrivacyConfig() {
                            override fun isLimitPersonalAds(): Boolean {
                                return !config.isPersonalAdAllowed
                            }

                            override fun isProgrammaticRecommend(): Boolean {
                                return config.isPrivacyAgreed
                            }

                            override fun isCanUseOaid(): Boolean {
                                return false
                            }
                        }
                    }
                })
                .apply {
                    // Calls data() only when buildDataJson produced non-blank text, so a
                    // serialisation failure leaves the data field unset instead of empty.
                    buildDataJson().takeIf { it.isNotBlank() }?.let {
                        data(it)
                    }
                }.also { configBuilder ->
                    AdThreadUtils.execute {
                        // init runs before start on the thread that AdThreadUtils supplies.
                        // callback receives the init result only from the start callbacks below,
                        // on whatever thread the SDK uses.
                        TTAdSdk.init(application, configBuilder.build())
                        TTAdSdk.start(object : TTAdSdk.Callback {
                            override fun success() {
                                EasyAds.logger.logInfo("${app.appId}")
                                callback.onInitResult(this@PangleAdProvider, true)
                            }

                            override fun fail(code: Int, msg: String?) {
                                // The failure log joins the code, message and appId with no
                                // separators, for example code 40000 with message "x" becomes
                                // "40000x" followed by the appId.
                                EasyAds.logger.logError("$code$msg${app.appId}")
                                callback.onInitResult(this@PangleAdProvider, false)
                            }

                        })
                    }
                }
        }
    }


    /**
     * 显示 Banner 广告
     */
    override fun showBannerAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: RefreshAdOption,
        listener: AdResultListener,
    ) {
        // Without a ready SDK, no ad object is created and the result is failure with a null ad.
        if (!TTAdSdk.isSdkReady()) {
            listener.onResult(null, false)
            return
        }
        // 结果只回调一次
        var callback: AdResultListener? = listener
        // callback is a one-shot reference. The first click or skip reports through it and then
        // nulls it. So a click followed by a skip yields only onResult(ad, true), and later clicks
        // still reach option.callback through super.
        PangleBannerAd(
            activity, container, option, app,
            object : DelegatingAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    callback?.onResult(ad, true)
                    callback = null
                    super.onAdClicked(ad)
                }

                // Skips are not passed to super, so option.callback is not told about them by this
                // wrapper.
                override fun onAdSkipped(ad: Ad?) {
                    callback?.onResult(ad, false)
                    callback = null
                }
            }
        ).run {
            // Timeout and listener are set before load, so they are in place for this load call.
            // The raw listener is given to the ad object as well as reached through the wrapper's
            // results.
            setTimeoutMillis(option.timeoutMillis)
            setListener(listener)
            load()
        }
    }

    /**
     * 显示信息流广告
     */
    override fun showExpressAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SkipAdOption,
        listener: AdResultListener,
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onResult(null, false)
            return
        }
        // The feed ad follows the same readiness check and click/skip mapping as the banner.
        PangleFeedAd(
            activity, container, option, app,
            object : DelegatingAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    // There is no one-shot guard here: every click and every skip calls
                    // listener.onResult, so a click and then a skip report twice.
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            }
        ).run {
            setTimeoutMillis(option.timeoutMillis)
            setListener(listener)
            load()
        }
    }

    /**
     * 显示全屏视频广告
     */
    override fun showFullVideoAd(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdResultListener,
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onResult(null, false)
            return
        }
        // The full-screen video ad takes no container. It shares the same click-to-success and
        // skip-to-failure mapping.
        PangleFullVideoAd(
            activity, option, app,
            object : DelegatingAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            }
        ).run {
            setTimeoutMillis(option.timeoutMillis)
            setListener(listener)
            load()
        }
    }

    /**
     * 显示插屏广告
     */
    override fun showInterstitialAd(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdResultListener,
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onResult(null, false)
            return
        }
        // The interstitial ad uses the same unguarded mapping, so repeated clicks each produce a
        // success result.
        PangleInterstitialAd(
            activity, option, app,
            object : DelegatingAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            }
        ).run {
            setTimeoutMillis(option.timeoutMillis)
            setListener(listener)
            load()
        }
    }

    /**
     * 显示激励广告
     */
    override fun showRewardAd(
        activity: ComponentActivity,
        option: FullScreenAdOption,
        listener: AdResultListener,
    ) {
        if (!TTAdSdk.isSdkReady()) {
            listener.onResult(null, false)
            return
        }
        // The reward ad wraps option.callback in DelegatingExtendedAdListener rather than
        // DelegatingAdListener. Clicks and skips are mapped the same way as in the other formats.
        PangleRewardAd(
            activity, option, app,
            object : DelegatingExtendedAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            }
        ).run {
            setTimeoutMillis(option.timeoutMillis)
            setListener(listener)
            load()
        }
    }

    /**
     * 显示开屏广告
     */
    override fun showSplashAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        listener: AdFinishListener,
    ) {
        // The splash listener is an AdFinishListener, but a not-ready SDK is still reported the
        // same way, as failure with a null ad.
        if (!TTAdSdk.isSdkReady()) {
            listener.onResult(null, false)
            return
        }
        PangleSplashAd(
            activity, container, option, app,
            object : DelegatingAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }

                // Left empty, so a ready event is not forwarded to option.callback. The splash
                // result reaches listener only from a click or a skip.
                override fun onAdReady(ad: Ad) {
                    // 不调用父类实现
                }
            }
        ).run {
            setTimeoutMillis(option.timeoutMillis)
            setListener(listener)
            load()
        }
    }

}
