/*
 * Caches the app configuration and fetches it on a background executor once a geo or IP city is
 * known, giving up with a null result after five seconds. loadAppConfig answers from the cache at
 * once when it can and still refreshes in the background. The cached config also changes how
 * hasPaidAccess judges paid status.
 */
package cn.meltavik.creditquery.util

import cn.meltavik.creditquery.MyApplication
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

object AppConfigManager {
    private var appConfig: AppConfig? = null

    fun setAppConfig(config: AppConfig) {
        appConfig = config
    }

    fun loadAppConfig(onLoaded: ((AppConfig?) -> Unit)? = null) {
        // Cleared after a cache hit so the background refresh does not call onLoaded a second
        // time.
        var callback = onLoaded
        appConfig?.let {
            onLoaded?.invoke(it)
            callback = null
        }

        MyApplication.getInstance().getExecutor().execute {
            pollLocationThenCallback(callback)
        }
    }

    // Waits up to five seconds for a located city before requesting the config.
    private fun pollLocationThenCallback(callback: ((AppConfig?) -> Unit)?) {
        val timeoutMs = 5000L
        val startTime = System.currentTimeMillis()

        var timedOut = false
        while (true) {
            if (System.currentTimeMillis() - startTime >= timeoutMs) {
                timedOut = true
                break
            }
            if (!AppUtils.getCurrentGeoCity().isNullOrEmpty() ||
                !AppUtils.getCurrentIpCity().isNullOrEmpty()
            ) break

            try { Thread.sleep(100) } catch (e: Throwable) {}
        }
        // A timeout skips the network request entirely, and any earlier cached config is left in
        // place.
        if (timedOut) { callback?.invoke(null); return }

        MKMP.instance.api().getAppConfig(AppConfigCallback(callback))
    }

    private class AppConfigCallback(
        private val callback: ((AppConfig?) -> Unit)?
    ) : RespDataCallback<AppConfig> {
        override fun onResponse(isSuccess: Boolean, errorCode: Int, errorMessage: String, data: AppConfig?) {
            // Only a successful non-null response replaces the cache, but the callback receives
            // data either way, which is null on failure.
            if (isSuccess && data != null) {
                AppConfigManager.setAppConfig(data)
            }
            callback?.invoke(data)
        }
    }

    fun maskPhone(phone: String?): String {
        // Shorter input gives an empty string; "13812345678" becomes "138****5678", and longer
        // input keeps every character from index 7 on.
        if (phone == null || phone.length < 11) return ""
        return (phone.substring(0, 3) + "****" + phone.substring(7))
    }

    fun hasPaidAccess(): Boolean {
        // Without a loaded config only the VIP flag counts, so charge status is ignored.
        return if (appConfig != null) {
            AppUtils.isCharge() || AppUtils.isVip()
        } else {
            AppUtils.isVip()
        }
    }
}
