/*
 * Turns a Retrofit response into calls of onParsedResponse or onError, then calls the
 * afterResponse hook. onResponse picks the parsed success body or the error body and hands it to
 * handleResult. For Resp bodies, an expired token posts a relogin event, reports an error and
 * clears login data, while an invalid token is first checked through checkTokenExpires.
 */
package galbedex.lib.net.callback

import com.github.commons.util.Logger
import api.ApiCallback
import galbedex.lib.MKMP
import galbedex.lib.entity.Resp
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus

abstract class NetResponseCallback<T>(private val responseClass: Class<T>) :
    ApiCallback<T> {
    /**
     * 保存原始的 retrofit 响应对象
     */
    var response: retrofit2.Response<okhttp3.ResponseBody>? = null

    /**
     * 处理返回的结果
     * @param t 返回的数据体
     */
    private fun handleResult(t: T) {
        if (t is Resp) {
            if (t.isTokenExpired) {
                Logger.d("NetCallback", "")
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
                onError(Throwable(""))
                AppUtils.clearLoginRespData()
            } else if (t.isTokenInvalid) {
                MKMP.instance.api()
                    .checkTokenExpires(false, object : ResultCallback {
                        override fun onResult(r: Boolean) {
                            // A true result dispatches the original body t, and false takes the
                            // same relogin path as an expired token.
                            if (r) {
                                onParsedResponse(t)
                            } else {
                                EventBus.getDefault()
                                    .post("galbedex.lib.ACTION_ON_RELOGIN_REQUIRED")
                                this@NetResponseCallback.onError(Throwable(""))
                                AppUtils.clearLoginRespData()
                            }
                        }
                    })
            } else {
                onParsedResponse(t)
            }
        } else {
            // Exceptions thrown by onParsedResponse are caught and routed to onError only for
            // bodies that are not Resp.
            try {
                onParsedResponse(t)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * 分发处理后的数据
     * @param resp 返回的数据体
     */
    abstract fun onParsedResponse(resp: T)

    final override fun onResponse(
        response: retrofit2.Response<okhttp3.ResponseBody>,
        t: T?,
        error: T?
    ) {
        // It is stored before dispatch, so subclasses can read it from onParsedResponse or
        // onError.
        this.response = response
        if (response.isSuccessful) {
            if (t == null) {
                onError(Throwable(""))
            } else {
                handleResult(t)
            }
        } else {
            // A failed status still goes through handleResult when an error body was parsed; for
            // example, a 401 with no error body reaches onError with the message "401".
            if (error != null) {
                handleResult(error)
            } else {
                onError(Exception("${response.code()}"))
            }
        }
        // This runs once per onResponse, whichever branch was taken above.
        afterResponse(response)
    }

    /**
     * 响应处理之后调用
     * @param response 响应
     */
    open fun afterResponse(response: retrofit2.Response<okhttp3.ResponseBody>) {
    }
}
