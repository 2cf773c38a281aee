/*
 * Holds the app configuration that getAppConfig receives from the app/config request through
 * AppConfigResp. Every field is nullable, so a key the server leaves out stays null. AdCtrl groups
 * the ad settings, and its showCtrlList holds ShowCtrlItem entries, each with an adType, an
 * interval and a dailyMax.
 */
package galbedex.lib.entity

import com.google.gson.JsonArray

/**
 * App配置，服务器按地区下发
 */
class AppConfig {
    var mobTechApp: MobTechApp? = null
    var wxAppId: String? = null

    /**
     * 是否收费
     */
    var charge: Boolean? = null
    var showTrial: Boolean? = null
    var adCtrl: AdCtrl? = null

    class AdCtrl {
        /**
         * 广告开关
         */
        var enabled: Boolean? = null
        var disableSplashFirstTime: Boolean? = null

        /**
         * 广告数据，原样交给EasyAds
         */
        var requestType: String? = null
        var groMoreAppId: String? = null
        /**
         * The groMore lists and normalAdAppList stay raw Gson JsonArray trees, so their element
         * shape is not fixed here.
         */
        var groMoreAdnList: JsonArray? = null
        var groMoreCodeList: JsonArray? = null
        var normalAdAppList: JsonArray? = null
        var showCtrlList: List<ShowCtrlItem>? = null
    }

    class ShowCtrlItem {
        var adType: String? = null
        var interval: Int? = null
        var dailyMax: Int? = null
    }
}
