/*
 * Starts the app's screens while skipping any launch whose target activity ActivityTracker already
 * holds, so repeated calls do not stack duplicates. The login and main helpers add
 * FLAG_ACTIVITY_NEW_TASK when given a non-Activity context. Every path ends in a tracker lookup by
 * class name before startActivity or startActivityForResult is called.
 */
package cn.meltavik.creditquery.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.meltavik.creditquery.ui.WebViewActivity
import cn.meltavik.creditquery.ui.login.LoginActivity
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.ui.splash.SplashActivity
import cn.meltavik.creditquery.ui.splash.SplashAdActivity
import com.github.commons.base.ActivityTracker
import com.github.commons.util.UiUtils

object IntentNavigator {
    fun navigateToLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        val isActivity = context is Activity
        var activity: Context? = if (!isActivity) ActivityTracker.getInstance().topActivity else context
        if (!isActivity) activity = UiUtils.getActivity(context)
        // Android requires a new task when starting from a non-Activity context; with an Activity
        // context the launch stays in the caller's task.
        if (!isActivity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startIfNotRunning(if (isActivity) activity!! else context, intent)
    }

    fun navigateToMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        val isActivity = context is Activity
        var activity: Context? = if (!isActivity) ActivityTracker.getInstance().topActivity else context
        if (!isActivity) activity = UiUtils.getActivity(context)
        if (!isActivity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startIfNotRunning(if (isActivity) activity!! else context, intent)
    }

    fun showSplash(context: Context, showCustomOnly: Boolean = false) {
        // Returns when SplashActivity is tracked, and the later check in startIfNotRunning covers
        // SplashAdActivity itself, so either one being open blocks the launch.
        if (ActivityTracker.getInstance().getActivity(SplashActivity::class.java.name) != null) return
        val intent = Intent(context, SplashAdActivity::class.java).apply {
            // SplashAdActivity.onCreate reads this extra; true makes it show only the custom
            // fragment and skip the ad.
            putExtra("show_custom_splash_only", showCustomOnly)
        }
        startIfNotRunning(context, intent)
    }

    fun openWebView(context: Context, url: String, title: String, canOpenInBrowser: Boolean = false) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            putExtra("can_open_in_browser", canOpenInBrowser)
        }
        startIfNotRunning(context, intent)
    }

    fun startIfNotRunning(context: Context, intent: Intent) {
        // An intent with no explicit component is dropped silently, because there is no class name
        // to look up.
        val className = intent.component?.className ?: return
        if (ActivityTracker.getInstance().getActivity(className) == null) {
            context.startActivity(intent)
        }
    }

    fun startActivityClass(context: Context, cls: Class<*>) {
        // Applies the same guard as startIfNotRunning but builds a bare intent from the class, so
        // no extras or flags can be passed.
        if (ActivityTracker.getInstance().getActivity(cls.name) == null) {
            context.startActivity(Intent(context, cls))
        }
    }

    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        // A skipped launch starts nothing, so the caller gets no result for requestCode.
        val className = intent.component?.className ?: return
        if (ActivityTracker.getInstance().getActivity(className) == null) {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Suppress("DEPRECATION")
    fun startFragmentForResult(fragment: Fragment, intent: Intent, requestCode: Int) {
        val className = intent.component?.className ?: return
        if (ActivityTracker.getInstance().getActivity(className) == null) {
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
