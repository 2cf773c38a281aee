package cn.meltavik.creditquery.ui.dialog

import android.app.Activity

import b.a_2

import org.nordaren.easyads.LoadingMask

/**
 * Adapts an a_2 built on the activity to LoadingMask by forwarding show and dismiss.
 */
class LoadingDialog(activity: Activity) : LoadingMask {
    private val loadDialog = a_2(activity)
    override fun dismiss() {
        loadDialog.dismiss()
    }

    override fun show() {
        loadDialog.show()
    }
}
