// Stand-in for the maker's user library (com.github.user, not served): SMS-code sign-in. The
// subclass asks the SMS service for a code (sendCode) and hands its reports to onSmsEvent; login()
// sends the phone and code to the app's server, which checks the code.
package com.github.user.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cn.smssdk.SMSSDK
import com.github.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

open class LoginByCodeViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val loginSuccessEvent = MutableLiveData<Event<Unit>>()
    private val phoneValid = phone.map { AppUtils.isPhoneNumRight(it) }
    private val codeValid = code.map { !it.isNullOrEmpty() }

    fun phoneChanges(): LiveData<Boolean> = phoneValid

    fun codeChanges(): LiveData<Boolean> = codeValid

    fun loadingState(): LiveData<Boolean> = loading

    fun loginSuccess(): LiveData<Event<Unit>> = loginSuccessEvent

    /**
     * 手机号和验证码是否都已正确填写
     */
    fun validate(): Boolean = AppUtils.isPhoneNumRight(phone.value) && !code.value.isNullOrEmpty()

    open fun registerSmsHandler() {
    }

    open fun unregisterSmsHandler() {
    }

    open fun sendCode(phoneNum: String) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        registerSmsHandler()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregisterSmsHandler()
    }

    fun requestCode() {
        val phoneNum = phone.value
        if (!AppUtils.isPhoneNumRight(phoneNum)) {
            ToastUtils.show("手机号格式错误")
            return
        }
        sendCode(phoneNum!!)
    }

    /**
     * 短信服务的回调：获取验证码失败时提示原因
     */
    fun onSmsEvent(event: Int, result: Int, data: Any?) {
        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_ERROR) {
            ToastUtils.show((data as? Throwable)?.message ?: "")
        }
    }

    fun login() {
        if (!validate()) {
            ToastUtils.show(if (AppUtils.isPhoneNumRight(phone.value)) "请输入验证码" else "手机号格式错误")
            return
        }
        loading.value = true
        MKMP.instance.api().loginByCode(phone.value!!, code.value!!, object : RespDataCallback<LoginRespData> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: LoginRespData?) {
                loading.value = false
                if (isSuccess && data != null) {
                    loginSuccessEvent.value = Event(Unit)
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }
}
