/*
 * Shows a BeiZi splash ad in the container and ends it through NormalSplashAd. On load the ad is
 * marked as served with notifyClicked. It shows at once unless the option asks to preload, in
 * which case the caller calls show later. When it appears, the timeout is cancelled and exposure
 * is reported. Closing reports closed and then calls finishSplash.
 */
package org.nordaren.easyads.normal.beizi

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.beizi.fusion.AdListener
import com.beizi.fusion.SplashAd
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalSplashAd
import org.nordaren.easyads.option.SplashAdOption

/**
 * BeiZi splash ad, shown in the container.
 */
internal class BeiZiSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalSplashAd(activity, container, option, app, listener) {

    private var splashAd: SplashAd? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // Runs on every load attempt, before the new SplashAd object is created.
            resetState()
            // Loading asks for the container's current width and height in pixels, so the
            // container should already be laid out.
            splashAd = SplashAd(activity, null, codeId, object : AdListener {
                override fun onAdLoaded() {
                    // With preload set, loading stops here and the splash waits for an explicit
                    // show call.
                    notifyClicked()
                    if (!option.preload) show()
                }

                override fun onAdShown() {
                    // Cancelling the timeout once the splash is on screen keeps onTimeout from
                    // ending a splash that is already being viewed.
                    cancelTimeout()
                    notifyShown()
                    listener?.onAdExposed(this@BeiZiSplashAd)
                }

                override fun onAdFailedToLoad(code: Int) {
                    EasyAds.logger.logWarn("$adTag onAdFailedToLoad $code")
                    notifyLoadFailed()
                }

                override fun onAdClosed() {
                    listener?.onAdClosed(this@BeiZiSplashAd)
                    // finishSplash tells the finish listener at most once, even if close fires
                    // again.
                    finishSplash()
                }

                override fun onAdTick(millisUntilFinished: Long) {
                }

                override fun onAdClicked() {
                    EasyAds.logger.logInfo("$adTag onAdClicked")
                }
            }, option.timeoutMillis).also { it.loadAd(container.width, container.height) }
        }
    }

    override fun show() {
        // Checking !isShowing keeps a second call from showing the splash again while it is marked
        // as on screen. finishSplash clears that flag.
        if (isReady() && !isShowing) splashAd?.show(container)
    }

    override fun destroy() {
        // Cleanup uses release, then cancels the SDK ad only while an activity is still held.
        release()
        activity?.let { splashAd?.cancel(it) }
        splashAd = null
    }
}
