// Stand-in for the maker's user library (com.github.user, not served): registers a phone +
// password account on the app's server; signing in afterwards is the inherited login().
package com.github.user.login

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespCallback

class RegisterByPasswordViewModel : LoginByPasswordViewModel() {
    val registering = MutableLiveData<Boolean>()
    val registerSuccessEvent = MutableLiveData<Event<Unit>>()
    val registerFailEvent = MutableLiveData<Event<String>>()

    fun register() {
        registering.value = true
        MKMP.instance.api().register(phone.value ?: "", password.value ?: "", object : RespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                registering.value = false
                if (isSuccess) {
                    registerSuccessEvent.value = Event(Unit)
                } else {
                    registerFailEvent.value = Event(msg)
                }
            }
        })
    }
}
