/*
 * Adapts a parsed DataResp to a RespDataCallback. afterResponse passes the raw response on.
 * onParsedResponse runs onSuccess only for a successful response with non-null data, and then
 * reports to the callback in every case. onError logs the throwable and reports a failure with
 * code -1, an empty message and null data.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.DataResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 通用的带数据响应回调，成功时先执行onSuccess
 */
internal class DataRespCallback<T, R : DataResp<T>>(
    private val callback: RespDataCallback<in T>?,
    responseClass: Class<R>,
    private val onSuccess: ((T) -> Unit)? = null,
) : NetResponseCallback<R>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: R) {
        val data = resp.data
        // Both checks are needed: a successful response with null data skips onSuccess but still
        // reaches the callback.
        if (resp.isSuccessful && data != null) {
            onSuccess?.invoke(data)
        }
        callback?.onResponse(resp.isSuccessful, resp.code, resp.msg, data)
    }

    override fun onError(e: Throwable) {
        ErrorLogger.append(
            ErrorLogBuilder.build(e, "", ""),
            e.message ?: e.javaClass.name,
            "",
        )
        callback?.onResponse(false, -1, "", null)
    }
}
