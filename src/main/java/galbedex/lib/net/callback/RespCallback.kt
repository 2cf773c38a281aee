/*
 * Callback reporting a success flag, a status code and a message, with no data payload.
 */
package galbedex.lib.net.callback

interface RespCallback : BaseRespCallback {
    fun onResponse(isSuccess: Boolean, code: Int, msg: String)
}
