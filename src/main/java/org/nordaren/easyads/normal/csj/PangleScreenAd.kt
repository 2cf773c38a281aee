/*
 * Loads a Pangle full-screen video through the shared NormalAd load path and lets it be shown
 * once. doLoad starts the timeout, builds a slot for the chosen code id and asks the SDK for the
 * ad. On success it keeps the ad, wires the ad's interaction callbacks to the base notify methods,
 * and only then calls notifyLoaded. isReady combines the base check with a held ad and a one-show
 * flag, and show sets that flag before passing the activity to the SDK. adType is not set here, so
 * subclasses supply it and one loader serves both the full-screen video and the interstitial.
 */
package org.nordaren.easyads.normal.csj

import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.AdOption

/**
 * A Pangle full-screen video ad: the full-screen video itself, and the interstitial, which Pangle serves the same
 * way under its own codes.
 */
internal abstract class PangleScreenAd<O : AdOption<*>>(
    activity: ComponentActivity,
    option: O,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<O, AdResultListener>(activity, option, app, listener) {

    private var videoAd: TTFullScreenVideoAd? = null
    /**
     * Set by show and never cleared in this class, so each loaded instance is displayed at most
     * once and isReady turns false after the first show.
     */
    private var shown = false

    override fun doLoad() {
        // A missing priority counts as 0.
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            val slot = AdSlot.Builder().setCodeId(codeId).build()
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        EasyAds.logger.logWarn("$adTag onError $code $message")
                        notifyLoadFailed()
                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        videoAd = ad
                        // The interaction listener is attached before notifyLoaded, so show and
                        // close events are routed even if the caller shows the ad as soon as the
                        // load is reported.
                        ad.setFullScreenVideoAdInteractionListener(
                            object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                // Opening the ad marks it shown in the base and also reports an
                                // exposure to the listener.
                                override fun onAdShow() {
                                    notifyShown()
                                    listener?.onAdExposed(this@PangleScreenAd)
                                }

                                override fun onAdVideoBarClick() {
                                    EasyAds.logger.logInfo("$adTag onAdVideoBarClick")
                                }

                                override fun onAdClose() {
                                    notifyClosed()
                                }

                                override fun onVideoComplete() {
                                }

                                override fun onSkippedVideo() {
                                    EasyAds.logger.logInfo("$adTag onSkippedVideo")
                                }
                            })
                        notifyLoaded()
                    }

                    // Readiness follows onFullScreenVideoAdLoad rather than caching, so this
                    // callback is left empty.
                    override fun onFullScreenVideoCached() {
                    }
                })
        }
    }

    override fun isReady(): Boolean = super.isReady() && videoAd != null && !shown

    override fun show() {
        val activity = activity ?: return
        if (!isReady()) return
        // The flag is set before the SDK call, so a repeated show during that call finds isReady
        // false and returns.
        shown = true
        videoAd?.showFullScreenVideoAd(activity)
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped; isReady is false afterwards because videoAd is null.
        videoAd = null
    }
}
