/*
 * Registration screen that signs up by password and then logs in with the same view model. A click
 * checks the phone number before calling register. registerSuccessEvent then starts login, and
 * loginSuccessEvent opens the main screen and finishes every tracked activity except MainActivity.
 * Failures from either phase become toasts, and one loading dialog is relabelled for registering
 * and logging in.
 */
package cn.meltavik.creditquery.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View

import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.RegisterActivityBinding
import cn.meltavik.creditquery.ui.main.MainActivity

import com.github.commons.util.ToastUtils
import com.github.user.login.RegisterByPasswordViewModel

import app.dialog.LoadingDialog

import cn.meltavik.creditquery.util.IntentNavigator

import galbedex.lib.entity.Event
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class RegisterActivity : BaseBindingActivity<RegisterByPasswordViewModel, RegisterActivityBinding>() {

    /**
     * Shared by both phases, so a false value on either flag dismisses it even while the other
     * phase is still running.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun getViewModelClass(): Class<RegisterByPasswordViewModel> {
        return RegisterByPasswordViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Caps input at 11 characters, like the password login screen.
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        viewModel.phoneFormatErrorEvent.observe(this, EventObserver<Unit> {
            ToastUtils.show("手机号格式错误")
        })

        viewModel.loginSuccessEvent.observe(this, EventObserver<Unit> {
            IntentNavigator.navigateToMain(this)
            // Closing every tracked screen except MainActivity means back from the main screen
            // cannot return to the registration or login screens.
            com.github.commons.base.ActivityTracker.getInstance().finishAllExcept(MainActivity::class.java.name)
        })

        viewModel.loginFailEvent.observe(this, EventObserver<String> {
            ToastUtils.show(it)
        })
        viewModel.registerFailEvent.observe(this, EventObserver<String> {
            ToastUtils.show(it)
        })
        viewModel.loading.observe(this, ::updateLoginState)
        viewModel.registering.observe(this, ::updateRegisterState)
        // A successful registration starts login right away with the same view model, once for
        // each event even when the screen observes it again.
        viewModel.registerSuccessEvent.observe(this) {
            handleEvent(it)
        }

        binding.btnRegister.setOnClickListener { view ->
            onRegisterClick(view)
        }
    }

    private fun handleEvent(event: Event<*>) {
        // Only whether the event still has content matters here; its value is never used.
        if (event.getContentIfNotHandled() != null) viewModel.login()
    }

    private fun updateLoginState(isLoading: Boolean?) {
        if (isLoading == true) {
            loadingDialog.setMessageText("登录中...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun updateRegisterState(isRegister: Boolean?) {
        if (isRegister == true) {
            loadingDialog.setMessageText("注册中...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun onRegisterClick(view: View) {
        // A number that AppUtils rejects shows the format toast, and register() is not called, so
        // no request is made.
        if (AppUtils.isPhoneNumRight(viewModel.phone.value)) {
            viewModel.register()
        } else {
            ToastUtils.show("手机号格式错误")
        }
    }
}
