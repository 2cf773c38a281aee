/*
 * Loads a Kuaishou interstitial and shows it once on the activity. The code id is parsed into a
 * scene, and the first returned ad is kept. Its listener maps show to notifyShown plus exposure,
 * and close to notifyClosed; then notifyLoaded runs. A shown flag, set before the SDK call and
 * checked by isReady, limits each loaded ad to one display.
 */
package org.nordaren.easyads.normal.ks

import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.InterstitialAdOption
import com.kwad.sdk.api.KsInterstitialAd as KsSdkInterstitialAd

/**
 * Kuaishou interstitial ad.
 */
internal class KsInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<InterstitialAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_INTERSTITIAL

    private var interstitialAd: KsSdkInterstitialAd? = null
    /**
     * Not cleared in this class, so isReady stays false after the first show.
     */
    private var shown = false

    override fun doLoad() {
        loadAd(option.priority ?: 0) { _, codeId ->
            startTimeout()
            // Non-numeric code ids give 0L; "42" gives 42L.
            val scene = KsScene.Builder(codeId.toLongOrNull() ?: 0L).build()
            KsAdSDK.getLoadManager().loadInterstitialAd(scene, object : KsLoadManager.InterstitialAdListener {
                override fun onError(code: Int, msg: String?) {
                    EasyAds.logger.logWarn("$adTag onError $code $msg")
                    notifyLoadFailed()
                }

                override fun onInterstitialAdLoad(ads: List<KsSdkInterstitialAd>) {
                    val ad = ads.firstOrNull() ?: return notifyLoadFailed()
                    interstitialAd = ad
                    ad.setAdInteractionListener(object : KsSdkInterstitialAd.AdInteractionListener {
                        override fun onAdClicked() {
                            EasyAds.logger.logInfo("$adTag onAdClicked")
                        }

                        override fun onAdShow() {
                            notifyShown()
                            listener?.onAdExposed(this@KsInterstitialAd)
                        }

                        // The close is taken from onAdClosed while onPageDismiss stays empty, so
                        // the close is reported once.
                        override fun onAdClosed() {
                            notifyClosed()
                        }

                        override fun onPageDismiss() {
                        }

                        override fun onVideoPlayEnd() {
                        }

                        override fun onSkippedAd() {
                            EasyAds.logger.logInfo("$adTag onSkippedAd")
                        }
                    })
                    notifyLoaded()
                }
            })
        }
    }

    override fun isReady(): Boolean = super.isReady() && interstitialAd != null && !shown

    override fun show() {
        val activity = activity ?: return
        if (!isReady()) return
        // The flag is set before the SDK call, so a second show during that call is refused.
        shown = true
        // Plays with the default play configuration; sound is not set from the option here.
        interstitialAd?.showInterstitialAd(activity, KsVideoPlayConfig.Builder().build())
    }

    override fun destroy() {
        super.destroy()
        interstitialAd = null
    }
}
