/*
 * Loads a GDT unified banner and places its view in the container. doLoad starts the timeout and
 * creates the banner view with a listener that maps these events: receipt to notifyLoaded, no ad
 * to notifyLoadFailed, exposure to the listener, and close to notifyClosed. It then starts the
 * load on the new view. show adds the view through the base showIn only when the base reports
 * ready, and destroy releases the SDK view after the base cleanup.
 */
package org.nordaren.easyads.normal.gdt

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.RefreshAdOption

/**
 * GDT banner ad in the container.
 */
internal class GdtBannerAd(
    activity: ComponentActivity,
    private val container: ViewGroup,
    option: RefreshAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<RefreshAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_BANNER

    private var bannerView: UnifiedBannerView? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // The banner view also acts as the loader; it is kept so show can place it and destroy
            // can release it.
            bannerView = UnifiedBannerView(activity, codeId, object : UnifiedBannerADListener {
                override fun onADReceive() {
                    notifyLoaded()
                }

                override fun onNoAD(error: AdError) {
                    EasyAds.logger.logWarn("$adTag onNoAD ${error.errorCode} ${error.errorMsg}")
                    notifyLoadFailed()
                }

                override fun onADExposure() {
                    listener?.onAdExposed(this@GdtBannerAd)
                }

                override fun onADClicked() {
                    EasyAds.logger.logInfo("$adTag onADClicked")
                }

                override fun onADClosed() {
                    notifyClosed()
                }
            }).also { it.loadAD() }
        }
    }

    override fun show() {
        // Without a view, no load has created one yet, so show does nothing.
        val view = bannerView ?: return
        if (isReady()) showIn(container, view)
    }

    override fun destroy() {
        super.destroy()
        // The SDK view is destroyed after the base cleanup and then dropped.
        bannerView?.destroy()
        bannerView = null
    }
}
