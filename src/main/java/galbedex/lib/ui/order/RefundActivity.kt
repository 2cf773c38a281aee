/*
 * Shows the refund request screen with a back button and a title bar placed under the transparent
 * status bar.
 */
package galbedex.lib.ui.order

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.commons.util.UiUtils

import galbedex.lib.R
import galbedex.lib.databinding.BasemoduleRefundActivityBinding
import galbedex.lib.ui.BaseSimpleBindingActivity

class RefundActivity : BaseSimpleBindingActivity<BasemoduleRefundActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.basemodule_refund_activity
    }

    override fun useLightMode(): Boolean {
        return true
    }

    override fun useTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Uses the "title_text" extra when the launching intent supplies one, otherwise the
        // default label.
        binding.tvTitle.text = intent.getStringExtra("title_text") ?: "退款申请"
        val layoutParams = binding.layoutTitle.layoutParams as ConstraintLayout.LayoutParams
        // Same offset as the refund list screen: status bar height minus 6 dp.
        layoutParams.topMargin = UiUtils.getStatusBarHeight() - UiUtils.dpToPx(6f)
    }
}
