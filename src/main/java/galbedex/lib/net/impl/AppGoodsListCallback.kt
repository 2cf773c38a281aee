/*
 * Turns a parsed AppGoodsResp into a call on the caller's RespDataCallback, with success only when
 * the server flags success and the list holds at least one item. The raw response goes through
 * onOriginResponse, and thrown errors are logged and reported as code -1.
 */
package galbedex.lib.net.impl

import com.github.commons.util.Logger
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppGoodsResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import retrofit2.Response

internal class AppGoodsListCallback(
    private val callback: RespDataCallback<List<AppGoods>>,
    responseClass: Class<AppGoodsResp>,
) : NetResponseCallback<AppGoodsResp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: AppGoodsResp) {
        // A successful response with an empty or missing list is reported as a failure with null
        // data, and the log records the list size.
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
