/*
 * Stores the app info, the app config and the login response as Gson JSON in MKMP's MMKV. It
 * derives account, VIP, payment and version facts from them on every read. The getters decode
 * afresh each time, so a save is seen by the next read. A key is removed by encoding a null
 * string.
 */
package galbedex.lib.utils

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import galbedex.lib.MKMP
import galbedex.lib.R
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.MobTechApp

/**
 * App信息、配置、登录信息，保存在MMKV
 */
object AppUtils {
    private const val KEY_APP_INFO = "mkmp_app_info"
    private const val KEY_APP_CONFIG = "mkmp_app_config"
    private const val KEY_LOGIN_RESP_DATA = "mkmp_login_resp_data"
    private const val KEY_USERNAME = "mkmp_username"
    private const val KEY_PASSWORD = "mkmp_password"
    private const val KEY_IP_CITY = "mkmp_ip_city"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private val gson = Gson()

    private fun <T> decode(key: String, cls: Class<T>): T? {
        val json = MKMP.instance.getMMKV().decodeString(key)
        // A missing or empty string and JSON that Gson cannot parse both yield null, so callers
        // see null for absent or corrupt data alike.
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * MMKV保存null即删除该键
     */
    private fun remove(key: String) {
        MKMP.instance.getMMKV().encode(key, null as String?)
    }

    val appName: String
        get() {
            val app = MKMP.instance.app
            return app.applicationInfo.loadLabel(app.packageManager).toString()
        }

    val appInfo: AppInfo?
        get() = decode(KEY_APP_INFO, AppInfo::class.java)

    fun saveAppInfo(info: AppInfo) {
        MKMP.instance.getMMKV().encode(KEY_APP_INFO, gson.toJson(info))
    }

    fun getAppConfig(): AppConfig? {
        return decode(KEY_APP_CONFIG, AppConfig::class.java)
    }

    fun saveAppConfig(config: AppConfig) {
        MKMP.instance.getMMKV().encode(KEY_APP_CONFIG, gson.toJson(config))
    }

    val loginRespData: LoginRespData?
        get() = decode(KEY_LOGIN_RESP_DATA, LoginRespData::class.java)

    fun saveLoginRespData(data: LoginRespData) {
        MKMP.instance.getMMKV().encode(KEY_LOGIN_RESP_DATA, gson.toJson(data))
    }

    /**
     * 更新已登录用户的信息
     */
    fun saveUserInfo(userInfo: LoginRespData.UserInfo) {
        // Without a stored login there is nothing to update, so the call does nothing.
        val data = loginRespData ?: return
        data.userInfo = userInfo
        // Writes the whole login response back, since MMKV holds it as one JSON string.
        saveLoginRespData(data)
    }

    fun clearLoginRespData() {
        remove(KEY_LOGIN_RESP_DATA)
    }

    /**
     * 保存密码登录的账号，用于下次填充
     */
    fun saveAccount(username: String, password: String) {
        MKMP.instance.getMMKV().encode(KEY_USERNAME, username)
        MKMP.instance.getMMKV().encode(KEY_PASSWORD, password)
    }

    fun clearAccount() {
        remove(KEY_USERNAME)
        remove(KEY_PASSWORD)
    }

    val userId: String?
        get() = loginRespData?.userInfo?.id

    val username: String?
        get() = loginRespData?.userInfo?.username ?: MKMP.instance.getMMKV().decodeString(KEY_USERNAME)

    val password: String?
        get() = MKMP.instance.getMMKV().decodeString(KEY_PASSWORD)

    val agreementUrl: String
        get() = appInfo?.agreementUrl ?: ""

    val policyUrl: String
        get() = appInfo?.policyUrl ?: ""

    fun isVip(): Boolean {
        // A missing login, user or vipExpires counts as not VIP; vipExpires is compared with
        // System.currentTimeMillis as epoch milliseconds.
        val expires = loginRespData?.userInfo?.vipExpires ?: return false
        return expires > System.currentTimeMillis()
    }

    /**
     * 会员剩余天数，不足一天按一天算
     */
    fun getVipLeftDays(): Int {
        val expires = loginRespData?.userInfo?.vipExpires ?: return 0
        val left = expires - System.currentTimeMillis()
        if (left <= 0) return 0
        // Ceiling division: with 1 ms left, (1 + DAY_MILLIS - 1) / DAY_MILLIS = 1 day, and with
        // exactly two days left the result is 2.
        return ((left + DAY_MILLIS - 1) / DAY_MILLIS).toInt()
    }

    /**
     * 是否收费
     */
    fun isCharge(): Boolean {
        // Without a config, or unless charge is true, the app counts as free.
        return getAppConfig()?.charge == true
    }

    /**
     * 是否有可用的支付方式：支付宝SDK，或已安装微信且有微信AppId
     */
    fun hasAvailablePayMethod(context: Context): Boolean {
        val hasAlipay = try {
            // The Alipay SDK counts as present if its PayTask class can be loaded; any Throwable,
            // such as a missing class, means it is absent.
            Class.forName("com.alipay.sdk.app.PayTask")
            true
        } catch (e: Throwable) {
            false
        }
        if (hasAlipay) return true
        // The WeiXin app key from the app info is preferred; the config's wxAppId is only the
        // fallback.
        val wxAppId = appInfo?.openPlatformApps?.find { it.platform == "WeiXin" }?.appKey
            ?: getAppConfig()?.wxAppId
        return !wxAppId.isNullOrEmpty() && isWXInstalled(context)
    }

    fun hasNewVersionOnMarket(): Boolean {
        // No market version means no update; otherwise the market version must be strictly greater
        // than the provider's versionCode.
        val version = appInfo?.verOnMarket?.version ?: return false
        return version > MKMP.instance.provider.versionCode()
    }

    fun isPhoneNumRight(phone: String?): Boolean {
        // Accepts exactly 11 digits whose first is 1 and whose second is 3 to 9; null, spaces or a
        // country prefix fail.
        return phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)
    }

    fun isWXInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 服务器未配置时使用的MobTech应用，来自App的资源配置
     */
    fun getDefaultMobApp(): MobTechApp {
        val app = MKMP.instance.app
        return MobTechApp().apply {
            appKey = app.getString(R.string.mkmp_mob_app_key)
            appSecret = app.getString(R.string.mkmp_mob_app_secret)
        }
    }

    /**
     * 定位所在城市，不做定位时为null
     */
    fun getCurrentGeoCity(): String? {
        return null
    }

    /**
     * IP所在城市
     */
    fun getCurrentIpCity(): String? {
        return MKMP.instance.getMMKV().decodeString(KEY_IP_CITY)
    }

    fun saveIpCity(city: String?) {
        // A null or empty city removes the key instead of storing an empty string.
        if (city.isNullOrEmpty()) {
            remove(KEY_IP_CITY)
        } else {
            MKMP.instance.getMMKV().encode(KEY_IP_CITY, city)
        }
    }
}
