// Stand-in for MobTech's SMS verification SDK (cn.smssdk): asks the SMS service, which the stand-in
// server plays at sms/code under the app's base-URL setting, to text a code to a phone; the server
// checks that code when the app signs in with it. Reports to the registered handlers off the main
// thread, as the SDK does. Needs MobSDK.init first.
package cn.smssdk

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mob.MobSDK
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

object SMSSDK {
    const val EVENT_GET_VERIFICATION_CODE = 2
    const val RESULT_COMPLETE = -1
    const val RESULT_ERROR = 0

    private val handlers = CopyOnWriteArrayList<EventHandler>()
    private val client = OkHttpClient()

    @JvmStatic
    fun registerEventHandler(handler: EventHandler) {
        handlers.add(handler)
    }

    @JvmStatic
    fun unregisterEventHandler(handler: EventHandler) {
        handlers.remove(handler)
    }

    @JvmStatic
    fun getVerificationCode(country: String, phone: String?) {
        getVerificationCode(null, country, phone)
    }

    @JvmStatic
    fun getVerificationCode(tempCode: String?, country: String, phone: String?) {
        thread {
            val error = try {
                send(tempCode, country, phone)
            } catch (e: Exception) {
                e
            }
            for (handler in handlers) {
                if (error == null) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true)
                } else {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error)
                }
            }
        }
    }

    /**
     * Null when the service sent the code, else why it did not.
     */
    private fun send(tempCode: String?, country: String, phone: String?): Throwable? {
        val context = MobSDK.getContext() ?: return IllegalStateException("MobSDK not initialized")
        val body = Gson().toJson(mapOf("zone" to country, "phone" to phone, "template" to tempCode))
        val request = Request.Builder()
            .url(context.getString(galbedex.lib.R.string.mkmp_base_url) + "sms/code")
            .header("appKey", MobSDK.getAppkey() ?: "")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val json = JsonParser.parseString(response.body?.string() ?: "{}").asJsonObject
            return if (json.get("code")?.asInt == 0) null else Exception(json.get("msg")?.asString)
        }
    }
}
