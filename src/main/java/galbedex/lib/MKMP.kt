package galbedex.lib

import android.app.Application
import com.github.commons.base.ActivityTracker
import com.tencent.mmkv.MMKV
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.MKMPApi
import galbedex.lib.net.impl.AppRequestService
import galbedex.lib.net.impl.ConfigStore
import galbedex.lib.ui.AppForegroundTracker
import galbedex.lib.utils.AppUtils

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
