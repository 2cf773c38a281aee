/*
 * Handles the app configuration response. On success with data it stores the config through
 * AppUtils, posts an EventBus event and then reports success; other responses and thrown errors
 * are reported as failures. The caller may be null, so each report is a safe call.
 */
package galbedex.lib.net.impl

import com.github.commons.util.Logger
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppConfigResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

internal class AppConfigCallback(
    private val callback: RespDataCallback<in AppConfig>?,
    responseClass: Class<AppConfigResp>,
) : NetResponseCallback<AppConfigResp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        callback?.onOriginResponse(response)
    }

    override fun onParsedResponse(resp: AppConfigResp) {
        if (resp.isSuccessful && resp.data != null) {
            AppUtils.saveAppConfig(resp.data!!)
            Logger.d("", "$resp")
            EventBus.getDefault().post("")
            callback?.onResponse(true, resp.code, resp.msg, resp.data)
        } else {
            Logger.f(
                "",
                "${resp.msg}",
            )
            // Unlike the list callbacks, the data is passed on unchanged here, so a response
            // flagged unsuccessful can still deliver non-null data.
            callback?.onResponse(false, resp.code, resp.msg, resp.data)
        }
    }

    override fun onError(e: Throwable) {
        ErrorLogger.append(
            ErrorLogBuilder.build(e, "", ""),
            e.message ?: e.javaClass.name,
            "",
        )
        // A thrown error reports code 0, not the -1 used by the other callbacks in this package.
        callback?.onResponse(false, 0, "", null)
    }
}
