package org.nordaren.easyads

import org.nordaren.easyads.bean.GeoInfo

interface AdConfig {
    /**
     * 隐私协议已同意
     */
    fun isPrivacyAgreed(): Boolean

    /**
     * 位置信息已允许
     */
    fun isLocationAllowed(): Boolean

    fun isTestMode(): Boolean

    /**
     * 广告功能开关
     */
    fun canShowAd(): Boolean

    /**
     * 广告投放渠道
     */
    fun channel(): String

    fun isPersonalAdAllowed(): Boolean

    /**
     * 是否允许读取oaid
     */
    fun isOaidAllowed(): Boolean

    fun getChannel(): String?

    /**
     * 是否允许上报mac地址
     */
    fun isMacAllowed(): Boolean

    fun isPrivacyLimited(): Boolean

    fun getAppId(): String?

    fun isAdRequestEnabled(): Boolean
    fun isGpsAllowed(): Boolean

    fun getAdCodeId(appId: String, sdkVersion: String): String?

    fun isBackgroundAllowed(): Boolean

    fun getUserId(): String?
    fun isNetworkAllowed(): Boolean

    fun isAdultUser(): Boolean

    /**
     * 是否是调试模式
     */
    fun isDebugMode(): Boolean
    fun getClientId(): String?

    fun getMacAddress(): String?

    fun getOaid(): String?
    fun getWxAppId(): String?

    /**
     * 当前设备是否安装了微信
     */
    fun isWxInstalled(): Boolean?
    fun getLocation(): GeoInfo?
}
