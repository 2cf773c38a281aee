// Stand-in for the QQ sign-in service (com.github.dormedor.auth over the QQ SDK): no QQ app is
// asked; login() authorises this device's QQ account for the app key at once and hands back its
// open id and a fresh access token, for the app's server to sign in with.
package com.github.dormedor.auth

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import galbedex.lib.entity.TencentLoginReq
import java.util.UUID

class QQLogin(activity: Activity, private val appKey: String) {
    private val deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun login(activity: Activity, callback: LoginCallback.TencentLoginCallback) {
        val req = TencentLoginReq().apply {
            openId = UUID.nameUUIDFromBytes("$appKey:$deviceId".toByteArray()).toString().replace("-", "").uppercase()
            accessToken = UUID.randomUUID().toString().replace("-", "")
        }
        Handler(Looper.getMainLooper()).post { callback.onSuccess(req) }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
