/*
 * Loads a BeiZi feed ad and puts its view in the container. The SDK hands back the view on load.
 * That view is stored and the ad is reported loaded. show places the view in the container. When
 * the SDK reports a close, the view is removed from its parent and closed is reported. destroy
 * releases the SDK object and forgets the view.
 */
package org.nordaren.easyads.normal.beizi

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.beizi.fusion.NativeAd
import com.beizi.fusion.NativeAdListener
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.SkipAdOption

/**
 * BeiZi feed ad, its view put in the container.
 */
internal class BeiZiFeedAd(
    activity: ComponentActivity,
    private val container: ViewGroup,
    option: SkipAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<SkipAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FEED

    private var nativeAd: NativeAd? = null
    /**
     * Set in onAdLoaded and cleared in destroy. show needs it to be non-null.
     */
    private var adView: View? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // option.timeoutMillis is passed to the SDK in addition to the wrapper's own
            // startTimeout. The width requested is the container's current width, so a container
            // 1080 px wide asks for 1080. A container not yet laid out reports 0.
            nativeAd = NativeAd(activity, codeId, object : NativeAdListener {
                override fun onAdLoaded(view: View) {
                    adView = view
                    notifyLoaded()
                }

                override fun onAdShown() {
                    listener?.onAdExposed(this@BeiZiFeedAd)
                }

                override fun onAdFailed(code: Int) {
                    EasyAds.logger.logWarn("$adTag onAdFailed $code")
                    notifyLoadFailed()
                }

                // The view is taken out of the container before closed is reported. adView keeps
                // its reference until destroy.
                override fun onAdClosed() {
                    (adView?.parent as? ViewGroup)?.removeView(adView)
                    notifyClosed()
                }

                override fun onAdClick() {
                    EasyAds.logger.logInfo("$adTag onAdClick")
                }
            }, option.timeoutMillis, 1).also { it.loadAd(container.width.toFloat(), 0f) }
        }
    }

    override fun show() {
        // With no loaded view, show returns without touching the container.
        val view = adView ?: return
        if (isReady()) showIn(container, view)
    }

    override fun destroy() {
        super.destroy()
        // The SDK object is destroyed first, then both references are dropped so show cannot reuse
        // the old view.
        nativeAd?.destroy()
        nativeAd = null
        adView = null
    }
}
