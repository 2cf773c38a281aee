/*
 * Host-side source of ad settings in which every member except canShowAd has a default returning
 * null, so an implementer overrides only what it knows. The nullable results let null mean "not
 * provided", which is distinct from false or an empty string.
 */
package org.nordaren.easyads

import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo

interface AdHostInfo {

    val adData: EasyAdsData?
        get() = null
    fun getAdCodeId(
        appId: String,
        sdkVersion: String
    ): String? = null

    fun isPrivacyAgreed(): Boolean? = null
    fun isAndroidIdAllowed(): Boolean? = null
    fun isTestMode(): Boolean? = null
    /**
     * The one abstract member: every implementer must answer it, though the answer may still be
     * null.
     */
    fun canShowAd(): Boolean?

    fun isPersonalAdAllowed(): Boolean? = null

    fun isOaidAllowed(): Boolean? = null
    fun getChannel(): String? = null

    fun isMacAllowed(): Boolean? = null

    fun isPrivacyLimited(): Boolean? = null
    fun getAppId(): String? = null

    fun isMultiProcessEnabled(): Boolean? = null

    fun isGpsAllowed(): Boolean? = null

    val isAppListAllowed: Boolean?
        get() = null

    val isShakeAdAllowed: Boolean?
        get() = null

    fun getUserId(): String? = null

    fun getMacAddress(): String? = null

    fun getOaid(): String? = null

    fun getClientId(): String? = null

    /**
     * 微信AppId
     */
    fun getWxAppId(): String? = null

    /**
     * 当前设备是否安装了微信
     */
    fun isWxInstalled(): Boolean? = null

    fun getLocation(): GeoInfo? = null
}
