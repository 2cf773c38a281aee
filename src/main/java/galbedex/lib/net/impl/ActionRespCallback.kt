/*
 * Adapts a parsed Resp to RespCallback. The raw Retrofit response goes to onOriginResponse, a
 * successful Resp runs onSuccess before code and msg are reported, and an error is logged and then
 * reported as a failure.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.Resp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespCallback
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 无数据响应回调，成功时先执行onSuccess
 */
internal class ActionRespCallback<R : Resp>(
    private val callback: RespCallback?,
    responseClass: Class<R>,
    private val onSuccess: ((R) -> Unit)? = null,
) : NetResponseCallback<R>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: R) {
        if (resp.isSuccessful) {
            onSuccess?.invoke(resp)
        }
        callback?.onResponse(resp.isSuccessful, resp.code, resp.msg)
    }

    override fun onError(e: Throwable) {
        ErrorLogger.append(
            ErrorLogBuilder.build(e, "", ""),
            e.message ?: e.javaClass.name,
            "",
        )
        // -1 matches Resp's default code, and msg is left empty.
        callback?.onResponse(false, -1, "")
    }
}
