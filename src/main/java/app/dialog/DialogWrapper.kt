package app.dialog

import android.app.Activity
import org.nordaren.easyads.j_2

/**
 * Lets LoadingDialog serve as j_2 by forwarding show and dismiss.
 */
class DialogWrapper(activity: Activity) : j_2 {
    private val dialog = LoadingDialog(activity)
    override fun show() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

}
