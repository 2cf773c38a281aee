/*
 * Sets up process-wide state at startup: MMKV storage, MKMP initialization through a fixed
 * InitDataProvider, and a consent gate that holds back MobSDK, Bugly and the privacy-dependent ad
 * answers. Consent is read from the "policy_shown" MMKV flag in onCreate. When that flag is true,
 * onPolicyAgreed runs the consent-dependent setup, and the same method persists the flag when
 * consent is first given. initMobSdk checks consent again, so MobSDK starts only after agreement.
 * AdConfigProvider, handed out through adConfig(), reads consent live from the application.
 */
package cn.meltavik.creditquery

import android.app.Application
import android.os.Build
import com.github.commons.util.Logger
import com.github.commons.util.u_2
import com.google.gson.Gson
import com.mob.MobCustomController
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import galbedex.lib.MKMP
import galbedex.lib.entity.MobTechApp
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SysInfoUtil
import org.nordaren.easyads.AdHostInfo
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo

class MyApplication : Application() {

    companion object {

        val gson: Gson = Gson()

        /**
         * This is set in onCreate, so getInstance() works only after onCreate has run.
         */
        private var instance: MyApplication? = null

        /**
         * The store is fetched on every access rather than cached. Multi-process mode lets other
         * processes of the app share the default store.
         */
        val mMKV: MMKV
            get() = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)


        fun getInstance(): MyApplication {
            return instance!!
        }

    }

    /**
     * sdkInitialized makes initMobSdk succeed at most once. splashAdShown is only stored here and
     * read back through its accessors.
     */
    private var policyAgreed = false
    private var sdkInitialized = false
    private var splashAdShown = false
    /**
     * This cached pool creates threads on demand, reuses idle ones, and is shared through
     * getExecutor().
     */
    private val executor = Executors.newCachedThreadPool()

    fun isPolicyAgreed(): Boolean {
        return policyAgreed
    }

    fun setPolicyAgreed(agreed: Boolean) {
        policyAgreed = agreed
    }

    fun isSplashAdShown(): Boolean {
        return splashAdShown
    }

    fun setSplashAdShown(shown: Boolean) {
        this.splashAdShown = shown
    }

    fun getExecutor(): ExecutorService {
        return executor
    }


    @Synchronized
    fun initMobSdk() {
        if (sdkInitialized || !policyAgreed) return
        var appInfo: MobTechApp? = AppUtils.getAppConfig()?.mobTechApp
        if (appInfo?.appKey.isNullOrEmpty() || appInfo?.appSecret.isNullOrEmpty()) {
            appInfo = AppUtils.getDefaultMobApp()
        }
        MobSDK.init(this, appInfo!!.appKey, appInfo.appSecret)
        sdkInitialized = true
    }

    /**
     * Persisting the flag makes the next onCreate replay this method. The method then reports
     * consent to MKMP and MobSDK and starts crash reporting; it does not call initMobSdk itself.
     */
    fun onPolicyAgreed() {
        // Set first so AdConfigProvider's isPrivacyAgreed(), isAndroidIdAllowed() and isOaidAllowed() report consent for the steps below.
        policyAgreed = true
        mMKV.encode("policy_shown", true)
        val isTestMode = u_2.u(this)
        MKMP.instance.setDebugMode(isTestMode)
        MKMP.instance.submitPolicyAgreed(false)
        MobSDK.submitPolicyGrantResult(PrivacyController(), true)
        // 初始化Bugly错误统计框架
        initBugly(isTestMode)
    }

    /**
     * This is passed with the grant to MobSDK, and returning false refuses app-list data.
     */
    class PrivacyController : MobCustomController() {
        override fun isAppListDataEnable(): Boolean {
            return false
        }
    }

    /**
     * MMKV.initialize must run before mMKV is read, both by the provider's mmkv() and by the
     * decodeBool call below.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        val isTestMode = u_2.u(this)
        MKMP.instance.setLogEnabled(isTestMode)
        MKMP.instance.initialize(this, "YOUR_MKMP_APP_ID",
            object : InitDataProvider {

                override fun buildVersion(): String {
                    return "b2406281055"
                }


                override fun versionName(): String {
                    return "1.1.5.04062810"
                }

                override fun versionCode(): Int {
                    return 16
                }

                override fun channel(): String {
                    return "vivo"
                }

                override fun hasSim(): Boolean? {
                    return null
                }

                override fun mmkv(): MMKV {
                    return mMKV
                }

                override fun needServerProvideIpGeo(): Boolean {
                    return true
                }

                override fun adConfig(): AdHostInfo {
                    return newAdConfig()
                }
            })
        // This runs after MKMP.initialize, so stored consent is replayed only once MKMP is set up.
        // decodeBool returns false for an absent key, so a first launch waits for an explicit
        // onPolicyAgreed call.
        policyAgreed = mMKV.decodeBool("policy_shown")
        if (policyAgreed) {
            onPolicyAgreed()
        }
    }

    /**
     * A new provider is created on every call. It keeps no state beyond the application reference.
     */
    private fun newAdConfig(): AdHostInfo {
        return AdConfigProvider(this)
    }

    /**
     * The device id arrives through a callback and is applied only if it is non-null and
     * non-empty. The model and the development flag are set immediately.
     */
    private fun initBugly(isTestMode: Boolean) {
        CrashReport.initCrashReport(this, u_2.b(this, "BUGLY_APP_ID"), isTestMode)
        SysInfoUtil.getDevUniqueId(this, { devId ->
            if (!devId.isNullOrEmpty()) {
                CrashReport.setDeviceId(this@MyApplication, devId)
            }
        })
        CrashReport.setDeviceModel(this, Build.MODEL)
        CrashReport.setIsDevelopmentDevice(this, isTestMode)
    }


    class AdConfigProvider(private val app: MyApplication) : AdHostInfo {
        /**
         * The app list and the MAC address are never allowed, regardless of consent.
         */
        override val isAppListAllowed: Boolean get() {
            return false
        }

        override fun isTestMode(): Boolean? {
            return null
        }

        override fun isPrivacyLimited(): Boolean? {
            return null
        }

        override fun getMacAddress(): String? {
            return null
        }

        override fun canShowAd(): Boolean? {
            return null
        }

        override fun isGpsAllowed(): Boolean? {
            return null
        }

        override fun getLocation(): GeoInfo? {
            return null
        }

        override val adData: EasyAdsData? get() {
            return null
        }

        override val isShakeAdAllowed: Boolean? get() {
            return null
        }

        override fun getClientId(): String? {
            return null
        }

        override fun getWxAppId(): String? {
            // Prefers the appKey of the openPlatformApps entry whose platform is "WeiXin". If
            // there is no such entry or its key is null, the config's wxAppId is used, and the
            // result is null when both are missing.
            val weiXinApp = AppUtils.appInfo?.openPlatformApps?.find { it.platform == "WeiXin" }
            return weiXinApp?.appKey ?: AppUtils.getAppConfig()?.wxAppId
        }

        override fun isWxInstalled(): Boolean {
            return AppUtils.isWXInstalled(app)
        }

        /**
         * These three answers follow the live flag, so they become true as soon as onPolicyAgreed
         * sets it.
         */
        override fun isPrivacyAgreed(): Boolean {
            return app.isPolicyAgreed()
        }

        override fun isAndroidIdAllowed(): Boolean {
            return app.isPolicyAgreed()
        }

        override fun isMultiProcessEnabled(): Boolean? {
            return null
        }

        override fun isOaidAllowed(): Boolean {
            return app.isPolicyAgreed()
        }

        /**
         * Reads the stored flag and defaults to true when unset.
         */
        override fun isPersonalAdAllowed(): Boolean {
            return mMKV.decodeBool("personal_ads_enabled", true)
        }

        override fun isMacAllowed(): Boolean {
            return false
        }

        override fun getChannel(): String? {
            return null
        }

        override fun getUserId(): String? {
            return null
        }

        override fun getAppId(): String? {
            return u_2.b(app, "OPENSDK_VERSION")
        }

        /**
         * Reads the asset gromore_config_<appId>.json as text in the default charset, and use
         * closes the stream; sdkVersion is ignored. Any failure, including a missing file, logs a
         * warning and returns null.
         */
        override fun getAdCodeId(appId: String, sdkVersion: String): String? {
            try {
                app.assets
                    .open("gromore_config_${appId}.json")
                    .use { stream ->
                        return stream.readBytes().toString(Charset.defaultCharset())
                    }
            } catch (e: Throwable) {
                Logger.w("MyApplication", "缺少相应版本的GroMore本地配置")
            }
            return null
        }

        override fun getOaid(): String? {
            return null
        }
    }

}
