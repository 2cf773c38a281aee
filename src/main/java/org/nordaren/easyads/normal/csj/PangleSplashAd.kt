/*
 * Loads a Pangle splash sized to the container and places the rendered splash view in it. doLoad
 * resets the splash state, starts the timeout and requests the ad with the option's timeout. The
 * load-success callback only logs; the ad is taken up on render success, where the ad and its view
 * are stored in splashAd and the base's cachedView. After the show and close callbacks are wired
 * it calls notifyClicked and, unless preload is set, shows the ad at once; with preload, the
 * caller's later show does it. Close reports onAdClosed to the listener and then calls
 * finishSplash.
 */
package org.nordaren.easyads.normal.csj

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalSplashAd
import org.nordaren.easyads.option.SplashAdOption

/**
 * Pangle splash ad, shown in the container once rendered.
 */
internal class PangleSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalSplashAd(activity, container, option, app, listener) {

    private var splashAd: CSJSplashAd? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            resetState()
            // The accepted size is the container's current pixel size; a container that has not
            // been laid out yet reports 0 by 0.
            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(container.width.toFloat(), container.height.toFloat())
                .build()
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                    EasyAds.logger.logInfo("$adTag onSplashLoadSuccess")
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    EasyAds.logger.logWarn("$adTag onSplashLoadFail ${error.code} ${error.msg}")
                    notifyLoadFailed()
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    splashAd = ad
                    // cachedView belongs to the base splash class; it is filled from the rendered
                    // view here and cleared in destroy.
                    cachedView = ad.splashView
                    ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(ad: CSJSplashAd) {
                            // The timeout is cancelled only once the splash is on screen, so a
                            // slow render still counts against it.
                            cancelTimeout()
                            notifyShown()
                            listener?.onAdExposed(this@PangleSplashAd)
                        }

                        override fun onSplashAdClick(ad: CSJSplashAd) {
                            EasyAds.logger.logInfo("$adTag onSplashAdClick")
                        }

                        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                            listener?.onAdClosed(this@PangleSplashAd)
                            finishSplash()
                        }
                    })
                    notifyClicked()
                    // With preload false the rendered splash is shown immediately; with preload
                    // true it waits for an explicit show.
                    if (!option.preload) show()
                }

                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    EasyAds.logger.logWarn("$adTag onSplashRenderFail ${error.code} ${error.msg}")
                    notifyLoadFailed()
                }
            }, option.timeoutMillis.toInt())
        }
    }

    override fun show() {
        // isShowing keeps the splash view from being placed a second time.
        if (isReady() && !isShowing) splashAd?.showSplashView(container)
    }

    override fun destroy() {
        // release is called in place of super.destroy before the references are cleared.
        release()
        splashAd = null
        cachedView = null
    }
}
