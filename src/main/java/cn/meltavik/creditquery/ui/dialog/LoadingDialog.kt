package cn.meltavik.creditquery.ui.dialog

import android.app.Activity

import app.dialog.LoadingDialog as LoadingDialogView

import org.nordaren.easyads.LoadingMask

/**
 * Adapts an app.dialog.LoadingDialog built on the activity to LoadingMask by forwarding show and dismiss.
 */
class LoadingDialog(activity: Activity) : LoadingMask {
    private val loadDialog = LoadingDialogView(activity)
    override fun dismiss() {
        loadDialog.dismiss()
    }

    override fun show() {
        loadDialog.show()
    }
}
