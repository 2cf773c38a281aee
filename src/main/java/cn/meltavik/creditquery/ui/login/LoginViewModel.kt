/*
 * Adds SMS code sending through SMSSDK to the code-login view model. One handler object forwards
 * every SDK callback to onSmsEvent, so registration and removal have to use that same instance for
 * the SDK to drop it.
 */
package cn.meltavik.creditquery.ui.login

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.github.user.login.LoginByCodeViewModel
import com.github.user.login.SmsTemplate
import com.mob.MobSDK

open class LoginViewModel : LoginByCodeViewModel() {

    val phoneNumber = MutableLiveData<String>()

    private val smsEventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            onSmsEvent(event, result, data)
        }
    }

    override fun registerSmsHandler() {
        SMSSDK.registerEventHandler(smsEventHandler)
    }

    override fun unregisterSmsHandler() {
        SMSSDK.unregisterEventHandler(smsEventHandler)
    }

    override fun sendCode(phoneNum: String) {
        // If the app key maps to a template, the code is sent with it; an empty result falls back
        // to the SDK's plain call. Either way the region is 86 and the number comes from
        // phone.value.
        val templateCode = SmsTemplate.getTemplateCode(MobSDK.getAppkey())
        if (TextUtils.isEmpty(templateCode)) {
            SMSSDK.getVerificationCode("86", phone.value)
        } else {
            SMSSDK.getVerificationCode(templateCode, "86", phone.value)
        }
    }
}
