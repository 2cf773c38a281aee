/*
 * Receives the raw Retrofit response; the default body does nothing.
 */
package galbedex.lib.net.callback

import okhttp3.ResponseBody
import retrofit2.Response

interface BaseRespCallback {
    /**
     * 原始响应，需要时覆写
     */
    fun onOriginResponse(response: Response<ResponseBody>) {
    }
}
