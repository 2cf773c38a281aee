/*
 * Handles logging out and cancelling the account. Both buttons show the lazily created loading
 * dialog and send their request with the same callback. That callback dismisses the dialog, and on
 * success opens Login and closes every tracked activity except LoginActivity; on failure it shows
 * the server's message and the screen stays open.
 */
package cn.meltavik.creditquery.ui.mine

import android.os.Bundle
import app.dialog.LoadingDialog
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.MoreSettingsActivityBinding
import cn.meltavik.creditquery.ui.login.LoginActivity
import cn.meltavik.creditquery.util.IntentNavigator
import com.github.commons.base.ActivityTracker
import com.github.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.ui.BaseSimpleBindingActivity

/**
 * Log out and cancel account: after either one the stored login is gone and only Login stays open.
 */
class MoreSettingsActivity : BaseSimpleBindingActivity<MoreSettingsActivityBinding>() {
    /**
     * Created on the first tap, and shared by both buttons and the callback.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int
        = R.layout.more_settings_activity

    override fun useLightMode(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvLogout.setOnClickListener {
            loadingDialog.show()
            // The callback is already set here, because property initializers run when the
            // activity is constructed, before onCreate.
            MKMP.instance.api().logout(signedOutCallback)
        }
        binding.tvCancelUser.setOnClickListener {
            loadingDialog.show()
            MKMP.instance.api().cancelAccount(signedOutCallback)
        }
    }

    /**
     * One object serves both requests, so both responses are handled in the same way.
     */
    private val signedOutCallback = object : RespCallback {
        override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
            loadingDialog.dismiss()
            if (isSuccess) {
                // Login is started before the others are closed, so a screen remains once
                // finishAllExcept runs.
                IntentNavigator.navigateToLogin(this@MoreSettingsActivity)
                ActivityTracker.getInstance().finishAllExcept(LoginActivity::class.java.name)
            } else {
                ToastUtils.showShort(msg)
            }
        }
    }
}
