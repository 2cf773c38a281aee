/*
 * The settings contract that EasyAds.initialize reads. isLogEnabled switches the logger and
 * isTestMode decides whether a provider is set up at all. isMultiProcessEnabled decides whether a
 * secondary process may go on, and the whole object is then passed to the chosen AdProvider.
 */
package org.nordaren.easyads

import org.nordaren.easyads.bean.GeoInfo

interface AdConfig {
    /**
     * 隐私协议已同意
     */
    val isPrivacyAgreed: Boolean

    /**
     * 是否允许读取Android ID
     */
    val isAndroidIdAllowed: Boolean

    fun isTestMode(): Boolean

    /**
     * 广告功能开关
     */
    fun canShowAd(): Boolean

    /**
     * 广告投放渠道
     */
    fun channel(): String

    val isPersonalAdAllowed: Boolean

    /**
     * 是否允许读取oaid
     */
    val isOaidAllowed: Boolean

    /**
     * Nullable, unlike channel(), which must always return a string.
     */
    fun getChannel(): String?

    /**
     * 是否允许上报mac地址
     */
    val isMacAllowed: Boolean

    val isPrivacyLimited: Boolean

    val appId: String?

    val isMultiProcessEnabled: Boolean
    val isGpsAllowed: Boolean

    fun getAdCodeId(appId: String, sdkVersion: String): String?

    val isAppListAllowed: Boolean

    val userId: String?
    val isShakeAdAllowed: Boolean

    fun isLogEnabled(): Boolean

    /**
     * 是否是调试模式
     */
    val isDebugMode: Boolean
    fun getClientId(): String?

    val macAddress: String?

    val oaid: String?
    val wxAppId: String?

    /**
     * 当前设备是否安装了微信
     */
    fun isWxInstalled(): Boolean?
    val location: GeoInfo?
}
