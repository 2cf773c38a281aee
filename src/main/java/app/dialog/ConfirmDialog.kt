/*
 * Builds a confirm dialog from the my_alert_dialog layout in which the title, both buttons and the
 * action row start hidden and appear only when their setters fill them. Each setter returns the
 * dialog, so calls can be chained before it is shown. Both buttons share one click listener, which
 * runs the callback stored for the clicked button and then closes the dialog.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cn.meltavik.creditquery.R
import com.github.commons.util.UiUtils
import com.github.widget.dialog.BaseDialog

class ConfirmDialog(activity: Activity) :
    BaseDialog<ConfirmDialog>(activity, R.layout.my_alert_dialog, 0) {
    private val positiveButton = view.findViewById<TextView>(R.id.tvPositive)
    private val negativeButton = view.findViewById<TextView>(R.id.tvNegative)
    private val titleView = view.findViewById<TextView>(R.id.tvTitle)
    private val contentView = view.findViewById<TextView>(R.id.tvContent)
    private val actionLayout = view.findViewById<LinearLayout>(R.id.layoutAction)

    /**
     * These hold the callbacks from setNegativeText and setPositiveText. Each is null until its
     * setter runs, and a later call replaces the earlier callback.
     */
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    /**
     * Everything except the content starts hidden, so a dialog with no title or buttons shows only
     * its text.
     */
    init {
        negativeButton.isVisible = false
        positiveButton.isVisible = false
        actionLayout.isVisible = false
        titleView.isVisible = false

        // Width is 0.8 of UiUtils.getScreenWidth(), truncated, so 1080 gives 864. Height wraps content.
        setSize((0.8 * UiUtils.getScreenWidth()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // With one shared listener, handleClick tells the buttons apart by comparing the clicked
        // view with each button.
        val listener = View.OnClickListener { handleClick(it) }
        negativeButton.setOnClickListener(listener)
        positiveButton.setOnClickListener(listener)
    }

    fun setTitleText(text: CharSequence?): ConfirmDialog {
        // Null or empty text hides the title, so passing "" undoes an earlier title.
        titleView.isVisible = !text.isNullOrEmpty()
        titleView.text = text
        return this
    }

    fun setContentText(text: CharSequence?): ConfirmDialog {
        // The content view is never hidden: null text leaves it empty but still visible.
        contentView.text = text
        return this
    }

    /**
     * Calling this shows the button and the action row even for null text. With a null listener,
     * dismiss() is the only effect of a click.
     */
    fun setNegativeText(text: CharSequence?, listener: View.OnClickListener?): ConfirmDialog {
        negativeButton.text = text
        this.negativeListener = listener
        negativeButton.isVisible = true
        actionLayout.isVisible = true
        return this
    }

    /**
     * Follows the same rules as setNegativeText for the positive button. Once either setter runs,
     * the action row stays visible, because nothing hides it again.
     */
    fun setPositiveText(text: CharSequence?, listener: View.OnClickListener?): ConfirmDialog {
        positiveButton.text = text
        this.positiveListener = listener
        positiveButton.isVisible = true
        actionLayout.isVisible = true
        return this
    }

    /**
     * dismiss() runs after the listener for either button, including when that listener is null.
     */
    private fun handleClick(v: View) {
        if (negativeButton == v) {
            negativeListener?.onClick(v)
        } else if (positiveButton == v) {
            positiveListener?.onClick(v)
        }
        dismiss()
    }
}
