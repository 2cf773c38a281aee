/*
 * Shared base for the Pangle template ads rendered into a container. doLoad builds a slot sized to
 * the container's width and hands it to the subclass's request method. The first returned ad is
 * kept and rendered. A successful render stores its view and reports the ad as loaded. show puts
 * that view in the container, and destroy releases the SDK ad. Subclasses choose only which Pangle
 * load call is used.
 */
package org.nordaren.easyads.normal.csj

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.AdOption

/**
 * A Pangle template ad rendered into the container: the banner and the feed.
 */
internal abstract class PangleExpressAd<O : AdOption<*>>(
    activity: ComponentActivity,
    private val container: ViewGroup,
    option: O,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<O, AdResultListener>(activity, option, app, listener) {

    private var expressAd: TTNativeExpressAd? = null
    private var adView: View? = null

    /**
     * Implemented by each subclass with one SDK load call; the listener passed in must receive the
     * results.
     */
    protected abstract fun request(adNative: TTAdNative, slot: AdSlot, listener: TTAdNative.NativeExpressAdListener)

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // The accepted width is the container's width in pixels, so a 720 px wide container
            // asks for 720. A container that is not yet laid out gives 0.
            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(container.width.toFloat(), 0f)
                .build()
            request(TTAdSdk.getAdManager().createAdNative(activity), slot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    EasyAds.logger.logWarn("$adTag onError $code $message")
                    notifyLoadFailed()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty list is reported as a load failure at once.
                    val ad = ads.firstOrNull() ?: return notifyLoadFailed()
                    // The ad is kept before rendering so destroy can release it even when
                    // rendering never finishes.
                    expressAd = ad
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            EasyAds.logger.logInfo("$adTag onAdClicked")
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            listener?.onAdExposed(this@PangleExpressAd)
                        }

                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            // A render failure is reported as an ad error, and adView stays null,
                            // so show does nothing.
                            listener?.onAdError(this@PangleExpressAd, msg)
                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            adView = view
                            // Loaded is reported only after rendering, so show always has a view
                            // to insert.
                            notifyLoaded()
                        }
                    })
                    ad.render()
                }
            })
        }
    }

    override fun show() {
        // Without a rendered view there is nothing to insert, and the call returns.
        val view = adView ?: return
        if (isReady()) showIn(container, view)
    }

    override fun destroy() {
        super.destroy()
        // Destroys the SDK ad, then drops both references.
        expressAd?.destroy()
        expressAd = null
        adView = null
    }
}
