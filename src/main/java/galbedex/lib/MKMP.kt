/*
 * Holds the library's process-wide state in one instance: the application, app id, data provider,
 * request API, and the debug, log and privacy flags. initialize has to run first, because app,
 * appId, provider and the API are lateinit and throw if read before it. It wires up the request
 * service, activity tracking and foreground tracking, then starts the app-info request and, if
 * asked for, the IP-geo request. canShowAd gates ad display, and initEasyAds gives the ad SDK a
 * HostAdConfig that takes the host's answers first and falls back to this instance's live flags.
 */
package galbedex.lib

import android.app.Application
import com.github.commons.base.ActivityTracker
import com.github.commons.util.Logger
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.AppInfo
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.MKMPApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.impl.AppRequestService
import galbedex.lib.net.impl.ConfigStore
import galbedex.lib.ui.AppForegroundTracker
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdHostInfo
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo
import org.nordaren.easyads.bean.GroMoreADN
import org.nordaren.easyads.bean.GroMoreCode
import org.nordaren.easyads.bean.NormalAdApp
import org.greenrobot.eventbus.EventBus

/**
 * 基础库入口
 */
class MKMP private constructor() {
    lateinit var app: Application
        private set
    lateinit var appId: String
        private set
    lateinit var provider: InitDataProvider
        private set
    private lateinit var api: MKMPApi

    private var debugMode = false
    private var logEnabled = false
    private var policyAgreed = false
    private var privacyLimited = false

    val isDebugMode: Boolean
        get() = debugMode

    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    /**
     * 初始化：获取App信息，需要时由服务器提供IP所在城市
     */
    fun initialize(app: Application, appId: String, provider: InitDataProvider) {
        this.app = app
        this.appId = appId
        this.provider = provider
        // The log flag goes in as a lambda, so the service reads logEnabled each time it runs it,
        // and a later setLogEnabled still takes effect.
        val service = AppRequestService(ConfigStore(app), appId, provider) { logEnabled }
        api = MKMPApi(service)
        ActivityTracker.getInstance().initialize(app)
        app.registerActivityLifecycleCallbacks(AppForegroundTracker(this))
        // On final failure the splash still hears the app-info event and finds no info.
        service.getAppInfo(3, false, object : RespDataCallback<AppInfo> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: AppInfo?) {
                if (!isSuccess) EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            }
        })
        if (provider.needServerProvideIpGeo()) {
            // The request runs with a null callback, so nothing here handles its result.
            api.getIpGeo(null)
        }
    }

    /**
     * 用户已同意隐私政策
     * @param limited 是否限制隐私数据的使用
     */
    fun submitPolicyAgreed(limited: Boolean) {
        // policyAgreed is only ever set to true, so agreement cannot be withdrawn. A repeat call
        // only changes the limit flag.
        policyAgreed = true
        privacyLimited = limited
    }

    /**
     * 可以展示广告：已同意隐私政策、App及服务器配置允许、不是会员
     */
    fun canShowAd(): Boolean {
        // The provider blocks ads only when it answers exactly false, so null counts as allowed.
        // The server flag must be exactly true, so a missing config or adCtrl gives false. For
        // example, agreed, provider null, enabled true and not VIP gives true.
        return policyAgreed && provider.adConfig().canShowAd() != false &&
            AppUtils.getAppConfig()?.adCtrl?.enabled == true && !AppUtils.isVip()
    }

    /**
     * 用服务器配置的广告数据初始化EasyAds，App提供广告数据时优先使用
     */
    fun initEasyAds() {
        val host = provider.adConfig()
        // Data supplied by the app wins. Otherwise it is built from the server config, and if that
        // gives null the SDK is not initialized.
        val data = host.adData ?: buildAdData() ?: return
        EasyAds.initialize(app, getMMKV(), HostAdConfig(host), data)
    }

    private fun buildAdData(): EasyAdsData? {
        val adCtrl = AppUtils.getAppConfig()?.adCtrl ?: return null
        val gson = api.gson()
        val builder = EasyAdsData.Builder()
        adCtrl.requestType?.let { builder.setRequestType(it) }
        // debugMode is read at this moment, so setDebugMode has to be called before initEasyAds to
        // reach the GroMore setup.
        adCtrl.groMoreAppId?.let { builder.setGroMoreApp(it, debugMode) }
        adCtrl.groMoreAdnList?.forEach { builder.addGroMoreADN(gson.fromJson(it, GroMoreADN::class.java)) }
        adCtrl.groMoreCodeList?.forEach { builder.addGroMoreCode(gson.fromJson(it, GroMoreCode::class.java)) }
        adCtrl.normalAdAppList?.forEach { builder.addNormalAdApp(gson.fromJson(it, NormalAdApp::class.java)) }
        adCtrl.showCtrlList?.forEach {
            // Entries without an ad type are skipped. A missing interval becomes 60 and a missing
            // daily max becomes -1.
            val type = it.adType ?: return@forEach
            builder.addShowCtrl(type, it.interval ?: 60, it.dailyMax ?: -1)
        }
        // If the builder rejects the data, the error is logged and null is returned, so
        // initEasyAds skips initialization.
        return try {
            builder.build()
        } catch (e: RuntimeException) {
            Logger.e(TAG, "广告数据错误：${e.message}")
            null
        }
    }

    fun getMMKV(): MMKV {
        return provider.mmkv()
    }

    fun api(): MKMPApi {
        return api
    }

    /**
     * 交给EasyAds的配置：App提供的值优先，未提供时取自基础库的状态
     */
    private inner class HostAdConfig(private val host: AdHostInfo) : AdConfig {
        /**
         * As an inner class, each getter reads MKMP's fields when it is called, so later policy or
         * debug changes show up. A null from the host means it gave no value and picks the
         * library's.
         */
        override val isPrivacyAgreed: Boolean
            get() = host.isPrivacyAgreed() ?: policyAgreed

        /**
         * Android ID, OAID, MAC, GPS and app-list access all default to not allowed when the host
         * gives no answer.
         */
        override val isAndroidIdAllowed: Boolean
            get() = host.isAndroidIdAllowed() ?: false

        override fun isTestMode(): Boolean = host.isTestMode() ?: debugMode

        override fun canShowAd(): Boolean = this@MKMP.canShowAd()

        override fun channel(): String = host.getChannel() ?: provider.channel()

        override val isPersonalAdAllowed: Boolean
            get() = host.isPersonalAdAllowed() ?: !privacyLimited

        override val isOaidAllowed: Boolean
            get() = host.isOaidAllowed() ?: false

        /**
         * Resolves the same way as channel(), with the provider's channel as the fallback.
         */
        override fun getChannel(): String? = host.getChannel() ?: provider.channel()

        override val isMacAllowed: Boolean
            get() = host.isMacAllowed() ?: false

        override val isPrivacyLimited: Boolean
            get() = host.isPrivacyLimited() ?: privacyLimited

        override val appId: String?
            get() = host.getAppId() ?: this@MKMP.appId

        override val isMultiProcessEnabled: Boolean
            get() = host.isMultiProcessEnabled() ?: this@MKMP.canShowAd()

        override val isGpsAllowed: Boolean
            get() = host.isGpsAllowed() ?: false

        override fun getAdCodeId(appId: String, sdkVersion: String): String? = host.getAdCodeId(appId, sdkVersion)

        override val isAppListAllowed: Boolean
            get() = host.isAppListAllowed ?: false

        override val userId: String?
            get() = host.getUserId() ?: AppUtils.userId

        /**
         * Unlike the permission flags, shake ads default to allowed.
         */
        override val isShakeAdAllowed: Boolean
            get() = host.isShakeAdAllowed ?: true

        /**
         * Log and debug state come only from this library, never from the host.
         */
        override fun isLogEnabled(): Boolean = logEnabled

        override val isDebugMode: Boolean
            get() = debugMode

        /**
         * From here down, host values pass straight through with no fallback, so null stays null.
         */
        override fun getClientId(): String? = host.getClientId()

        override val macAddress: String?
            get() = host.getMacAddress()

        override val oaid: String?
            get() = host.getOaid()

        override val wxAppId: String?
            get() = host.getWxAppId()

        override fun isWxInstalled(): Boolean? = host.isWxInstalled()

        override val location: GeoInfo?
            get() = host.getLocation()
    }

    companion object {
        private const val TAG = "MKMP"

        /**
         * Created on first access; lazy is synchronized by default, so every caller shares one
         * instance.
         */
        val instance: MKMP by lazy { MKMP() }
    }
}
