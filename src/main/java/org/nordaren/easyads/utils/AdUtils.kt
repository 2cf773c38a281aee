/*
 * Provides helpers for the ad-request code: a per-day check for repeated request IDs, a test of an
 * AdError against a fixed list of codes, passing extra user data to the gdt SDK's GlobalSetting,
 * and mapping network names to fixed identifiers. The request-ID check keeps its state as JSON
 * under the "GDT_REQIDS" key in EasyAds.mmkv. Each call reads that log, may reset it, and writes
 * it back, so no copy is held in memory between calls.
 */
package org.nordaren.easyads.utils

import com.google.gson.Gson
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.GroMoreADN
import java.text.SimpleDateFormat
import java.util.Locale

internal object AdUtils {

    /** REQID缓存数据结构 */
    private class DailyRequestLog {
        /**
         * Defaults to today, so a newly built log counts as current and is not cleared.
         */
        var date: String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            .format(System.currentTimeMillis())
        var records: HashMap<String, String> = HashMap()
    }

    /**
     * 判断给定 REQID 是否在当天已记录过
     *
     * @param adType   广告类型字符串
     * @param reqId    请求ID，为空时返回 false
     * @return true 表示该 REQID 在当天已请求过（重复请求）
     */
    fun isRepeatRequest(adType: String, reqId: String): Boolean {
        if (reqId.isEmpty()) return false
        val mmkv = EasyAds.mmkv
        val json = mmkv.decodeString("GDT_REQIDS")
        val log = if (json != null) {
            try {
                // Gson can return null, for example for the JSON literal "null", and unreadable
                // JSON throws; both cases start from an empty log.
                Gson().fromJson(json, DailyRequestLog::class.java) ?: DailyRequestLog()
            } catch (e: Exception) {
                DailyRequestLog()
            }
        } else {
            DailyRequestLog()
        }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        // 日期不一致则清空缓存（跨天重置）
        if (log.date != today) {
            // Example: a log dated the previous day holding "splash_abc" is emptied here, so "abc"
            // for "splash" is not a repeat on this day.
            log.records.clear()
        }
        // Prefixing the ad type means the same reqId under two different ad types gives two
        // separate records.
        val key = "${adType}_$reqId"
        if (log.records[key] != null) {
            return true
        }
        // 直接写入当天记录，不 remove 旧数据
        log.records[key] = ""
        // Stamps the saved log with today, which is needed after the reset above.
        log.date = today
        mmkv.encode("GDT_REQIDS", Gson().toJson(log))
        return false
    }

    /**
     * 判断广告错误的错误码或错误信息是否属于指定的错误码
     *
     * @param error 广告错误对象，为空时返回 false
     * @return true 表示匹配到指定的错误码
     */
    fun isIgnorableError(error: AdError?): Boolean {
        if (error == null) {
            return false
        }
        for (s in arrayOf("102006", "100135", "100133", "106001", "107041", "109502", "112001", "107000")) {
            // A code matches if it appears anywhere in the message or equals the numeric code, so
            // errorCode 106001 matches with any message.
            if ((error.errorMsg?.contains(s) == true || s == error.errorCode.toString())) {
                return true
            }
        }
        return false
    }

    /**
     * 应用广点通额外扩展数据（经纬度、wxopenid、shakable）
     * 仅在有gdt SDK可用时生效
     *
     * @param config 广告配置
     */
    fun applyGdtExtraData(config: AdConfig) {
        if (!EasyAds.isAdnSdkAvailable("gdt")) return
        val hashMap = hashMapOf<String, String>()
        config.location?.let { location ->
            hashMap["lat"] = String.format(Locale.ENGLISH, "%.6f", location.latitude)
            hashMap["lng"] = String.format(Locale.ENGLISH, "%.6f", location.longitude)
            hashMap["loc_time"] = location.secondsTimestamp.toString()
        }
        config.appId?.let { appId ->
            if (appId.isNotEmpty()) {
                hashMap["wxopenid"] = appId
            }
        }
        // Always sent, even when no location or appId is set.
        hashMap["shakable"] = if (config.isShakeAdAllowed) "1" else "0"
        GlobalSetting.setExtraUserData(hashMap)
    }

    fun mapPangleAdnName(pangleAdnName: String): String {
        // Names other than the four listed map to an empty string.
        return when (pangleAdnName) {
            "pangle" -> "pangle"
            "baidu" -> "baidu"
            "gdt" -> "gdt"
            "ks" -> "ks"
            else -> ""
        }
    }

    /**
     * 通过SDK名称查找网络名称
     * 优先从adnList中查找，找不到时降级到映射表
     * @param adnList ADN列表
     * @param sdkName SDK名称
     * @return 网络名称
     */
    fun findAdnName(adnList: List<GroMoreADN>, sdkName: String): String {
        // An entry in adnList wins over the fixed mapping; unknown names give "".
        return adnList.find { it.id == sdkName }?.name ?: mapPangleAdnName(sdkName)
    }

    /**
     * 映射自定义 ADN 的网络名称
     * @param customAdnName 自定义 ADN 的网络名称
     * @return sdk_name，未知名称时返回空串
     */
    fun mapCustomAdnName(customAdnName: String): String {
        return when (customAdnName) {
            "pangle" -> "pangle"
            "baidu" -> "baidu"
            "gdt" -> "gdt"
            "ks" -> "ks"
            else -> ""
        }
    }

}
