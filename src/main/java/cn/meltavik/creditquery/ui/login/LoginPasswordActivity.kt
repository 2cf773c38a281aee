/*
 * Password login screen that binds its view model to the layout and fills the phone and password
 * fields from the values AppUtils holds. It then turns the view model's one-shot events and
 * loading flag into navigation, toasts and a loading dialog. A successful login opens the main
 * screen and closes this one. The register link and the forgot link each start another login-flow
 * screen.
 */
package cn.meltavik.creditquery.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View

import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.LoginPasswordActivityBinding

import com.github.user.login.LoginByPasswordViewModel

import app.dialog.LoadingDialog

import cn.meltavik.creditquery.util.IntentNavigator

import com.github.commons.util.ToastUtils

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class LoginPasswordActivity : BaseBindingActivity<LoginByPasswordViewModel, LoginPasswordActivityBinding>() {

    /**
     * Built the first time it is used, then reused, so every loading change shows or hides this
     * one dialog instead of stacking new ones.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_password_activity
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun getViewModelClass(): Class<LoginByPasswordViewModel> {
        return LoginByPasswordViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.tvRegister.setOnClickListener { goToRegister(it) }
        // Stops typing after 11 characters; it does not check the format, which is reported back
        // through phoneFormatErrorEvent.
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        viewModel.phone.value = AppUtils.username
        viewModel.password.value = AppUtils.password

        viewModel.loginSuccessEvent.observe(this, EventObserver<Unit> {
            IntentNavigator.navigateToMain(this)
            // Finishing after navigating takes this screen off the back stack, so pressing back
            // from the main screen does not return to the login form.
            finish()
        })
        viewModel.loginFailEvent.observe(this, EventObserver<String> {
            // One exact English failure text is replaced by a Chinese message that the password is
            // empty; any other message is shown unchanged.
            if (it == "password is empty") {
                ToastUtils.show("密码不能为空")
            } else {
                ToastUtils.show(it)
            }
        })
        viewModel.loading.observe(this, ::updateLoadingState)

        viewModel.phoneFormatErrorEvent.observe(this, EventObserver<Unit> {
            ToastUtils.show("手机号格式错误")
        })

        binding.tvForget.setOnClickListener { goToCodeLogin(it) }
    }

    private fun goToRegister(view: View) {
        IntentNavigator.startActivityClass(this, RegisterActivity::class.java)
    }

    private fun goToCodeLogin(view: View) {
        IntentNavigator.startActivityClass(this, PhoneLoginActivity::class.java)
    }

    /**
     * Both null and false hide the dialog, so a loading value that was never set leaves no dialog
     * on screen.
     */
    private fun updateLoadingState(isLoading: Boolean?) {
        if (isLoading == true) {
            loadingDialog.setMessageText("登录中...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }
}
