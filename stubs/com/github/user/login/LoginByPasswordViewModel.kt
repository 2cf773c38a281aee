// Stand-in for the maker's user library (com.github.user, not served): phone + password sign-in
// against the app's server, with the members LoginPasswordActivity and its binding use.
package com.github.user.login

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

open class LoginByPasswordViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccessEvent = MutableLiveData<Event<Unit>>()
    val loginFailEvent = MutableLiveData<Event<String>>()
    val phoneFormatErrorEvent = MutableLiveData<Event<Unit>>()

    fun login() {
        val phoneNum = phone.value
        if (!AppUtils.isPhoneNumRight(phoneNum)) {
            phoneFormatErrorEvent.value = Event(Unit)
            return
        }
        val pwd = password.value
        if (pwd.isNullOrEmpty()) {
            loginFailEvent.value = Event("password is empty")
            return
        }
        loading.value = true
        MKMP.instance.api().loginByPassword(phoneNum!!, pwd, object : RespDataCallback<LoginRespData> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: LoginRespData?) {
                loading.value = false
                if (isSuccess && data != null) {
                    loginSuccessEvent.value = Event(Unit)
                } else {
                    loginFailEvent.value = Event(msg)
                }
            }
        })
    }
}
