// Stand-in for the small decompiler package `api`: the callback the request layer
// (galbedex.lib.net.impl.AppRequestService) hands a finished HTTP exchange to, with the body
// already parsed into the caller's response class.
package api

import okhttp3.ResponseBody
import retrofit2.Response

interface ApiCallback<T> {
    fun onResponse(response: Response<ResponseBody>, t: T?, error: T?)

    fun onError(t: Throwable)
}
