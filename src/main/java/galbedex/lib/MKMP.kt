package galbedex.lib

import android.app.Application
import com.github.commons.base.ActivityTracker
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.MKMPApi
import galbedex.lib.net.impl.AppRequestService
import galbedex.lib.net.impl.ConfigStore
import galbedex.lib.ui.AppForegroundTracker
import galbedex.lib.entity.AppConfig
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdHostInfo
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo
import org.nordaren.easyads.bean.GroMoreADN
import org.nordaren.easyads.bean.GroMoreCode
import org.nordaren.easyads.bean.NormalAdApp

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
        val service = AppRequestService(ConfigStore(app), appId, provider) { logEnabled }
        api = MKMPApi(service)
        ActivityTracker.getInstance().initialize(app)
        app.registerActivityLifecycleCallbacks(AppForegroundTracker(this))
        service.getAppInfo(3, false, null)
        if (provider.needServerProvideIpGeo()) {
            api.getIpGeo(null)
        }
    }

    /**
     * 用户已同意隐私政策
     * @param limited 是否限制隐私数据的使用
     */
    fun submitPolicyAgreed(limited: Boolean) {
        policyAgreed = true
        privacyLimited = limited
    }

    /**
     * 可以展示广告：已同意隐私政策、App及服务器配置允许、不是会员
     */
    fun canShowAd(): Boolean {
        return policyAgreed && AppUtils.getAppConfig()?.adCtrl?.enabled == true && !AppUtils.isVip()
    }

    /**
     * 按服务器下发的广告配置初始化EasyAds，App未提供广告参数或没有配置时不做
     */
    fun initEasyAds() {
        val adCtrl = AppUtils.getAppConfig()?.adCtrl ?: return
        val host = provider.adConfig() ?: return
        EasyAds.initialize(app, getMMKV(), HostAdConfig(host), host.adData ?: adData(adCtrl))
    }

    private fun adData(adCtrl: AppConfig.AdCtrl): EasyAdsData {
        val gson = Gson()
        val builder = EasyAdsData.Builder()
        adCtrl.requestType?.let { builder.setRequestType(it) }
        adCtrl.groMoreAppId?.let { builder.setGroMoreApp(it, debugMode) }
        gson.fromJson<List<GroMoreADN>>(adCtrl.groMoreAdnList ?: JsonArray(), object : TypeToken<List<GroMoreADN>>() {}.type)
            .forEach { builder.addGroMoreADN(it) }
        gson.fromJson<List<GroMoreCode>>(adCtrl.groMoreCodeList ?: JsonArray(), object : TypeToken<List<GroMoreCode>>() {}.type)
            .forEach { builder.addGroMoreCode(it) }
        gson.fromJson<List<NormalAdApp>>(adCtrl.normalAdAppList ?: JsonArray(), object : TypeToken<List<NormalAdApp>>() {}.type)
            .forEach { builder.addNormalAdApp(it) }
        adCtrl.showCtrlList?.forEach { builder.addShowCtrl(it.adType ?: "", it.interval ?: 60, it.dailyMax ?: -1) }
        return builder.build()
    }

    /**
     * App的广告参数，App未回答的项由基础库按自身状态回答
     */
    private inner class HostAdConfig(private val host: AdHostInfo) : AdConfig {
        override val isPrivacyAgreed: Boolean get() = host.isPrivacyAgreed() ?: policyAgreed
        override val isLocationAllowed: Boolean get() = host.isLocationAllowed() ?: false
        override fun isTestMode(): Boolean = host.isTestMode() ?: debugMode
        override fun canShowAd(): Boolean = host.canShowAd() ?: this@MKMP.canShowAd()
        override fun channel(): String = provider.channel()
        override val isPersonalAdAllowed: Boolean get() = host.isPersonalAdAllowed() ?: true
        override val isOaidAllowed: Boolean get() = host.isOaidAllowed() ?: policyAgreed
        override fun getChannel(): String? = host.getChannel() ?: provider.channel()
        override val isMacAllowed: Boolean get() = host.isMacAllowed() ?: false
        override val isPrivacyLimited: Boolean get() = host.isPrivacyLimited() ?: privacyLimited
        override val appId: String? get() = host.getAppId()
        override val isAdRequestEnabled: Boolean get() = host.isAdRequestEnabled() ?: false
        override val isGpsAllowed: Boolean get() = host.isGpsAllowed() ?: false
        override fun getAdCodeId(appId: String, sdkVersion: String): String? = host.getAdCodeId(appId, sdkVersion)
        override val isBackgroundAllowed: Boolean get() = host.isBackgroundAllowed ?: false
        override val userId: String? get() = host.getUserId() ?: AppUtils.userId
        override val isNetworkAllowed: Boolean get() = host.isNetworkAllowed ?: true
        override fun isAdultUser(): Boolean = logEnabled
        override val isDebugMode: Boolean get() = debugMode
        override fun getClientId(): String? = host.getClientId()
        override val macAddress: String? get() = host.getMacAddress()
        override val oaid: String? get() = host.getOaid()
        override val wxAppId: String? get() = host.getWxAppId()
        override fun isWxInstalled(): Boolean? = host.isWxInstalled()
        override val location: GeoInfo? get() = host.getLocation()
    }

    fun getMMKV(): MMKV {
        return provider.mmkv()
    }

    fun api(): MKMPApi {
        return api
    }

    companion object {
        private const val TAG = "MKMP"

        val instance: MKMP by lazy { MKMP() }
    }
}
