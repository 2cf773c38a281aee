/*
 * Fetches a GDT splash and lets the SDK display it directly in the container. doLoad resets the
 * splash state, starts the timeout, creates the SDK splash with the option's timeout and calls
 * fetchAndShowIn. Loading and showing are therefore one step, and show has nothing to do. A load
 * calls notifyClicked, presentation calls notifyShown, exposure cancels the timeout, and dismissal
 * reports onAdClosed before finishSplash.
 */
package org.nordaren.easyads.normal.gdt

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalSplashAd
import org.nordaren.easyads.option.SplashAdOption

/**
 * GDT splash ad, fetched and shown in the container.
 */
internal class GdtSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalSplashAd(activity, container, option, app, listener) {

    private var splashAD: SplashAD? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            resetState()
            splashAD = SplashAD(activity, codeId, object : SplashADListener {
                override fun onADLoaded(expireTimestamp: Long) {
                    notifyClicked()
                }

                override fun onADPresent() {
                    notifyShown()
                }

                override fun onADExposure() {
                    // The timeout stops at exposure, not at load or presentation.
                    cancelTimeout()
                    listener?.onAdExposed(this@GdtSplashAd)
                }

                override fun onADClicked() {
                    EasyAds.logger.logInfo("$adTag onADClicked")
                }

                override fun onADDismissed() {
                    listener?.onAdClosed(this@GdtSplashAd)
                    finishSplash()
                }

                override fun onNoAD(error: AdError) {
                    EasyAds.logger.logWarn("$adTag onNoAD ${error.errorCode} ${error.errorMsg}")
                    notifyLoadFailed()
                }
            }, option.timeoutMillis.toInt()).also { it.fetchAndShowIn(container) }
        }
    }

    /**
     * Left empty because fetchAndShowIn already shows the ad.
     */
    override fun show() {
    }

    override fun destroy() {
        // release is used in place of super.destroy, and then the SDK splash is destroyed.
        release()
        splashAD?.destroy()
        splashAD = null
    }
}
