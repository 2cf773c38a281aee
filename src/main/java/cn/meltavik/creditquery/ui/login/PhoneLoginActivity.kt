/*
 * Runs the phone login form, bound to LoginViewModel. It initializes the Mob SDK first, limits the
 * phone field to 11 characters, re-runs validate whenever the phone or code LiveData changes, and
 * reflects loadingState in a loading dialog. When the view model signals loginSuccess, it opens
 * the main screen and closes both LoginActivity, found by class name through ActivityTracker, and
 * itself.
 */
package cn.meltavik.creditquery.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.dialog.LoadingDialog
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.PhoneLoginActivityBinding
import cn.meltavik.creditquery.util.IntentNavigator
import com.github.commons.base.ActivityTracker
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class PhoneLoginActivity : BaseBindingActivity<LoginViewModel, PhoneLoginActivityBinding>() {
    override fun getLayoutId(): Int
        = R.layout.phone_login_activity

    override fun getViewModelClass(): Class<LoginViewModel>
        = LoginViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding and observers are set up, on every creation of this screen.
        MyApplication.getInstance().initMobSdk()
        binding.viewModel = viewModel
        binding.btnBack.setOnClickListener(View.OnClickListener { view: View? ->
            finish()
        })

        // 设置最大长度为11位
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))

        // 监听数据
        viewModel.loginSuccess().observe(this, EventObserver { navToMain: Unit ->
            IntentNavigator.navigateToMain(this)
            // Closes the earlier login screen so it does not remain in the back stack under the
            // main screen.
            ActivityTracker.getInstance().finishActivity(LoginActivity::class.java.getName())
            finish()
        })
        val loadingDialog = LoadingDialog(this)
        // The emitted value is not used; each change only triggers validate.
        viewModel.phoneChanges().observe(this) { isValid ->
            viewModel.validate()
        }
        viewModel.codeChanges().observe(this) { isValid ->
            viewModel.validate()
        }
        // A null value counts as not loading and dismisses the dialog.
        viewModel.loadingState().observe(this) { isLoading ->
            if (true == isLoading) {
                loadingDialog.setMessageText("登录中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        binding.tvForgetPassword.setOnClickListener(View.OnClickListener { view ->
            IntentNavigator.startActivityClass(this, ResetPasswordActivity::class.java)
        })
    }

    override fun useLightMode(): Boolean {
        return true
    }
}
