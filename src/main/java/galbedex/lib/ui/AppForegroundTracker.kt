/*
 * Watches activity lifecycle events to tell when the whole app leaves and re-enters the
 * foreground, and announces each transition by posting plain string events on the default
 * EventBus. onActivityStopped marks the app inactive and stamps the time only once ActivityTracker
 * reports nothing in the foreground. The next onActivityResumed posts the foreground event, plus a
 * splash-ad event when mkmp allows ads and more than five minutes have passed.
 */
package galbedex.lib.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.github.commons.base.ActivityTracker

import galbedex.lib.MKMP

import org.greenrobot.eventbus.EventBus

class AppForegroundTracker(private val mkmp: MKMP) : Application.ActivityLifecycleCallbacks {
    /**
     * Starts true so the first resume at launch posts no foreground or splash event.
     */
    private var active = true
    private var backgroundTimestamp: Long = 0


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        if (!active) {
            // Show the splash ad again after more than five minutes in the background
            if (mkmp.canShowAd() && System.currentTimeMillis() - backgroundTimestamp > 5 * 60 * 1000L) {
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_SHOW_SPLASH_AD")
            }
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_ENTER_FOREGROUND")
        }
        // The gap check above reads the stamp from onActivityStopped before this overwrites it.
        // For example, a stop at 0 and a resume at 360000 ms gives 360000 > 300000, so the splash
        // event is posted.
        backgroundTimestamp = System.currentTimeMillis()
        active = true
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // If one activity stops while another is still shown, nothing changes here.
        if (!ActivityTracker.getInstance().isForeground()) {
            active = false
            backgroundTimestamp = System.currentTimeMillis()
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
