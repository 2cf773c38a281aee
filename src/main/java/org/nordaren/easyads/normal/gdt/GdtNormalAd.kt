/*
 * Adapts the GDT ad SDK to the NormalAdAdapter contract: initialize checks that the SDK is
 * available, logs its version, copies the privacy and channel settings from AdConfig into
 * GlobalSetting, and then starts the SDK on EasyAds.executor. The initialized flag is set only by
 * a successful start. Every show method checks that flag first and reports onResult(null, false)
 * without loading anything when it is unset. Otherwise it builds the matching Gdt ad object and
 * wraps option.callback in a delegating listener. That listener reports clicks as true and skips
 * as false to the caller's listener, and the ad is then loaded.
 */
package org.nordaren.easyads.normal.gdt

import android.app.Application
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus

import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.DelegatingAdListener
import org.nordaren.easyads.DelegatingExtendedAdListener
import org.nordaren.easyads.EasyAds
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
import org.nordaren.easyads.utils.AdUtils

/**
 * 腾讯广点通的适配器
 */
internal class GdtNormalAd(application: Application, config: AdConfig, app: NormalAdApp) :
    NormalAdAdapter(application, config, app) {

    /**
     * Written from the SDK start callback, which runs after initialize has returned, so show calls
     * made before that callback fires are rejected.
     */
    private var initialized: Boolean = false // 标记是否已初始化成功

    override fun initialize(callback: AdInitCallback) {
        // When the SDK is not available, this reports failure at once and leaves initialized
        // false, so every later show call fails fast.
        if (!EasyAds.isAdnSdkAvailable(sdkName)) {
            EasyAds.logger.logWarn("")
            callback.onInitResult(this, false)
            return
        }
        val compileSdkVersion: String = EasyAds.getBuildConfigString("GDT_SDK_VERSION")
        val currentSdkVersion: String = SDKStatus.getIntegrationSDKVersion()
        // A version mismatch only logs a warning and initialization still goes on.
        if (currentSdkVersion != compileSdkVersion) {
            EasyAds.logger.logWarn("优量汇SDK当前版本与编译版本不一致，当前 = $currentSdkVersion$compileSdkVersion")
        } else {
            EasyAds.logger.logInfo("优量汇SDK版本：$currentSdkVersion")
        }

        // 设置个性化推荐
        GlobalSetting.setPersonalizedState(if (config.isPersonalAdAllowed) 0 else 1)
        // 设置是否允许获取安装列表
        GlobalSetting.setEnableCollectAppInstallStatus(config.isAppListAllowed)
        // 设置已阅读隐私协议
        val privacyInfo: MutableMap<String, Boolean> = HashMap<String, Boolean>()
        // Each privacy item comes straight from its own AdConfig flag, so turning off one
        // permission in the config withholds only that item.
        privacyInfo["mac_address"] = config.isMacAllowed
        privacyInfo["android_id"] = config.isAndroidIdAllowed
        privacyInfo["device_id"] = config.isOaidAllowed
        privacyInfo["location"] = config.isGpsAllowed
        GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo)
        // The privacy strategy is always marked as agreed, whatever the config flags say.
        GlobalSetting.setAgreePrivacyStrategy(true)

        // 设置应用渠道来源
        when (config.channel()) {
            "xiaomi" -> GlobalSetting.setChannel(10)
            "huawei" -> GlobalSetting.setChannel(8)
            "oppo" -> GlobalSetting.setChannel(6)
            "vivo" -> GlobalSetting.setChannel(7)
            "meizu" -> GlobalSetting.setChannel(13)
            "baidu" -> GlobalSetting.setChannel(12)
            "tencent" -> GlobalSetting.setChannel(9)
            else -> GlobalSetting.setChannel(999) // 其他渠道
        }

        // The GlobalSetting calls above run on the calling thread before this task is queued. The
        // SDK start itself runs on the executor, so the callback result arrives asynchronously.
        EasyAds.executor.execute {
            GDTAdSdk.initWithoutStart(application, app.appId)
            GDTAdSdk.start(object : GDTAdSdk.OnStartListener {

                override fun onStartSuccess() {
                    EasyAds.logger.logInfo("" + app.appId)
                    // The flag is set before the callback, so a show call made from inside
                    // onInitResult already sees the adapter as ready.
                    initialized = true
                    callback.onInitResult(this@GdtNormalAd, true)
                }

                // On failure initialized stays false, so a failed start can only be retried by
                // calling initialize again.
                override fun onStartFailed(e: Exception?) {
                    EasyAds.logger.logError("" + e?.message)
                    callback.onInitResult(this@GdtNormalAd, false)
                }
            })
        }
    }

    override fun showBannerAd(activity: ComponentActivity, container: ViewGroup, option: RefreshAdOption, listener: AdResultListener) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        // Held in a nullable local and cleared after the first report, so the banner sends at most
        // one result. For example, a click followed by a skip yields only onResult(ad, true).
        var callback: AdResultListener? = listener
        val bannerAd = GdtBannerAd(
            activity, container, option, app,
            object : DelegatingAdListener(option.callback) {
                // The result is reported before super is called, so the caller hears about the
                // click before option.callback does.
                override fun onAdClicked(ad: Ad) {
                    callback?.onResult(ad, true)
                    callback = null
                    super.onAdClicked(ad)
                }

                // Does not call super, so a skip reaches only the result listener and not
                // option.callback.
                override fun onAdSkipped(ad: Ad?) {
                    callback?.onResult(ad, false)
                    callback = null
                }
            })
        bannerAd.setTimeoutMillis(option.timeoutMillis)
        // The raw listener is also handed to the ad object itself, alongside the delegating
        // listener that wraps option.callback.
        bannerAd.setListener(listener)
        bannerAd.load()
        // Runs after load has been started, on every path that passes the initialized check.
        AdUtils.applyGdtExtraData(config)
    }

    override fun showExpressAd(activity: ComponentActivity, container: ViewGroup, option: SkipAdOption, listener: AdResultListener) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        val feedAd = GdtFeedAd(
            activity, container, option, app,
            object : DelegatingAdListener(option.callback) {
                // Unlike the banner, this listener is never cleared, so each click or skip event
                // sends another result.
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            })
        feedAd.setTimeoutMillis(option.timeoutMillis)
        feedAd.setListener(listener)
        feedAd.load()
        AdUtils.applyGdtExtraData(config)
    }

    /**
     * The option here is a RewardAdOption while showRewardAd takes a FullScreenAdOption, so each
     * call site must pass the type its signature names.
     */
    override fun showFullVideoAd(activity: ComponentActivity, option: RewardAdOption, listener: AdResultListener) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        val fullVideoAd = GdtFullVideoAd(
            activity, option, app,
            object : DelegatingAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            })
        fullVideoAd.setTimeoutMillis(option.timeoutMillis)
        fullVideoAd.setListener(listener)
        fullVideoAd.load()
        AdUtils.applyGdtExtraData(config)
    }

    override fun showInterstitialAd(activity: ComponentActivity, option: InterstitialAdOption, listener: AdResultListener) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        val interstitialAd = GdtInterstitialAd(
            activity, option, app,
            object : DelegatingAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            })
        interstitialAd.setTimeoutMillis(option.timeoutMillis)
        interstitialAd.setListener(listener)
        interstitialAd.load()
        AdUtils.applyGdtExtraData(config)
    }

    override fun showRewardAd(activity: ComponentActivity, option: FullScreenAdOption, listener: AdResultListener) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        val rewardAd = GdtRewardAd(
            activity, option, app,
            object : DelegatingExtendedAdListener(option.callback) {
                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            })
        rewardAd.setTimeoutMillis(option.timeoutMillis)
        rewardAd.setListener(listener)
        rewardAd.load()
        AdUtils.applyGdtExtraData(config)
    }

    /**
     * Takes an AdFinishListener rather than an AdResultListener, but it is called with the same
     * (ad, success) pair.
     */
    override fun showSplashAd(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption, listener: AdFinishListener) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        val splashAd = GdtSplashAd(
            activity, container, option, app,
            object : DelegatingAdListener(option.callback) {
                // The super call is left out so that the ready event is not passed on through
                // DelegatingAdListener's own handling, and option.callback is not notified of
                // readiness from here.
                override fun onAdReady(ad: Ad) {
                    // 不调用父类实现
                }

                override fun onAdClicked(ad: Ad) {
                    listener.onResult(ad, true)
                    super.onAdClicked(ad)
                }

                override fun onAdSkipped(ad: Ad?) {
                    listener.onResult(ad, false)
                }
            })
        splashAd.setTimeoutMillis(option.timeoutMillis)
        splashAd.setListener(listener)
        splashAd.load()
        AdUtils.applyGdtExtraData(config)
    }
}
