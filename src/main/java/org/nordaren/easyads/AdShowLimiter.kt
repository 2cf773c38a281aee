/*
 * Keeps per-network, per-type ad show counts and last show times in mmkv as JSON strings, nested
 * by adnName and then by type. The two private helpers each read a value, or write it when one is
 * given. getDailyShowCount pairs them so that a stored count only holds if the last show time
 * falls today. recordShow reads that day-adjusted count before it stamps the new time, so the
 * previous time decides whether the count restarts.
 */
package org.nordaren.easyads

import android.text.format.DateUtils
import org.json.JSONObject

internal object AdShowLimiter {
    /**
     * Passing count as null only reads the value, and a missing entry reads as 0. Any other count
     * is written back and returned. The JSON string is decoded again on every call.
     */
    private fun putDailyShowCount(
        adnName: String,
        type: String,
        count: Int? = null
    ): Int {
        val result: Int
        val adShowTimesKey = "ad_show_daily_times"
        // 从mmkv中获取广告显示次数
        val jsonObject = EasyAds.mmkv.decodeString(adShowTimesKey)?.let {
            if (it.isNotEmpty()) {
                JSONObject(it)
            } else {
                JSONObject()
            }
        } ?: JSONObject()
        val adnJsonObject = jsonObject.optJSONObject(adnName) ?: JSONObject().also {
            jsonObject.put(adnName, it)
        }

        if (count != null) {
            adnJsonObject.put(type, count)
            EasyAds.mmkv.encode(adShowTimesKey, jsonObject.toString())
            result = count
        } else {
            result = jsonObject.optJSONObject(adnName)?.optInt(type) ?: 0
        }
        return result
    }

    /**
     * Uses the same read-or-write pattern under a separate mmkv key; a missing entry reads as 0L.
     */
    private fun putLastShowTime(adnName: String, type: String, time: Long? = null): Long {
        val result: Long
        val adShowHistoryKey = "ad_show_history"
        // 从mmkv中获取广告显示时间记录
        val jsonObject = EasyAds.mmkv.decodeString(adShowHistoryKey)?.let {
            if (it.isNotEmpty()) {
                JSONObject(it)
            } else {
                JSONObject()
            }
        } ?: JSONObject()
        val adnJsonObject = jsonObject.optJSONObject(adnName) ?: JSONObject().also {
            jsonObject.put(adnName, it)
        }

        if (time != null) {
            adnJsonObject.put(type, time)
            EasyAds.mmkv.encode(adShowHistoryKey, jsonObject.toString())
            result = time
        } else {
            result = jsonObject.optJSONObject(adnName)?.optLong(type) ?: 0
        }
        return result
    }

    fun getDailyShowCount(adnName: String, type: String): Int {
        val count = putDailyShowCount(adnName, type)
        val theLastShowTime = putLastShowTime(adnName, type)
        // A count from an earlier day reads as 0 but is not erased; for example, 5 shows recorded
        // yesterday read as 0 today.
        return if (DateUtils.isToday(theLastShowTime)) {
            count
        } else {
            0
        }
    }

    fun getLastShowTime(adnName: String, type: String): Long {
        return putLastShowTime(adnName, type)
    }

    /**
     * The order matters: the count is checked against the previous time first. For example, the
     * first show today after 5 yesterday stores 1 and then the new time.
     */
    fun recordShow(adnName: String, type: String, time: Long) {
        val dailyCount = getDailyShowCount(adnName, type) + 1
        putDailyShowCount(adnName, type, dailyCount)
        putLastShowTime(adnName, type, time)
    }
}
