package org.nordaren.easyads.normal

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.base.BaseAd
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.AdOption

/**
 * Base of the per-network ads. It finds the enabled code of its ad type in the network's app, keeps the load
 * timeout and the result listener, and reports to the adapter's listener: onAdLoaded when the ad loaded,
 * onAdClicked when it served (on load; for a rewarded ad, at its reward), onAdSkipped when it failed to load,
 * onAdShown, onAdExposed and onAdClosed as it shows. A timeout reports false to the result listener.
 */
internal abstract class NormalAd<O : AdOption<*>, L : AdResultListener>(
    activity: ComponentActivity,
    val option: O,
    val app: NormalAdApp,
    listener: AdEventListener?,
) : BaseAd(activity, listener) {

    companion object {
        const val TYPE_SPLASH = "splash"
        const val TYPE_BANNER = "banner"
        const val TYPE_FEED = "feed"
        const val TYPE_INTERSTITIAL = "interstitial"
        const val TYPE_FULL_VIDEO = "full_video"
        const val TYPE_REWARD = "reward"
    }

    /**
     * The type of the codes this ad loads, one of the TYPE_ constants.
     */
    protected abstract val adType: String

    var isLoaded = false
        protected set
    var isDisposed = false
        protected set
    var isShowing = false

    protected var resultListener: L? = null

    /**
     * The loading mask the option carries, shown while the ad loads.
     */
    protected open val mask: AdDisplay?
        get() = null

    val listener: AdEventListener?
        get() = eventListener

    val adTag: String
        get() = "[${app.sdkName}] $tagName"

    private val timeoutTask = Runnable { onTimeout() }

    fun setTimeoutMillis(millis: Long) {
        timeout = millis
    }

    fun setListener(listener: L) {
        resultListener = listener
    }

    override fun load() {
        registerLifecycle()
        doLoad()
    }

    protected abstract fun doLoad()

    /**
     * Runs block with the activity and the id of the enabled code of this ad type at the given priority (the first
     * one when there is none at that place). Without an activity or a code the load fails at once.
     */
    fun loadAd(priority: Int, block: (ComponentActivity, String) -> Unit) {
        val activity = activity
        val codes = app.codeList.orEmpty().filter { it.type == adType && it.enabled == true }
        val code = codes.getOrNull(priority) ?: codes.firstOrNull()
        if (activity == null || isDisposed || code == null) {
            EasyAds.logger.logWarn("$adTag has no $adType code")
            notifyLoadFailed()
            return
        }
        isLoading = true
        mask?.show()
        block(activity, code.id)
    }

    fun startTimeout() {
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, timeout)
    }

    fun cancelTimeout() {
        handler.removeCallbacks(timeoutTask)
    }

    fun resetState() {
        isLoaded = false
        isShowing = false
    }

    /**
     * The ad loaded. Any ad but a rewarded one has served with that; the ad shows unless the option preloads it.
     */
    fun notifyLoaded() {
        isLoading = false
        isLoaded = true
        cancelTimeout()
        mask?.dismiss()
        listener?.onAdLoaded(this)
        if (adType != TYPE_REWARD) {
            notifyClicked()
        }
        if (!option.preload) {
            show()
        }
    }

    /**
     * The ad served: the adapter's listener reports success.
     */
    fun notifyClicked() {
        isLoaded = true
        listener?.onAdClicked(this)
    }

    fun notifyLoadFailed() {
        isLoading = false
        cancelTimeout()
        mask?.dismiss()
        listener?.onAdSkipped(this)
        release()
    }

    fun notifyShown() {
        isShowing = true
        listener?.onAdShown(this)
    }

    fun notifyClosed() {
        isShowing = false
        listener?.onAdClosed(this)
        listener?.onAdDismissed(this)
    }

    /**
     * A rewarded ad closed: before its reward the listener hears onAdRewarded (not watched to the end).
     */
    fun notifyRewardClosed(rewarded: Boolean) {
        val listener = listener
        if (!rewarded && listener is ExtendedAdListener) {
            isShowing = false
            listener.onAdRewarded(this)
        } else {
            notifyClosed()
        }
    }

    protected open fun onTimeout() {
        EasyAds.logger.logWarn("$adTag timed out")
        mask?.dismiss()
        resultListener?.onResult(this, false)
        destroy()
    }

    /**
     * Puts the ad's view in the container in place of what it held.
     */
    protected fun showIn(container: ViewGroup, view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        notifyShown()
    }

    fun release() {
        isDisposed = true
        isLoading = false
        cancelTimeout()
        unregisterLifecycle()
    }

    override fun isReady(): Boolean = isLoaded && !isDisposed

    override fun destroy() {
        release()
    }
}
