/*
 * Loads one GDT native express (template) ad and shows its rendered view in the container. The
 * load callback keeps the first view and renders it. The ad counts as loaded only when rendering
 * succeeds, so notifyLoaded follows onRenderSuccess rather than onADLoaded. An empty result or a
 * no-ad response ends in notifyLoadFailed, while a render failure goes straight to the listener's
 * onAdError. show uses the base showIn once the ad is ready, and destroy releases the view.
 */
package org.nordaren.easyads.normal.gdt

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.SkipAdOption

/**
 * GDT template feed ad, rendered into the container.
 */
internal class GdtFeedAd(
    activity: ComponentActivity,
    private val container: ViewGroup,
    option: SkipAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<SkipAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FEED

    private var adView: NativeExpressADView? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // Full width with automatic height, so the template follows the container's width.
            val size = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
            // Only the rendered view is kept; the NativeExpressAD loader itself is not stored.
            NativeExpressAD(activity, size, codeId, object : NativeExpressAD.NativeExpressADListener {
                override fun onADLoaded(views: List<NativeExpressADView>) {
                    // An empty list fails the load; notifyLoadFailed returns Unit, so its call can
                    // serve as the early return.
                    val view = views.firstOrNull() ?: return notifyLoadFailed()
                    adView = view
                    // The view is stored before rendering, so show can find it once
                    // onRenderSuccess marks the ad loaded.
                    view.render()
                }

                override fun onNoAD(error: AdError) {
                    EasyAds.logger.logWarn("$adTag onNoAD ${error.errorCode} ${error.errorMsg}")
                    notifyLoadFailed()
                }

                override fun onRenderSuccess(view: NativeExpressADView) {
                    notifyLoaded()
                }

                override fun onRenderFail(view: NativeExpressADView) {
                    // A render failure is reported only through onAdError; notifyLoadFailed is not
                    // called on this path.
                    listener?.onAdError(this@GdtFeedAd, "render failed")
                }

                override fun onADExposure(view: NativeExpressADView) {
                    listener?.onAdExposed(this@GdtFeedAd)
                }

                override fun onADClicked(view: NativeExpressADView) {
                    EasyAds.logger.logInfo("$adTag onADClicked")
                }

                override fun onADClosed(view: NativeExpressADView) {
                    notifyClosed()
                }
            }).loadAD(1)
        }
    }

    override fun show() {
        val view = adView ?: return
        if (isReady()) showIn(container, view)
    }

    override fun destroy() {
        super.destroy()
        adView?.destroy()
        adView = null
    }
}
