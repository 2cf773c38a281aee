/*
 * Adapts the BeiZi fusion SDK to the library's normal ad adapter, and supports only express
 * (feed), interstitial and splash ads. Initialization checks that the SDK is present and logs any
 * version mismatch. It then polls the config for an OAID on EasyAds.executor and, once one
 * appears, hands SDK setup to AdThreadUtils.post. Setup copies privacy flags from AdConfig into
 * the SDK and sets the initialized flag before reporting success. Each supported show method
 * refuses while that flag is false; otherwise it wraps the caller's listener in a small delegating
 * listener that turns skip and click events into a result, then loads the ad.
 */
package org.nordaren.easyads.normal.beizi

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.beizi.fusion.BeiZiCustomController
import com.beizi.fusion.BeiZis
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.DelegatingAdListener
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
import org.nordaren.easyads.utils.AdThreadUtils

internal class BeiZiAdProvider(application: Application, config: AdConfig, app: NormalAdApp) :
    NormalAdAdapter(application, config, app) {

    companion object {
        /**
         * Blocks the calling thread, so it runs only from the executor started in initialize. It
         * reads config.oaid every 50 ms until a non-empty value appears or 1000 ms pass; for
         * example, a value set at 120 ms is seen on the read near 150 ms. A null or empty result
         * ends in onInitResult(false) on this thread, without touching the SDK.
         */
        private fun waitForOaid(provider: BeiZiAdProvider, callback: AdInitCallback) {
            val begin = System.currentTimeMillis()
            val config = provider.config
            var lastOaid: String? = null
            // Poll for the OAID for up to one second
            while (System.currentTimeMillis() - begin < 1000) {
                lastOaid = config.oaid
                if (!lastOaid.isNullOrEmpty()) {
                    break
                }
                Thread.sleep(50)
            }

            // Copied into a val so the smart cast to a non-null String still holds inside the
            // posted lambda, which a captured var would not allow.
            val oaid = lastOaid
            if (oaid.isNullOrEmpty()) {
                EasyAds.logger.logError("OAID获取失败，无法初始化倍孜SDK")
                callback.onInitResult(provider, false)
                return
            }

            AdThreadUtils.post {
                initBeiZiSdk(provider, oaid, callback)
            }
        }

        /**
         * Passes the OAID found by waitForOaid straight to BeiZis.init, together with a
         * PrivacyController that reads the provider's config.
         */
        private fun initBeiZiSdk(provider: BeiZiAdProvider, oaid: String, callback: AdInitCallback) {
            BeiZis.init(
                provider.application,
                provider.app.appId,
                PrivacyController(provider),
                null,
                oaid
            )
            // Personal ads are limited whenever privacy has not been agreed, and personalization
            // support mirrors isPersonalAdAllowed. Shake ads are closed only when they are
            // disallowed; otherwise the SDK's own setting stands.
            BeiZis.setLimitPersonalAds(!provider.config.isPrivacyAgreed)
            BeiZis.setSupportPersonalized(provider.config.isPersonalAdAllowed)
            if (!provider.config.isShakeAdAllowed) {
                BeiZis.closeShakeAd()
            }

            EasyAds.logger.logInfo("倍孜初始化成功，appId = ${provider.app.appId}，oaid = $oaid")
            // This flag becomes true only on the success path, before the callback hears of it,
            // and each supported show method fails fast while it is false.
            provider.initialized = true
            callback.onInitResult(provider, true)
        }
    }

    private var initialized = false

    /**
     * Reports false at once when the SDK is missing; otherwise the result arrives later, from
     * waitForOaid or initBeiZiSdk.
     */
    override fun initialize(callback: AdInitCallback) {
        if (!EasyAds.isAdnSdkAvailable(this.sdkName)) {
            EasyAds.logger.logWarn("倍孜SDK未接入")
            callback.onInitResult(this, false)
            return
        }

        // A version mismatch only logs a warning, and initialization still goes ahead.
        val edition = EasyAds.getBuildConfigString("BEIZI_FUSION_SDK_VERSION")
        val sdkVersion = BeiZis.getSdkVersion()
        if (sdkVersion != edition) {
            EasyAds.logger.logWarn("倍孜SDK当前版本与编译版本不一致，当前 = $sdkVersion，编译 = $edition")
        } else {
            EasyAds.logger.logInfo("倍孜SDK版本：$sdkVersion")
        }

        EasyAds.executor.execute {
            waitForOaid(this, callback)
        }
    }

    /**
     * Banner, full-video and reward requests all report false immediately, whether or not the SDK
     * is initialized.
     */
    override fun showBannerAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: RefreshAdOption,
        listener: AdResultListener,
    ) {
        EasyAds.logger.logError("倍孜不支持横幅")
        listener.onResult(null, false)
    }

    override fun showExpressAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SkipAdOption,
        listener: AdResultListener,
    ) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        // option.callback may be null. The wrapper still reports skips and clicks to listener, and
        // it calls super only for clicks.
        val adListener = option.callback
        val feedListener = FeedAdListener(listener, adListener)
        val feedAd = BeiZiFeedAd(activity, container, option, app, feedListener)
        feedAd.setTimeoutMillis(option.timeoutMillis)
        feedAd.setListener(listener)
        feedAd.load()
    }

    override fun showFullVideoAd(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdResultListener,
    ) {
        EasyAds.logger.logError("倍孜不支持全屏视频")
        listener.onResult(null, false)
    }

    override fun showInterstitialAd(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdResultListener,
    ) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        val adListener = option.callback
        val interstitialListener = InterstitialAdListener(listener, adListener)
        val interstitialAd = BeiZiInterstitialAd(activity, option, app, interstitialListener)
        interstitialAd.setTimeoutMillis(option.timeoutMillis)
        interstitialAd.setListener(listener)
        interstitialAd.load()
    }

    override fun showRewardAd(
        activity: ComponentActivity,
        option: FullScreenAdOption,
        listener: AdResultListener,
    ) {
        EasyAds.logger.logError("倍孜不支持激励视频")
        listener.onResult(null, false)
    }

    override fun showSplashAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        listener: AdFinishListener,
    ) {
        if (!initialized) {
            listener.onResult(null, false)
            return
        }
        val adListener = option.callback
        val splashListener = SplashAdListener(listener, adListener)
        val splashAd = BeiZiSplashAd(activity, container, option, app, splashListener)
        splashAd.setTimeoutMillis(option.timeoutMillis)
        splashAd.setListener(listener)
        splashAd.load()
    }

    /**
     * Each override answers a fixed SDK query: a mirrors isAppListAllowed, b mirrors isGpsAllowed,
     * and c and d always return false. The config values are read on every call rather than
     * captured at init.
     */
    private class PrivacyController(private val provider: BeiZiAdProvider) : BeiZiCustomController() {
        override fun a(): Boolean {
            return provider.config.isAppListAllowed
        }

        override fun b(): Boolean {
            return provider.config.isGpsAllowed
        }

        override fun c(): Boolean {
            return false
        }

        override fun d(): Boolean {
            return false
        }

    }

    /**
     * A skip reports false and a click reports true to callback. Only the click also calls super,
     * so skip events go no further here. The interstitial and splash wrappers follow the same
     * pattern.
     */
    private class FeedAdListener(private val callback: AdResultListener, adListener: AdEventListener?) :
        DelegatingAdListener(adListener) {
        override fun onAdSkipped(ad: Ad?) {
            callback.onResult(ad, false)
        }

        override fun onAdClicked(ad: Ad) {
            callback.onResult(ad, true)
            super.onAdClicked(ad)
        }
    }

    private class InterstitialAdListener(private val callback: AdResultListener, adListener: AdEventListener?) :
        DelegatingAdListener(adListener) {

        override fun onAdSkipped(ad: Ad?) {
            callback.onResult(ad, false)
        }

        override fun onAdClicked(ad: Ad) {
            callback.onResult(ad, true)
            super.onAdClicked(ad)
        }
    }

    private class SplashAdListener(private val callback: AdFinishListener, adListener: AdEventListener?) :
        DelegatingAdListener(adListener) {

        /**
         * Has an empty body and no super call, so the ready event stops here for splash ads.
         */
        override fun onAdReady(ad: Ad) {

        }

        override fun onAdSkipped(ad: Ad?) {
            callback.onResult(ad, false)
        }

        override fun onAdClicked(ad: Ad) {
            callback.onResult(ad, true)
            super.onAdClicked(ad)
        }
    }
}
