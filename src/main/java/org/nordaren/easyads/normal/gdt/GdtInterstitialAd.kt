/*
 * Loads and shows a GDT unified interstitial and defines the listener that maps GDT interstitial
 * events onto NormalAd notifications. doLoad creates the SDK ad with a GdtScreenListener bound to
 * this ad and starts loading. isReady adds the SDK validity check, and show calls the SDK without
 * an activity. GdtFullVideoAd reuses GdtScreenListener for its full-screen form, so both classes
 * report load, show, exposure and close the same way.
 */
package org.nordaren.easyads.normal.gdt

import androidx.activity.ComponentActivity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.InterstitialAdOption

/**
 * GDT interstitial ad.
 */
internal class GdtInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<InterstitialAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_INTERSTITIAL

    private var interstitialAD: UnifiedInterstitialAD? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            interstitialAD = UnifiedInterstitialAD(activity, codeId, GdtScreenListener(this)).also { it.loadAD() }
        }
    }

    /**
     * isValid == true also yields false while interstitialAD is null.
     */
    override fun isReady(): Boolean = super.isReady() && interstitialAD?.isValid == true

    override fun show() {
        // show takes no activity here; the SDK ad was built with one in doLoad.
        if (isReady()) interstitialAD?.show()
    }

    override fun destroy() {
        super.destroy()
        interstitialAD?.destroy()
        interstitialAD = null
    }

    /**
     * Events of a GDT interstitial or full-screen video, told to the ad's listener.
     */
    class GdtScreenListener(private val ad: NormalAd<*, *>) : UnifiedInterstitialADListener {
        /**
         * Receipt alone counts as loaded; there is no separate render step.
         */
        override fun onADReceive() {
            ad.notifyLoaded()
        }

        override fun onNoAD(error: AdError) {
            EasyAds.logger.logWarn("${ad.adTag} onNoAD ${error.errorCode} ${error.errorMsg}")
            ad.notifyLoadFailed()
        }

        /**
         * Opening marks the ad shown; exposure is reported separately in onADExposure.
         */
        override fun onADOpened() {
            ad.notifyShown()
        }

        override fun onADExposure() {
            ad.listener?.onAdExposed(ad)
        }

        override fun onADClicked() {
            EasyAds.logger.logInfo("${ad.adTag} onADClicked")
        }

        override fun onADClosed() {
            // Closing goes through the base notifyClosed for both the interstitial and the
            // full-screen video.
            ad.notifyClosed()
        }
    }
}
