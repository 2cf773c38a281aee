/*
 * Loads a GDT unified interstitial in its full-screen form and shows it on the activity. Its SDK
 * events go through GdtInterstitialAd.GdtScreenListener, the same mapping the plain interstitial
 * uses. Readiness also requires the SDK ad to report itself valid, and mask comes from the
 * option's listener.
 */
package org.nordaren.easyads.normal.gdt

import androidx.activity.ComponentActivity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.RewardAdOption

/**
 * GDT full-screen video ad (the full-screen form of its interstitial).
 */
internal class GdtFullVideoAd(
    activity: ComponentActivity,
    option: RewardAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<RewardAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FULL_VIDEO

    override val mask: AdDisplay?
        get() = option.listener

    private var videoAD: UnifiedInterstitialAD? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // loadFullScreenAD selects the full-screen variant; it is paired with showFullScreenAD
            // in show.
            videoAD = UnifiedInterstitialAD(activity, codeId, GdtInterstitialAd.GdtScreenListener(this))
                .also { it.loadFullScreenAD() }
        }
    }

    /**
     * isValid == true also yields false while videoAD is still null.
     */
    override fun isReady(): Boolean = super.isReady() && videoAD?.isValid == true

    override fun show() {
        val activity = activity ?: return
        // Without an activity there is nothing to show on, so show returns early.
        if (isReady()) videoAD?.showFullScreenAD(activity)
    }

    override fun destroy() {
        super.destroy()
        videoAD?.destroy()
        videoAD = null
    }
}
