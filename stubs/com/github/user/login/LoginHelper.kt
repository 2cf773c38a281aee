// Stand-in for the maker's user library (com.github.user, not served): signs in again on start
// from the stored login when the server still accepts its token.
package com.github.user.login

import galbedex.lib.MKMP
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.utils.AppUtils

object LoginHelper {
    /**
     * 已保存的登录仍有效时刷新用户信息并回调true，否则清除登录信息并回调false
     */
    fun autoLogin(callback: (Boolean) -> Unit) {
        val token = AppUtils.loginRespData?.tokenInfo?.token
        if (token.isNullOrEmpty()) {
            callback(false)
            return
        }
        MKMP.instance.api().checkTokenExpires(true, object : ResultCallback {
            override fun onResult(r: Boolean) {
                if (!r) {
                    AppUtils.clearLoginRespData()
                    callback(false)
                    return
                }
                MKMP.instance.api().getUserInfo(object : RespCallback {
                    override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                        callback(isSuccess)
                    }
                })
            }
        })
    }
}
