/*
 * Turns a parsed ActualGoodsResp into a call on the caller's RespDataCallback. It reports success
 * only when the server flags success and returns at least one item. The raw Retrofit response is
 * forwarded separately through onOriginResponse, and a thrown error is logged and reported as a
 * failure with code -1.
 */
package galbedex.lib.net.impl

import com.github.commons.util.Logger
import galbedex.lib.entity.ActualGoods
import galbedex.lib.entity.ActualGoodsResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import retrofit2.Response

internal class ActualGoodsListCallback(
    private val callback: RespDataCallback<List<ActualGoods>>,
    responseClass: Class<ActualGoodsResp>,
) : NetResponseCallback<ActualGoodsResp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: ActualGoodsResp) {
        // An empty list counts as a failure too: a successful response with zero items reaches the
        // caller as false with null data, and the log shows size = 0 (or null when the list is
        // missing).
        if (resp.isSuccessful && !resp.data.isNullOrEmpty()) {
            callback.onResponse(true, resp.code, resp.msg, resp.data!!)
        } else {
            Logger.f(
                "",
                "${resp.msg}, size = ${resp.data?.size}",
            )
            callback.onResponse(false, resp.code, resp.msg, null)
        }
    }

    override fun onError(e: Throwable) {
        ErrorLogger.append(
            ErrorLogBuilder.build(e, "", ""),
            e.message ?: e.javaClass.name,
            "",
        )
        callback.onResponse(false, -1, "", null)
    }
}
