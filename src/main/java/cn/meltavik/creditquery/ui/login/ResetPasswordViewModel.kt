/*
 * Adds the new password to the phone and SMS code inherited from LoginViewModel and posts all
 * three to the server in resetPassword. The phone is checked locally first; a bad one shows a
 * toast and sends nothing. The server's message is toasted on every response, and
 * resetSuccessEvent fires only on success, which the activity uses to close.
 */
package cn.meltavik.creditquery.ui.login

import androidx.lifecycle.MutableLiveData
import com.github.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.utils.AppUtils

/**
 * Phone and SMS code as on the code-login screen, plus the new password sent to the server.
 */
class ResetPasswordViewModel : LoginViewModel() {
    val password = MutableLiveData<String>()
    val resetSuccessEvent = MutableLiveData<Event<Unit>>()

    fun resetPassword() {
        val phoneNum = phone.value
        if (!AppUtils.isPhoneNumRight(phoneNum)) {
            ToastUtils.showShort("手机号格式错误")
            return
        }
        // An unset code or password goes out as an empty string, leaving the server to reject it;
        // phoneNum is non-null here only if isPhoneNumRight rejects null.
        MKMP.instance.api().resetPassword(phoneNum!!, code.value ?: "", password.value ?: "", object : RespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                ToastUtils.showShort(msg)
                if (isSuccess) {
                    // Wrapped in Event so the screen's EventObserver can tell this success apart
                    // from a value it has already handled.
                    resetSuccessEvent.value = Event(Unit)
                }
            }
        })
    }
}
