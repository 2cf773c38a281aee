package org.nordaren.easyads.utils

import android.os.Handler
import android.os.Looper
import org.nordaren.easyads.EasyAds

/**
 * Where the ad code runs its work: on the main thread, or on EasyAds' executor.
 */
internal object AdThreadUtils {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs block at once on the main thread, or posts it there from any other thread.
     */
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post(block)
        }
    }

    fun post(block: () -> Unit) {
        handler.post(block)
    }

    fun execute(block: () -> Unit) {
        EasyAds.executor.execute(block)
    }
}
