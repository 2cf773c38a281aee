package org.nordaren.easyads.utils

import android.app.Activity

/**
 * Screen size in pixels, as the activity's display metrics give it.
 */
internal object ScreenUtils {
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
