package org.nordaren.easyads.normal

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.SplashAdOption

/**
 * Base of the per-network splash ads, shown in a container. The ad served once it loaded (notifyClicked); the
 * splash is over when finishSplash runs, which tells the finish listener.
 */
internal abstract class NormalSplashAd(
    activity: ComponentActivity,
    val container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<SplashAdOption, AdFinishListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_SPLASH

    /**
     * The splash view the network handed over, if it keeps one.
     */
    var cachedView: View? = null

    private var finished = false

    /**
     * Ends the splash: the finish listener hears it once.
     */
    fun finishSplash() {
        cancelTimeout()
        if (finished) return
        finished = true
        isShowing = false
        resultListener?.onFinish()
    }

    /**
     * A splash that loaded but did not finish in time ends; one that did not load fails.
     */
    override fun onTimeout() {
        if (isLoaded) {
            finishSplash()
        } else {
            super.onTimeout()
        }
    }
}
