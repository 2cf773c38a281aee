package cn.meltavik.creditquery.ui.dialog

import android.app.Activity

import app.dialog.LoadingDialog as LoadingDialogView

import org.nordaren.easyads.AdDisplay

/**
 * Adapts an app.dialog.LoadingDialog built on the activity to AdDisplay by forwarding show and dismiss.
 */
class LoadingDialog(activity: Activity) : AdDisplay {
    private val loadDialog = LoadingDialogView(activity)
    override fun dismiss() {
        loadDialog.dismiss()
    }

    override fun show() {
        loadDialog.show()
    }
}
