/*
 * Loads a Kuaishou splash ad through the KsAdSDK load manager. Once one arrives, it either shows
 * the ad at once or keeps it for a later show() call when the option asks to preload. doLoad gets
 * a position id through loadAd, starts the timeout and requests the ad. show builds the ad's view
 * with an interaction listener that cancels the timeout on exposure and calls finishSplash on
 * skip, on end or on a show error. The loaded ad and its view stay in splashAd and cachedView
 * until destroy clears both.
 */
package org.nordaren.easyads.normal.ks

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalSplashAd
import org.nordaren.easyads.option.SplashAdOption

/**
 * Kuaishou splash ad, its view put in the container. Kuaishou position ids are numbers.
 */
internal class KsSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    config: AdConfig,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalSplashAd(activity, container, option, app, listener) {

    private var splashAd: KsSplashScreenAd? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { _, codeId ->
            startTimeout()
            resetState()
            // A position id that is not a number falls back to 0L, so "abc" gives 0 and the
            // request is still made.
            val scene = KsScene.Builder(codeId.toLongOrNull() ?: 0L).build()
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
                override fun onError(code: Int, msg: String?) {
                    EasyAds.logger.logWarn("$adTag onError $code $msg")
                    notifyLoadFailed()
                }

                override fun onSplashScreenAdLoad(ad: KsSplashScreenAd) {
                    splashAd = ad
                    notifyClicked()
                    // With preload set, the ad waits in splashAd until show() is called from
                    // outside.
                    if (!option.preload) show()
                }
            })
        }
    }

    override fun show() {
        val activity = activity ?: return
        val ad = splashAd ?: return
        // isShowing is set before the view is built, so a second show() call returns early instead
        // of adding a second view.
        if (!isReady() || isShowing) return
        isShowing = true
        val view = ad.getView(activity, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdClicked() {
                EasyAds.logger.logInfo("$adTag onAdClicked")
            }

            override fun onAdShowError(code: Int, msg: String?) {
                EasyAds.logger.logWarn("$adTag onAdShowError $code $msg")
                finishSplash()
            }

            override fun onAdShowEnd() {
                listener?.onAdClosed(this@KsSplashAd)
                finishSplash()
            }

            override fun onAdShowStart() {
                // Exposure ends the timeout that doLoad started.
                cancelTimeout()
                listener?.onAdExposed(this@KsSplashAd)
            }

            override fun onSkippedAd() {
                listener?.onAdClosed(this@KsSplashAd)
                finishSplash()
            }
        })
        cachedView = view
        showIn(container, view)
    }

    override fun destroy() {
        release()
        (cachedView?.parent as? ViewGroup)?.removeView(cachedView)
        cachedView = null
        splashAd = null
    }
}
