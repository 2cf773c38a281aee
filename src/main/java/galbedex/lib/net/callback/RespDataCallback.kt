/*
 * Callback reporting a success flag, a code and a message, plus a nullable typed payload.
 */
package galbedex.lib.net.callback

interface RespDataCallback<T> : BaseRespCallback {
    fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: T?)
}
