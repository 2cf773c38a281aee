/*
 * Handles the encrypted app-info response and retries the request through AppRequestService until
 * the retry count runs out. A successful payload is AES-decrypted with the service config's key
 * and iv, then parsed with the service Gson into AppInfo. The result is saved, announced over
 * EventBus and reported to the caller. The shared done flag marks that the chain of attempts has
 * reached its final outcome, and the raw response is forwarded only once that flag is set.
 */
package galbedex.lib.net.impl

import com.github.commons.util.Logger
import kotlin.jvm.internal.Ref
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.EncryptedDataResp
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SecretUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * 【加密版本】获取 App 信息
 */
internal class EncryptedAppInfoCallback(
    private val startTime: Long,
    private val done: Ref.BooleanRef,
    private val appService: AppRequestService,
    private val callback: RespDataCallback<AppInfo>?,
    private val retries: Int,
    private val refresh: Boolean,
    responseClass: Class<EncryptedDataResp>,
) : NetResponseCallback<EncryptedDataResp>(responseClass) {

    override fun afterResponse(response: Response<ResponseBody>) {
        if (done.element) {
            callback?.onOriginResponse(response)
        }
    }

    override fun onParsedResponse(resp: EncryptedDataResp) {
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        Logger.d("", "$duration")
        if (resp.isSuccessful && resp.encryptedData != null) {
            // This is set before decryption, so a payload that fails to decrypt or parse still
            // ends the chain with a failure and is not retried.
            done.element = true
            // 解密数据
            var decryptedJson = ""
            var info: AppInfo? = null
            try {
                decryptedJson = SecretUtil.aesDecrypt(
                    resp.encryptedData!!,
                    appService.config.key,
                    appService.config.iv,
                )
                info = appService.gson().fromJson(decryptedJson, AppInfo::class.java)
            } catch (e: Throwable) {
                Logger.f("", "${e.message}")
            }
            if (info != null) {
                // 服务器返回是否加密请求，未返回时默认加密
                appService.config.requestEncryption = info.requestEncryption ?: true
                AppUtils.saveAppInfo(info)
                EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
                callback?.onResponse(true, resp.code, resp.msg, info)
                Logger.d("", "$decryptedJson")
            } else {
                Logger.f("", "${resp.msg}")
                callback?.onResponse(false, resp.code, resp.msg, null)
            }
        } else {
            // Each failed attempt lowers the count by one and retries only while it stays above
            // zero: with retries = 3 the next call gets 2, and with retries = 1 the count reaches
            // 0 and the failure is final.
            val nextRetries = retries - 1
            if (nextRetries > 0) {
                Logger.f("", "${resp.msg}$nextRetries")
                appService.getAppInfo(nextRetries, refresh, callback)
            } else {
                done.element = true
                Logger.f("", "${resp.msg}")
                callback?.onResponse(false, resp.code, resp.msg, null)
            }
        }
    }

    override fun onError(t: Throwable) {
        val nextRetries = retries - 1
        if (nextRetries > 0) {
            Logger.f(
                "",
                "${t.message ?: t.javaClass.name}$nextRetries",
            )
            appService.getAppInfo(nextRetries, refresh, callback)
        } else {
            done.element = true
            callback?.onResponse(false, -1, "", null)
            ErrorLogger.append(
                ErrorLogBuilder.build(t, "", ""),
                t.message ?: t.javaClass.name,
                "",
            )
        }
    }
}
