/*
 * Sends each request as a JSON POST through Retrofit and a private OkHttpClient, adding app and
 * login headers in an interceptor. When config.requestEncryption is on, it wraps the body in an
 * encryptedData field produced by SecretUtil.aesEncrypt. Responses and failures reach the
 * ApiCallback on the main thread, because the Retrofit callback executor posts to mainHandler. The
 * success body and the error body are both parsed into the same class, so callers check whichever
 * one is non-null.
 */
package galbedex.lib.net.impl

import android.os.Handler
import android.os.Looper
import api.ApiCallback
import com.github.commons.util.Logger
import com.google.gson.Gson
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.EncryptedDataResp
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SecretUtil
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * 请求服务器，参数以JSON提交，响应在主线程回调
 */
class AppRequestService(
    val config: ConfigStore,
    private val appId: String,
    private val provider: InitDataProvider,
    private val logEnabled: () -> Boolean,
) {
    private interface HttpService {
        @POST
        fun post(@Url url: String, @Body body: RequestBody): Call<ResponseBody>
    }

    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val service: HttpService

    init {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                    .header("appId", appId)
                    .header("versionCode", provider.versionCode().toString())
                    .header("versionName", provider.versionName())
                    .header("buildVersion", provider.buildVersion())
                    .header("channel", provider.channel())
                // Read on every request, so a later login or logout changes the header without
                // rebuilding the client; a null or empty token sends no header.
                val token = AppUtils.loginRespData?.tokenInfo?.token
                if (!token.isNullOrEmpty()) {
                    builder.header("token", token)
                }
                chain.proceed(builder.build())
            }
            .build()
        // Retrofit requires baseUrl to end with a slash. Relative paths resolve under it, so a
        // base ending in api/ plus app/config gives …/api/app/config.
        service = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(HttpService::class.java)
    }

    fun gson(): Gson = gson

    fun <T> post(path: String, params: Map<String, Any?>, cls: Class<T>, callback: ApiCallback<T>) {
        // Gson leaves null map values out by default, so a null param is absent from the body
        // rather than sent as null.
        var json = gson.toJson(params)
        if (logEnabled()) {
            Logger.d(TAG, "$path <- $json")
        }
        if (config.requestEncryption) {
            // With encryption on, the body becomes a single encryptedData field holding the cipher
            // text of the JSON above; config is checked on each request.
            json = gson.toJson(mapOf("encryptedData" to SecretUtil.aesEncrypt(json, config.key, config.iv)))
        }
        service.post(path, json.toRequestBody(JSON)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Each body can be read only once; both are read here so that a non-2xx response
                // still yields a parsed error body.
                val body = response.body()?.string()
                val errorBody = response.errorBody()?.string()
                if (logEnabled()) {
                    Logger.d(TAG, "$path -> ${response.code()} ${body ?: errorBody}")
                }
                callback.onResponse(response, parse(body, cls), parse(errorBody, cls))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures, where there is no HTTP response, go only to onError.
                callback.onError(t)
            }
        })
    }

    private fun <T> parse(json: String?, cls: Class<T>): T? {
        // Absent, empty and malformed JSON all become null, so callers cannot tell them apart.
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取App信息，失败时重试
     */
    fun getAppInfo(retries: Int, refresh: Boolean, callback: RespDataCallback<AppInfo>?) {
        val params = mapOf(
            "refresh" to refresh,
            "hasSim" to provider.hasSim(),
        )
        post(
            "app/info", params, EncryptedDataResp::class.java,
            EncryptedAppInfoCallback(
                System.currentTimeMillis(), Ref.BooleanRef(), this, callback, retries, refresh,
                EncryptedDataResp::class.java
            )
        )
    }

    companion object {
        private const val TAG = "AppRequestService"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
