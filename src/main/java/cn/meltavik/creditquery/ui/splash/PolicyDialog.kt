/*
 * Shows a consent dialog sized to 85% of the screen width and 75% of its height. Both buttons
 * dismiss it and report the choice through listener, false for disagree and true for agree.
 * setContentText fills the body, falling back to a built-in notice when given empty text. It also
 * makes the agreement and privacy-policy titles in that text clickable, each opening its web page.
 */
package cn.meltavik.creditquery.ui.splash

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import cn.meltavik.creditquery.databinding.PolicyDialogBinding
import cn.meltavik.creditquery.util.IntentNavigator
import com.github.commons.util.UiUtils
import com.github.widget.dialog.BaseDialog
import span.ClickSpan
import galbedex.lib.utils.AppUtils

class PolicyDialog(
    activity: Activity,
    private val binding: PolicyDialogBinding = PolicyDialogBinding.inflate(activity.layoutInflater)
) :
    BaseDialog<PolicyDialog>(activity, binding.root, 0) {
    /**
     * Defaults to a no-op, so a button press before a listener is set only dismisses the dialog.
     */
    var listener: (isOK: Boolean) -> Unit = {

    }

    init {
        // On a 1080x2340 screen this gives a 918x1755 dialog, with fractions truncated by toInt.
        setSize((UiUtils.getScreenWidth() * 0.85).toInt(), (UiUtils.getScreenHeight() * 0.75).toInt())
        binding.btnDisagree.setOnClickListener(this::onNegativeClick)
        binding.btnAgree.setOnClickListener(this::onPositiveClick)
    }

    private fun onNegativeClick(view: View) {
        // Dismissal happens before the callback, so the listener runs with the dialog already
        // closed.
        dismiss()
        listener(false)
    }

    private fun onPositiveClick(view: View) {
        dismiss()
        listener(true)
    }

    fun setContentText(contentText: String) {
        var content = contentText
        val span = SpannableStringBuilder()
        // Empty input falls back to the built-in notice, which contains both title markers.
        if (content.isEmpty()) {
            content = "为向您提供更好的服务，我们可能会收集您的个人信息，并承诺将根据您的意愿和相关法律，严格保管并谨慎使用您的个人信息。我们使用的一些第三方SDK会在静默或后台情况下获取您的设备信息，如设备标识符（IMEI、IDFA、Android ID、MAC、OAID、IMSI等相关信息）、应用信息（应用崩溃信息、通知开关状态、软件列表等相关信息）、设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息）。获取这些信息的SDK名称和其具体使用目的，以及其他隐私相关信息使用情况我们已在《隐私政策》和《用户协议》中说明，请在使用本应用前认真阅读。\n" +
                    "阅读后如果同意我们的政策，请点击下方“同意”按钮开始我们的服务；否则点击“不同意”退出应用，我们不会收集任何您的信息。"
        }
        span.append(content)
        val agreementSpan = object : ClickSpan() {
            override fun onClick(widget: View) {
                val activity = this@PolicyDialog.activity
                IntentNavigator.openWebView(
                    activity,
                    AppUtils.agreementUrl,
                    ""
                )

            }
        }

        val privacySpan = object : ClickSpan() {
            override fun onClick(widget: View) {
                val activity = this@PolicyDialog.activity
                IntentNavigator.openWebView(
                    activity,
                    AppUtils.policyUrl,
                    ""
                )
            }
        }
        var index: Int
        // Each marker is six characters including its brackets, so index to index + 6 spans
        // exactly the title. Only the first occurrence is linked, and a missing marker leaves the
        // text plain.
        index = content.indexOf("《用户协议》")
        if (index >= 0) {
            span.setSpan(agreementSpan, index, index + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        index = content.indexOf("《隐私政策》")
        if (index >= 0) {
            span.setSpan(privacySpan, index, index + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.tvContent.text = span
        // Without LinkMovementMethod the click spans would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
