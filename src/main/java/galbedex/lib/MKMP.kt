package galbedex.lib

import android.app.Application
import com.github.commons.util.Logger
import com.tencent.mmkv.MMKV
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.MKMPApi
import galbedex.lib.net.impl.AppRequestService
import galbedex.lib.net.impl.ConfigStore
import galbedex.lib.ui.AppForegroundTracker
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo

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
        return policyAgreed && provider.adConfig().canShowAd() != false &&
            AppUtils.getAppConfig()?.adCtrl?.enabled == true && !AppUtils.isVip()
    }

    /**
     * 用服务器配置的广告数据初始化EasyAds
     */
    fun initEasyAds() {
        val adCtrl = AppUtils.getAppConfig()?.adCtrl ?: return
        val builder = EasyAdsData.Builder()
        adCtrl.requestType?.let { builder.setRequestType(it) }
        adCtrl.groMoreAppId?.let { builder.setGroMoreApp(it, debugMode) }
        adCtrl.groMoreAdnList?.forEach { builder.addGroMoreADN(it) }
        adCtrl.groMoreCodeList?.forEach { builder.addGroMoreCode(it) }
        adCtrl.normalAdAppList?.forEach { builder.addNormalAdApp(it) }
        adCtrl.showCtrlList?.forEach {
            val type = it.adType ?: return@forEach
            builder.addShowCtrl(type, it.interval ?: 60, it.dailyMax ?: -1)
        }
        val data = try {
            builder.build()
        } catch (e: RuntimeException) {
            Logger.e(TAG, "广告数据错误：${e.message}")
            return
        }
        EasyAds.initialize(app, getMMKV(), HostAdConfig(), data)
    }

    fun getMMKV(): MMKV {
        return provider.mmkv()
    }

    fun api(): MKMPApi {
        return api
    }

    /**
     * 交给EasyAds的配置，来自App及基础库的状态
     */
    private inner class HostAdConfig : AdConfig {
        override fun isPrivacyAgreed(): Boolean = policyAgreed

        override fun isLocationAllowed(): Boolean = false

        override fun isTestMode(): Boolean = debugMode

        override fun canShowAd(): Boolean = this@MKMP.canShowAd()

        override fun channel(): String = provider.channel()

        override fun isPersonalAdAllowed(): Boolean = !privacyLimited

        override fun isOaidAllowed(): Boolean = false

        override fun getChannel(): String? = provider.channel()

        override fun isMacAllowed(): Boolean = false

        override fun isPrivacyLimited(): Boolean = privacyLimited

        override fun getAppId(): String? = appId

        override fun isAdRequestEnabled(): Boolean = this@MKMP.canShowAd()

        override fun isGpsAllowed(): Boolean = false

        override fun getAdCodeId(appId: String, sdkVersion: String): String? = null

        override fun isBackgroundAllowed(): Boolean = false

        override fun getUserId(): String? = AppUtils.userId

        override fun isNetworkAllowed(): Boolean = true

        override fun isAdultUser(): Boolean = logEnabled

        override fun isDebugMode(): Boolean = debugMode

        override fun getClientId(): String? = provider.adConfig().getClientId()

        override fun getMacAddress(): String? = null

        override fun getOaid(): String? = null

        override fun getWxAppId(): String? = provider.adConfig().getWxAppId()

        override fun isWxInstalled(): Boolean? = provider.adConfig().isWxInstalled()

        override fun getLocation(): GeoInfo? = provider.adConfig().getLocation()
    }

    companion object {
        private const val TAG = "MKMP"

        val instance: MKMP by lazy { MKMP() }
    }
}
