/*
 * Reports an order response to the caller and succeeds only when the server flags success and
 * includes order data; anything else is logged and reported with null data.
 */
package galbedex.lib.net.impl

import com.github.commons.util.Logger
import galbedex.lib.entity.OrderData
import galbedex.lib.entity.OrderResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import retrofit2.Response

internal class OrderDataCallback(
    private val callback: RespDataCallback<OrderData>,
    responseClass: Class<OrderResp>,
) : NetResponseCallback<OrderResp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: OrderResp) {
        if (resp.isSuccessful && resp.data != null) {
            callback.onResponse(true, resp.code, resp.msg, resp.data!!)
        } else {
            Logger.f(
                "",
                "${resp.msg}",
            )
            callback.onResponse(false, resp.code, resp.msg, null)
        }
    }

    /**
     * Errors from the call itself are logged with the throwable's message, or its class name when
     * the message is null, and then reported as code -1.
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
