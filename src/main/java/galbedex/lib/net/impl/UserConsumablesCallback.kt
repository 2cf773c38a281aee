/*
 * Relays the user consumables response to the caller as parsed, with no check that data is present
 * when success is true.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.UserConsumables
import galbedex.lib.entity.UserConsumablesResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import retrofit2.Response

internal class UserConsumablesCallback(
    private val callback: RespDataCallback<UserConsumables>,
    responseClass: Class<UserConsumablesResp>,
) : NetResponseCallback<UserConsumablesResp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: UserConsumablesResp) {
        callback.onResponse(resp.isSuccessful, resp.code, resp.msg, resp.data)
    }

    /**
     * A thrown error is logged with its message, or the class name when the message is null, and
     * reported as a failure with code -1 and null data.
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
