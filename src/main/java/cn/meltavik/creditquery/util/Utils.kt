/*
 * Fetches and caches the remote AppConfig and decides charge status from it. On the app executor,
 * getAppConfig polls every 100 ms, for up to 5 seconds, for a geo or IP city before requesting the
 * config. A successful non-null response is cached in availableAppConfig, which isCharge then
 * reads.
 */
package cn.meltavik.creditquery.util

import cn.meltavik.creditquery.MyApplication

import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

object Utils {
    private var availableAppConfig: AppConfig? = null
    fun getAppConfig(element: ((AppConfig?) -> Unit)? = null) {
        val appConfig = availableAppConfig
        // With a cached config, the callback gets it at once and is then dropped, so the
        // background refresh still runs but reports to nobody. Without a cache, the callback waits
        // for the network result, which may be null.
        val callBack = if (appConfig != null) {
            element?.invoke(appConfig)
            null
        } else {
            element
        }
        MyApplication.getInstance().getExecutor().execute {
            val start = System.currentTimeMillis()
            var located = false
            while (System.currentTimeMillis() - start < 5000) {
                val geoCity = AppUtils.getCurrentGeoCity()
                if (!geoCity.isNullOrEmpty()) {
                    located = true
                    break
                }
                val ipCity = AppUtils.getCurrentIpCity()
                if (!ipCity.isNullOrEmpty()) {
                    located = true
                    break
                }
                try {
                    Thread.sleep(100)
                } catch (_: Throwable) {
                }
            }
            // No city known within the wait time: report no config without requesting it
            if (!located) {
                callBack?.invoke(null)
                return@execute
            }
            MKMP.instance.api().getAppConfig(object : RespDataCallback<AppConfig?> {
                override fun onResponse(ok: Boolean, code: Int, msg: String, data: AppConfig?) {
                    if (ok && data != null) {
                        availableAppConfig = data
                    }
                    callBack?.invoke(data)
                }
            })
        }
    }
    /**
     * Keeps the first three characters and everything from index 7 on, so "12345678901" becomes
     * "123****8901". A null input or one shorter than 11 characters gives "".
     */
    fun hidePhone(s: String?): String {
        var phone = s ?: ""
        if (phone.length < 11) {
            return ""
        }
        val prefix = phone.substring(0, 3)
        val suffix = phone.substring(7)
        return "${prefix}****${suffix}"
    }

    /**
     * Charge status only counts once a config has been fetched. Before that, only VIP status is
     * checked.
     */
    fun isCharge() : Boolean {
        return if (availableAppConfig != null) {
            AppUtils.isCharge() || AppUtils.isVip()
        } else {
            AppUtils.isVip()
        }
    }
}
