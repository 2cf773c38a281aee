/*
 * Wraps BeiZi's interstitial ad. doLoad creates the SDK object with a listener and
 * option.timeoutMillis, then starts loading. Its callbacks report loaded, shown with exposure,
 * failure and closed, and clicks are only logged. show needs the activity and a ready state in
 * both the base class and the SDK. destroy releases the SDK object.
 */
package org.nordaren.easyads.normal.beizi

import androidx.activity.ComponentActivity
import com.beizi.fusion.InterstitialAd
import com.beizi.fusion.InterstitialAdListener
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.InterstitialAdOption

/**
 * BeiZi interstitial ad.
 */
internal class BeiZiInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<InterstitialAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_INTERSTITIAL

    private var interstitialAd: InterstitialAd? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // The SDK gets the same timeout value the option carries; the wrapper's own timeout
            // runs alongside it.
            interstitialAd = InterstitialAd(activity, codeId, object : InterstitialAdListener {
                override fun onAdLoaded() {
                    notifyLoaded()
                }

                override fun onAdShown() {
                    notifyShown()
                    listener?.onAdExposed(this@BeiZiInterstitialAd)
                }

                override fun onAdFailed(code: Int) {
                    EasyAds.logger.logWarn("$adTag onAdFailed $code")
                    notifyLoadFailed()
                }

                override fun onAdClosed() {
                    notifyClosed()
                }

                override fun onAdClick() {
                    EasyAds.logger.logInfo("$adTag onAdClick")
                }
            }, option.timeoutMillis).also { it.loadAd() }
        }
    }

    /**
     * Relies on the SDK's isLoaded flag. A null interstitialAd gives false.
     */
    override fun isReady(): Boolean = super.isReady() && interstitialAd?.isLoaded == true

    override fun show() {
        // The SDK needs an activity to show; without one the call does nothing.
        val activity = activity ?: return
        if (isReady()) interstitialAd?.showAd(activity)
    }

    override fun destroy() {
        super.destroy()
        // Destroys the SDK ad before dropping the reference.
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
