package app.dialog

import android.app.Activity
import android.widget.TextView
import androidx.core.view.isVisible
import cn.meltavik.creditquery.R
import com.github.widget.dialog.BaseDialog

/**
 * A small spinner dialog with an optional message, shown while work is in progress.
 */
class LoadingDialog(activity: Activity) :
    BaseDialog<LoadingDialog>(activity, R.layout.loading_dialog, 0) {
    private val messageView = view.findViewById<TextView>(R.id.tvMessage)

    fun setMessageText(text: String): LoadingDialog {
        messageView.text = text
        messageView.isVisible = text.isNotEmpty()
        return this
    }
}
