package app.dialog

import android.app.Activity
import org.nordaren.easyads.AdDisplay

/**
 * Lets LoadingDialog serve as AdDisplay by forwarding show and dismiss.
 */
class DialogWrapper(activity: Activity) : AdDisplay {
    private val dialog = LoadingDialog(activity)
    override fun show() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

}
