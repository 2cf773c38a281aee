/*
 * Relays a refund request result to the caller without checks. The success flag, code, message and
 * data come straight from the parsed response, so the data can be null even when success is true.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.RefundRequestResult
import galbedex.lib.entity.RefundRequestResultResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import retrofit2.Response

internal class RefundRequestResultCallback(
    private val callback: RespDataCallback<RefundRequestResult>,
    responseClass: Class<RefundRequestResultResp>,
) : NetResponseCallback<RefundRequestResultResp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: RefundRequestResultResp) {
        callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
    }

    /**
     * A thrown error is logged and reported as a failure with code -1, an empty message and null
     * data.
     */
    override fun onError(e: Throwable) {
        ErrorLogger.append(
            ErrorLogBuilder.build(e, "", ""),
            e.message ?: e.javaClass.name,
            "",
        )
        callback.onResponse(false, -1, "", null)
    }
}
