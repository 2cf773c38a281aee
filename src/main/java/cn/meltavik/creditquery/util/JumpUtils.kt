/*
 * Opens app screens but skips any whose activity class a_2.h().getActivity already returns, so a
 * second copy is not launched. Each navigation helper builds an explicit Intent and passes it to
 * startActivity(Context, Intent). That method reads the target class name from the intent's
 * component and silently drops intents that have no component.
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
import cn.wandersnail.commons.base.a_2
import cn.wandersnail.commons.util.t0

object JumpUtils {
    fun goLogin(context: Context) {
        var c = context
        val intent = Intent(context, LoginActivity::class.java)
        val isActivity = context is Activity
        var target: Context? = if (isActivity) context else a_2.h().k()
        if (!isActivity) {
            target = t0.d(context)
        }
        // A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
        // an activity from outside an activity. An Activity context launches into its own task.
        if (!isActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            c = target!!
        }
        startActivity(c, intent)
    }

    /**
     * Handles the context and flag the same way as goLogin, but targets MainActivity.
     */
    fun goMain(context: Context) {
        var c = context
        val intent = Intent(context, MainActivity::class.java)
        val isActivity = context is Activity
        var target: Context? = if (isActivity) context else a_2.h().k()
        if (!isActivity) {
            target = t0.d(context)
        }
        if (!isActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            c = target!!
        }
        startActivity(c, intent)
    }

    /**
     * Does nothing while a SplashActivity is present. Otherwise it opens SplashAdActivity with the
     * flag under "show_custom_splash_only", and that launch is itself skipped if a
     * SplashAdActivity already exists.
     */
    fun goSplashAd(context: Context, showCustomSplashOnly: Boolean = false) {
        val activity = a_2.h().getActivity(SplashActivity::class.java.name)
        if (activity != null) return
        startActivity(context, Intent(context, SplashAdActivity::class.java).apply {
            putExtra("show_custom_splash_only", showCustomSplashOnly)
        })
    }

    fun goWebView(context: Context, url: String, title: String, canOpenInBrowser: Boolean = false) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        // These extra keys must match the ones WebViewActivity reads.
        intent.putExtra("can_open_in_browser", canOpenInBrowser)
        startActivity(context, intent)
    }

    /**
     * Builds the Intent from cls itself, so the duplicate check uses cls.name directly.
     */
    fun startActivity(context: Context, cls: Class<*>) {
        if (a_2.h().getActivity(cls.name) == null) {
            context.startActivity(Intent(context, cls))
        }
    }

    /**
     * The duplicate check also applies here. If the target is already present, no request is made
     * and no result arrives for requestCode.
     */
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        val cls = intent.component?.className
        if (cls != null) {
            if (a_2.h().getActivity(cls) == null) {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    fun startActivity(context: Context, intent: Intent) {
        val cls = intent.component?.className
        if (cls != null) {
            if (a_2.h().getActivity(cls) == null) {
                context.startActivity(intent)
            }
        }
    }

    fun startActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int) {
        val cls = intent.component?.className
        if (cls != null) {
            if (a_2.h().getActivity(cls) == null) {
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

}
