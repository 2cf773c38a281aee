/*
 * Runs the login screen, where the user must tick an agreement box before logging in with QQ or
 * opening phone login. onCreate builds the agreement text with two clickable links. It then looks
 * up the QQ app key in the app info and closes the screen at once if none is set. A QQ login goes
 * through three steps. QQLogin, which needs onActivityResult forwarded to it, reports to
 * QqLoginCallback. On success, QqLoginCallback sends the QQ data to the server via loginByQQ.
 * QqLoginResponseCallback then stores the auto_login flag, opens the main screen and finishes this
 * one. One loading dialog is shown before the QQ step and dismissed on each outcome the callbacks
 * report.
 */
package cn.meltavik.creditquery.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.dialog.LoadingDialog
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.LoginActivityBinding
import cn.meltavik.creditquery.util.IntentNavigator
import com.github.dormedor.auth.LoginCallback
import com.github.dormedor.auth.QQLogin
import com.github.commons.util.ToastUtils
import span.ClickSpan
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

class LoginActivity : BaseSimpleBindingActivity<LoginActivityBinding>() {
    override fun getLayoutId(): Int
        = R.layout.login_activity
    /**
     * Stays null when no QQ app key is configured, because onCreate finishes before creating it.
     */
    private var qqLogin: QQLogin? = null

    /**
     * Sets up tvAgreement: tapping it toggles cbAgree, and the two policy phrases inside it open
     * web pages.
     */
    private fun initAgreementText() {
        // 点击协议文字时切换勾选框
        binding.tvAgreement.setOnClickListener(View.OnClickListener { view: View? ->
            // 切换勾选状态
            binding.cbAgree.setChecked(!binding.cbAgree.isChecked())
        })
        // 创建带有点击效果的文本
        val spannableStringBuilder = SpannableStringBuilder()
        val text = "我已阅读并同意隐私政策和用户协议"
        spannableStringBuilder.append(text)
        // 定义用户协议的点击跳转
        val userAgreementSpan: ClickSpan = object : ClickSpan() {
            public override fun onClick(widget: View) {
                IntentNavigator.openWebView(this@LoginActivity, AppUtils.agreementUrl, "用户协议")
            }
        }

        // 定义隐私政策的点击跳转
        val privacyPolicySpan: ClickSpan = object : ClickSpan() {
            public override fun onClick(widget: View) {
                IntentNavigator.openWebView(this@LoginActivity, AppUtils.policyUrl, "隐私政策")
            }
        }

        // 设置点击事件
        var start: Int = text.indexOf("用户协议")
        var end: Int = start + "用户协议".length
        spannableStringBuilder.setSpan(userAgreementSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        start = text.indexOf("隐私政策")
        end = start + "隐私政策".length
        spannableStringBuilder.setSpan(privacyPolicySpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 设置到 TextView
        binding.tvAgreement.setText(spannableStringBuilder)
        // Without LinkMovementMethod the ClickSpan ranges would not receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance())
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the QQ login flow's result to QQLogin. The call is skipped when qqLogin was never
        // created.
        qqLogin?.onActivityResult(requestCode, resultCode, data)
    }

    override fun useLightMode(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAgreementText()
        binding.tvAppName.setText(AppUtils.appName)
        // 查找QQ开放平台的AppKey，未配置时直接关闭页面
        var appKey: String? = null
        // The first entry whose platform is QQ supplies the key. A null list or no match leaves
        // appKey null.
        val openPlatformApps = AppUtils.appInfo?.openPlatformApps
        if (openPlatformApps != null) {
            for (app in openPlatformApps) {
                if ("QQ" == app.platform) {
                    appKey = app.appKey
                    break
                }
            }
        }
        // A missing or empty key closes the screen, so nothing below runs and neither login button
        // gets a listener.
        if (appKey == null || appKey.length <= 0) {
            finish()
            return
        }

        val loadingDialog: LoadingDialog = LoadingDialog(this)
        // Not cancelable, so the user cannot dismiss it during login; only the callbacks close it.
        loadingDialog.setCancelable(false)
        loadingDialog.setMessageText("登录中...")

        qqLogin = QQLogin(this, appKey)
        val qqLoginCall: QqLoginCallback = QqLoginCallback(loadingDialog, this)

        binding.btnQqLogin.setOnClickListener(View.OnClickListener { view: View? ->
            if (binding.cbAgree.isChecked()) {
                loadingDialog.show()
                // Non-null here because qqLogin is assigned above, before this listener can run.
                qqLogin!!.login(this, qqLoginCall)
            } else {
                ToastUtils.showShort("请先勾选同意后再登录")
            }
        })

        binding.btnPhoneLogin.setOnClickListener(View.OnClickListener { view: View? ->
            if (binding.cbAgree.isChecked()) {
                // After a phone login succeeds, PhoneLoginActivity closes this activity itself.
                IntentNavigator.startIfNotRunning(this@LoginActivity, Intent(this@LoginActivity, PhoneLoginActivity::class.java))
            } else {
                ToastUtils.showShort("请先勾选同意后再登录")
            }
        })
    }

    /**
     * A nested class that holds the dialog and activity as explicit fields rather than through an
     * outer-class reference.
     */
    class QqLoginCallback(private val loadingDialog: LoadingDialog, private val activity: LoginActivity) : LoginCallback.TencentLoginCallback {
        public override fun onSuccess(qqInfo: TencentLoginReq) {
            // The dialog stays visible here; QqLoginResponseCallback dismisses it once the server
            // replies.
            MKMP.instance.api().loginByQQ(qqInfo, QqLoginResponseCallback(loadingDialog, activity))
        }

        public override fun onCancel() {
            loadingDialog.dismiss()
            ToastUtils.showShort("登录取消")
        }

        public override fun onError(code: Int, msg: String?) {
            loadingDialog.dismiss()
            ToastUtils.showShort("登录失败")
        }

        class QqLoginResponseCallback(private val loadingDialog: LoadingDialog, private val activity: LoginActivity) : RespDataCallback<LoginRespData?> {
            public override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginRespData?) {
                if (success) {
                    // Stores the auto_login flag in MMKV only after the server accepts the login.
                    MKMP.instance.getMMKV().encode("auto_login", true)
                    loadingDialog.dismiss()
                    IntentNavigator.navigateToMain(activity)
                    activity.finish()
                } else {
                    loadingDialog.dismiss()
                    // Shows the server's message instead of a fixed text.
                    ToastUtils.showShort(msg)
                }
            }
        }
    }
}
