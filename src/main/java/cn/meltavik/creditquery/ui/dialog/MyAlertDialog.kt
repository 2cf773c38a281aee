/*
 * A dialog built on b_2 that shows a message, an optional title and up to two buttons, each hidden
 * until its setter is called. The setters return the dialog so calls can be chained before show.
 * Tapping either button runs its listener, if one was given, and then dismisses.
 */
package cn.meltavik.creditquery.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import cn.meltavik.creditquery.R
import cn.wandersnail.commons.util.t0
import cn.wandersnail.widget.dialog.b_2

class MyAlertDialog(activity: Activity) : b_2<MyAlertDialog>(activity, R.layout.my_alert_dialog) {
    private val tvPositive = view.findViewById<TextView>(R.id.tvPositive)
    private val tvNegative = view.findViewById<TextView>(R.id.tvNegative)
    private val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    private val tvContent = view.findViewById<TextView>(R.id.tvContent)
    private val layoutAction = view.findViewById<LinearLayout>(R.id.layoutAction)
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null
    /**
     * Everything starts hidden, so a message-only dialog has no empty title or button row. The
     * width is t0.g() times 0.8, truncated to an int, and the height wraps the content.
     */
    init {
        tvNegative.visibility = View.GONE
        tvPositive.visibility = View.GONE
        layoutAction.visibility = View.GONE
        tvTitle.visibility = View.GONE
        setSize((t0.g() * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // One listener serves both buttons and tells them apart by view identity. Dismiss runs
        // after the listener, so a button set with a null listener still closes the dialog.
        val listener = View.OnClickListener {
            if (tvNegative == it) {
                negativeListener?.onClick(it)
            } else if (tvPositive == it) {
                positiveListener?.onClick(it)
            }
            dismiss()
        }
        tvNegative.setOnClickListener(listener)
        tvPositive.setOnClickListener(listener)
    }

    fun setMessage(message: CharSequence?): MyAlertDialog {
        tvContent.text = message
        return this
    }

    fun setNegativeButton(text: CharSequence?, listener: View.OnClickListener?): MyAlertDialog {
        tvNegative.text = text
        negativeListener = listener
        tvNegative.visibility = View.VISIBLE
        // Showing either button also reveals the action row that holds both buttons.
        layoutAction.visibility = View.VISIBLE
        return this
    }

    fun setPositiveButton(text: CharSequence?, listener: View.OnClickListener?): MyAlertDialog {
        tvPositive.text = text
        positiveListener = listener
        tvPositive.visibility = View.VISIBLE
        layoutAction.visibility = View.VISIBLE
        return this
    }

    fun setTitle(text: CharSequence?): MyAlertDialog {
        // A null or empty title hides the title view again, so setTitle(null) undoes an earlier
        // title.
        tvTitle.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        tvTitle.text = text
        return this
    }
}
