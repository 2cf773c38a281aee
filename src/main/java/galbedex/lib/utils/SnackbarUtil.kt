/*
 * Shows long or short Snackbars on a view, callable from any thread.
 */
package galbedex.lib.utils

import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.android.material.snackbar.Snackbar

/**
 * SnackBar 相关
 */
object SnackbarUtil {
    fun showLong(view: View, text: CharSequence) {
        // On the main thread the Snackbar shows at once. From any other thread the same call is
        // posted to a main-looper Handler, so the method returns before the Snackbar appears.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun showShort(view: View, text: CharSequence) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
