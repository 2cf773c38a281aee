/*
 * Base for concrete ads that keeps only a weak reference to its activity and can observe that
 * activity's lifecycle. Callers must call registerLifecycle for the callbacks to arrive, and
 * unregisterLifecycle to stop them. Each callback logs the subclass name through LifecycleLogger
 * with EasyAds.logger. On destroy the activity reference is cleared, so the activity getter
 * returns null afterwards.
 */
package org.nordaren.easyads.base

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.EasyAds

internal abstract class BaseAd(
    activity: ComponentActivity,
    var eventListener: AdEventListener?,
) : Ad, DefaultLifecycleObserver {

    /**
     * A weak reference keeps this ad from holding the activity in memory, so every use of activity
     * must handle null.
     */
    private val activityRef = WeakReference(activity)
    protected var isLoading = false
    var timeout: Long = 4000L
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    protected val handler = Handler(Looper.getMainLooper())

    init {
        // This runs inside the base constructor, so the listener receives this object before any
        // subclass's own properties are set.
        eventListener?.onAdReady(this)
    }

    protected val activity: ComponentActivity?
        get() = activityRef.get()

    fun registerLifecycle() {
        activity?.lifecycle?.addObserver(this)
    }

    fun unregisterLifecycle() {
        activity?.lifecycle?.removeObserver(this)
    }

    protected val tagName: String
        get() = javaClass.simpleName

    /**
     * Overrides must call super so the lifecycle log line is still written; onDestroy relies on
     * this to clear the reference.
     */
    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
        val logger = EasyAds.logger
        LifecycleLogger.log(StringBuilder(), tagName, " onCreate", logger)
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        val logger = EasyAds.logger
        LifecycleLogger.log(StringBuilder(), tagName, " onStart", logger)
    }

    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
        val logger = EasyAds.logger
        LifecycleLogger.log(StringBuilder(), tagName, " onResume", logger)
    }

    @CallSuper
    override fun onPause(owner: LifecycleOwner) {
        val logger = EasyAds.logger
        LifecycleLogger.log(StringBuilder(), tagName, " onPause", logger)

    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        val logger = EasyAds.logger
        LifecycleLogger.log(StringBuilder(), tagName, " onStop", logger)
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        val logger = EasyAds.logger
        LifecycleLogger.log(StringBuilder(), tagName, " onDestroy", logger)
        // After this, registerLifecycle and unregisterLifecycle do nothing, because activity is
        // null.
        activityRef.clear()
    }
}
