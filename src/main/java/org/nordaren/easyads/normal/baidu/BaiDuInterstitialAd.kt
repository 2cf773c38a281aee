/*
 * Wraps Baidu's template interstitial ad. doLoad builds the SDK object, attaches one listener and
 * then starts loading. That listener maps load, failure, exposure and close onto the shared notify
 * methods, and clicks are only logged. show defers to isReady, which needs both the base state and
 * the SDK's own readiness. destroy releases the SDK object.
 */
package org.nordaren.easyads.normal.baidu

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.InterstitialAdOption

/**
 * Baidu template interstitial ad.
 */
internal class BaiDuInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<InterstitialAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_INTERSTITIAL

    private var interstitialAd: ExpressInterstitialAd? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // The listener is attached before it.load(), so no load callback can fire before a
            // handler exists.
            interstitialAd = ExpressInterstitialAd(activity, codeId).also {
                it.setLoadListener(object : ExpressInterstitialListener {
                    override fun onADLoaded() {
                        notifyLoaded()
                    }

                    override fun onAdFailed(code: Int, message: String?) {
                        EasyAds.logger.logWarn("$adTag onAdFailed $code $message")
                        notifyLoadFailed()
                    }

                    // Exposure is also the point at which the ad counts as shown.
                    override fun onADExposed() {
                        notifyShown()
                        listener?.onAdExposed(this@BaiDuInterstitialAd)
                    }

                    override fun onAdClick() {
                        EasyAds.logger.logInfo("$adTag onAdClick")
                    }

                    override fun onAdClose() {
                        notifyClosed()
                    }
                })
                it.load()
            }
        }
    }

    /**
     * Returns false when interstitialAd is null, for example before loading or after destroy.
     */
    override fun isReady(): Boolean = super.isReady() && interstitialAd?.isReady == true

    override fun show() {
        if (isReady()) interstitialAd?.show()
    }

    override fun destroy() {
        super.destroy()
        // The SDK object is destroyed before the reference is dropped, so no live ad outlives this
        // wrapper.
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
