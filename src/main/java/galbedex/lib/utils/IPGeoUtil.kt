/*
 * Looks up the location of an IP address through three HTTP endpoints that answer with JSON, and
 * reports the result through a lambda passed in by the caller rather than a return value. Each
 * function sends one request to a fixed URL with a ResponseParser and an anonymous
 * Callback<String> attached, and all further work happens in that callback. On an error, an
 * unsuccessful status, a null body or a parse failure, the lambda gets null. Otherwise it gets the
 * parsed text, which may be empty. The object keeps no state besides the log tag.
 */
package galbedex.lib.utils

import com.github.commons.util.Logger
import com.github.jalvovia.HttpClient
import com.github.jalvovia.HttpOptions
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import org.json.JSONObject
import q.Callback
import r.ResponseParser
import retrofit2.Response
import kotlin.text.endsWith

/**
 * IP地理位置工具类
 */
object IPGeoUtil {

    /**
     * Tag shared by every log line of the three lookups, so their success and failure messages can
     * be filtered together.
     */
    private const val KEY_TAG = "IPGeoUtil"

    /**
     * 获取当前客户端的IP和地理位置
     * @param callback 回调方法，参数1：IP地址（可能为null），参数2：地理位置（可能为null）
     */
    fun getClientGeo(callback: (ip: String?, geo: String?) -> Unit) {
        // The endpoint takes no IP parameter, so the result describes whichever address the
        // request is seen coming from.
        HttpClient.e().h("https://pv.sohu.com/cityjson?ie=utf-8")
            .g(ResponseParser())
            .b(object : Callback<String> {

                override fun onError(t: Throwable) {
                    Logger.f(KEY_TAG, "sohu IP定位失败：${t.message ?: t.javaClass.name}")
                    callback(null, null)
                }

                override fun onResponse(
                    response: Response<ResponseBody>,
                    successBody: String?,
                    errorBody: ResponseBody?
                ) {
                    // A successful status alone is not enough: a null body also falls to the
                    // failure branch, so the lambda is still called exactly once.
                    if (response.isSuccessful && successBody != null) {
                        // 截取第一个'{'到最后一个'}'之间的JSON内容
                        val start = successBody.indexOfFirst { it == '{' }
                        // If no '{' is found, start is -1, and substring throws. If no '}' is
                        // found, end becomes 0. Both cases land in the catch below and yield
                        // (null, null) instead of an exception.
                        val end = successBody.indexOfLast { it == '}' } + 1
                        try {
                            val jsonStr = successBody.substring(start, end)
                            val jsonObj = JSONObject(jsonStr)
                            // org.json optString returns an empty string for a missing key, so a
                            // parsed body without "cip" or "cname" reports "" rather than null.
                            val clientIp = jsonObj.optString("cip")
                            val clientGeo = jsonObj.optString("cname")
                            Logger.d(KEY_TAG, "sohu IP定位成功：${clientGeo}，$clientIp")
                            callback(clientIp, clientGeo)
                        } catch (e: Exception) {
                            Logger.f(KEY_TAG, "sohu IP定位失败：${e.message ?: e.javaClass.name}")
                            callback(null, null)
                        }
                    } else {
                        Logger.f(KEY_TAG, "sohu IP定位失败：${response.code()}，${response.message()}")
                        callback(null, null)
                    }
                }
            })
    }

    /**
     * 获取指定IP的地理位置
     * @param callback 回调方法，参数1：地理位置（可能为null）
     */
    fun getGeo126Net(ip: String, callback: (String?) -> Unit) {
        // The IP is inserted into the query string without encoding, so it must already be a plain
        // address text.
        HttpClient.e().h("https://ip.ws.126.net/ipquery?ip=${ip}")
            .g(ResponseParser())
            .b(object : Callback<String> {

                override fun onError(t: Throwable) {
                    Logger.f(KEY_TAG, "126Net IP定位失败：${t.message ?: t.javaClass.name}")
                    callback(null)
                }

                override fun onResponse(
                    response: Response<ResponseBody>,
                    successBody: String?,
                    errorBody: ResponseBody?
                ) {
                    if (response.isSuccessful && successBody != null) {
                        // 截取第一个'{'到最后一个'}'之间的JSON内容
                        val start = successBody.indexOfFirst { it == '{' }
                        val end = successBody.indexOfLast { it == '}' } + 1
                        try {
                            val jsonStr = successBody.substring(start, end)
                            // Gson is used here, unlike the other two lookups. A missing key gives
                            // null from get, and the ?: below turns it into "".
                            val jsonObj = JsonParser.parseString(jsonStr).asJsonObject
                            val city = jsonObj.get("city")?.asString ?: ""
                            val province = jsonObj.get("province")?.asString ?: ""
                            var clientGeo = ""
                            if (province.isNotEmpty()) {
                                clientGeo = province
                            }
                            // The city is appended only when it differs from the province, and "市"
                            // is added if absent. For example, 广东省 and 深圳 give 广东省深圳市; 北京市 and 北京市
                            // give 北京市; an empty province with 上海 gives 上海市. Both empty gives "",
                            // which is still passed on as a success.
                            if (city.isNotEmpty() && (province.isEmpty() || province != city)) {
                                if (!city.endsWith("市")) {
                                    clientGeo += "$city市"
                                } else {
                                    clientGeo += city
                                }
                            }
                            Logger.d(KEY_TAG, "126Net IP定位成功：${clientGeo}")
                            callback(clientGeo)
                        } catch (e: Exception) {
                            Logger.f(KEY_TAG, "126Net IP定位失败：${e.message ?: e.javaClass.name}")
                            callback(null)
                        }
                    } else {
                        Logger.f(KEY_TAG, "126Net IP定位失败：${response.code()}，${response.message()}")
                        callback(null)
                    }
                }
            })
    }

    /**
     * 获取指定IP的地理位置
     * @param callback 回调方法，参数1：地理位置（可能为null）
     */
    fun getGeoDouyacun(token: String, ip: String, callback: (String?) -> Unit) {
        // These options are attached to this request only; the other two lookups send none.
        val options = HttpOptions().apply {
            enabled = true
        }
        HttpClient.e().h("https://www.douyacun.com/api/openapi/geo/location?ip=${ip}&token=${token}")
            .g(ResponseParser()).f(options)
            .b(object : Callback<String> {

                override fun onError(t: Throwable) {
                    Logger.f(KEY_TAG, "douyacun IP定位失败：${t.message ?: t.javaClass.name}")
                    callback(null)
                }

                override fun onResponse(
                    response: Response<ResponseBody>,
                    successBody: String?,
                    errorBody: ResponseBody?
                ) {
                    if (response.isSuccessful && successBody != null) {
                        // Unlike the other lookups, the whole body is parsed as JSON with no
                        // trimming to the outer braces.
                        val bodyJson = try {
                            JSONObject(successBody)
                        } catch (e: Exception) {
                            Logger.f(KEY_TAG, "douyacun IP定位失败：${e.message ?: e.javaClass.name}")
                            callback(null)
                            // This returns from onResponse itself, so the code check below never
                            // runs after the lambda has already received null.
                            return
                        }
                        // A missing "code" field defaults to -1, so only an explicit 0 counts as
                        // success.
                        val code = bodyJson.optInt("code", -1)
                        if (0 == code) {
                            // If "data" is absent, result is null, and both fields become "". The
                            // lambda then receives an empty location rather than null.
                            val result = bodyJson.optJSONObject("data")
                            val province = result?.optString("province") ?: ""
                            val city = result?.optString("city") ?: ""
                            var geo = ""
                            if (province.isNotEmpty()) {
                                geo = province
                            }
                            if (city.isNotEmpty() && (province.isEmpty() || province != city)) {
                                if (!city.endsWith("市")) {
                                    geo += "$city市"
                                } else {
                                    geo += city
                                }
                            }
                            Logger.d(KEY_TAG, "douyacun IP定位成功：${geo}")
                            callback(geo)
                        } else {
                            Logger.f(KEY_TAG, "douyacun IP定位失败：${bodyJson.optInt("code")}")
                            callback(null)
                        }
                    } else {
                        Logger.f(KEY_TAG, "douyacun IP定位失败：${response.code()}，${response.message()}")
                        callback(null)
                    }
                }
            })
    }

}
