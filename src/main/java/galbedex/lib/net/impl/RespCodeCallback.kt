/*
 * Relays a plain Resp, which carries no data, as its success flag, code and message, and forwards
 * the raw Retrofit response through onOriginResponse.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.Resp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespCallback
import okhttp3.ResponseBody
import retrofit2.Response

internal class RespCodeCallback(
    private val callback: RespCallback,
    responseClass: Class<Resp>,
) : NetResponseCallback<Resp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: Resp) {
        callback.onResponse(resp.isSuccessful, resp.code, resp.msg)
    }

    /**
     * A thrown error is logged and then reported as a failure with code -1 and an empty message.
     */
    override fun onError(e: Throwable) {
        ErrorLogger.append(
            ErrorLogBuilder.build(e, "", ""),
            e.message ?: e.javaClass.name,
            "",
        )
        callback.onResponse(false, -1, "")
    }
}
