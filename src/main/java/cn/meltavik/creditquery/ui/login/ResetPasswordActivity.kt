/*
 * Runs the reset-password screen: ResetPasswordViewModel holds the phone, code and new password
 * and sends them to the server. The activity sets the title, wires the back button, caps the phone
 * field at 11 characters and closes itself when the view model posts a success event.
 */
package cn.meltavik.creditquery.ui.login

import android.os.Bundle
import android.text.InputFilter
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.ResetPasswordActivityBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

/**
 * The base class creates the layout from getLayoutId and the view model from getViewModelClass;
 * both are used by the time onCreate reads binding and viewModel.
 */
class ResetPasswordActivity : BaseBindingActivity<ResetPasswordViewModel, ResetPasswordActivityBinding>() {
    override fun getLayoutId(): Int
        = R.layout.reset_password_activity

    override fun getViewModelClass(): Class<ResetPasswordViewModel>
        = ResetPasswordViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set here in code, so the layout's own title text is replaced.
        binding.tvTitle.setText(R.string.bn_forget_password)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Assigning the array replaces any filters the field already had, so only the 11-character
        // limit applies; a 12th digit is dropped as it is typed.
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        // Back to the code-login screen once the server has taken the new password.
        viewModel.resetSuccessEvent.observe(this, EventObserver<Unit> {
            finish()
        })
    }

    override fun useLightMode(): Boolean {
        return true
    }
}
