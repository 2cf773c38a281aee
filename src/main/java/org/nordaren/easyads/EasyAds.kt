/*
 * Singleton entry point that picks one AdProvider and drives it. initialize stores the MMKV store
 * and EasyAdsData, but only in test mode and in the main process (or any process when
 * multi-process is enabled). It then creates GroMoreProvider for an empty requestType or
 * NormalAdProvider for "Normal" and starts it, and EasyAdsInitCallback later sets initFinished.
 * The show methods, hasEnabledCode, getDailyMax and getIntervalMillis all check provider first, so
 * they do nothing or return fallbacks until one is chosen. The lateinit data is read only behind
 * that check, because provider is assigned after data.
 */
package org.nordaren.easyads

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.AdSettings
import com.beizi.fusion.BeiZis
import com.kwad.sdk.api.KsAdSDK
import com.qq.e.comm.managers.status.SDKStatus
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.nordaren.easyads.base.AdProvider
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.gm.GroMoreProvider
import org.nordaren.easyads.normal.NormalAdProvider
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RefreshAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.SplashAdOption

object EasyAds {

    // 核心变量
    private var mmkvInstance: MMKV? = null
    private lateinit var data: EasyAdsData
    /**
     * initializing is true from provider selection until the init callback or the unsupported-type
     * branch clears it; together with initFinished it makes later initialize calls return early.
     */
    private var initFinished = false
    private var initializing = false
    val logger: EasyAdsLogger
    /**
     * Set only inside initialize. It stays null when not in test mode, in a skipped process, for
     * an unknown requestType, or before initialize runs.
     */
    var provider: AdProvider? = null
        private set

    // 全局线程池
    val executor: ExecutorService = Executors.newCachedThreadPool()

    // 默认空字符串
    const val EMPTY = ""

    init {
        logger = EasyAdsLogger()
    }

    fun isInitFinished(): Boolean = initFinished

    /**
     * Falls back to the default multi-process MMKV store when initialize has not supplied one; the
     * fallback is fetched on each read, not cached.
     */
    val mmkv: MMKV get() {
        return mmkvInstance ?: MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    // 获取当前进程名
    private fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans running app processes for the entry whose pid matches this process, and returns
        // null if none matches.
        am.runningAppProcesses.forEach { process ->
            if (process.pid == Process.myPid()) {
                return process.processName
            }
        }
        return null
    }

    /**
     * 获取 BuildConfig 中的字符串常量
     * @param fieldName BuildConfig 字段名
     * @return 字符串值， 默认为空字符串
     */
    fun getBuildConfigString(fieldName: String): String {
        // Reads a static field of this module's BuildConfig by reflection; any exception, such as
        // an absent field, yields EMPTY.
        return kotlin.runCatching {
            BuildConfig::class.java
                .getField(fieldName)
                .get(null)
                .toString()
        }.getOrDefault(EMPTY)
    }


    /**
     * 获取每日最大广告次数
     * @param type 广告类型
     * @return 每日最大广告次数
     */
    fun getDailyMax(type: String): Int =
        if (provider==null) {
            // With no provider, 0 caps every type. Once running, a type missing from showCtrl
            // yields -1 rather than 0, so missing config stays distinguishable from a zero cap.
            0
        } else {
            data.showCtrl[type]?.dailyMax ?: -1
        }

    /**
     * 获取广告显示间隔时间
     * @param type 广告类型
     * @return 广告显示间隔时间（毫秒）
     */
    fun getIntervalMillis(type: String): Long =
        if (provider==null) {
            // Long.MAX_VALUE with no provider. Otherwise the interval is in seconds and defaults
            // to 60, so a missing entry gives 60 * 1000 = 60000 ms and an interval of 5 gives 5000
            // ms.
            Long.MAX_VALUE
        } else {
            (data.showCtrl[type]?.interval ?: 60).toLong() * 1000
        }

    /**
     * 初始化广告SDK
     *
     * @param application
     * @param mmkvInstance
     * @param config
     * @param data
     */
    fun initialize(application: Application, mmkvInstance: MMKV, config: AdConfig, data: EasyAdsData) {
        // A call that ends without selecting a provider (not test mode, or a skipped process) sets
        // neither flag, so initialize can be called again later.
        synchronized(this) {
            if (initializing || initFinished) return
        }

        // 初始化基础组件
        this.mmkvInstance = mmkvInstance
        // 接入数据
        this.data = data
        // Set before any logging below, so the flag applies to the whole init.
        logger.enabled = config.isLogEnabled()

        // 配置检查流程
        if (config.isTestMode()) {
            // 初始化必要组件
            val processName = getProcessName(application)
            // Android P以上版本，给每一个进程加上不同的后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null && application.packageName != processName) {
                // Gives each non-main process its own WebView data directory; the suffix must be
                // set before any WebView is created in that process.
                WebView.setDataDirectorySuffix(processName)
            }
            // Secondary processes stop here unless multi-process is enabled. A null processName
            // also differs from the package name, so it counts as secondary.
            if (application.packageName != processName && !config.isMultiProcessEnabled) return

            initializing = true

            // 配置Provider
            provider = when (data.requestType) {
                "" -> {
                    GroMoreProvider()
                }

                "Normal" -> {
                    NormalAdProvider()
                }

                else -> {
                    initFinished = true
                    initializing = false
                    logger.logWarn("" + data.requestType)
                    null
                }
            }

            // 初始化Provider
            provider?.also {
                logger.logInfo("" + it.javaClass.simpleName)
                
                // Completion is reported through EasyAdsInitCallback, which clears initializing
                // and sets initFinished.
                it.initialize(application, config, data, EasyAdsInitCallback())
            }

        } else {
            logger.logVerbose("")
        }
    }

    /**
     * 是否存在指定类型且已启用的广告位
     *
     * @param type 广告类型
     * @return 存在返回true
     */
    fun hasEnabledCode(type: String): Boolean{
        // The local copy only serves the null check; the lookup itself uses data, which is
        // assigned before provider.
        val provider = this.provider
        if (provider==null) return false
        
        return when(data.requestType){
            // GroMore
            "" -> {
                // GroMore searches the single media code list for an enabled code of this type; a
                // null media or list gives false.
                data.media?.codeList?.find { it.type==type && it.enabled } != null
            }
            //普通
            "Normal" -> {
                // Normal is true if any app has an enabled code of this type. enabled must be
                // exactly true, so null counts as disabled.
                data.normalAdAppList.find { it.codeList?.find { code -> code.type==type && code.enabled==true } != null } != null
            }
            else -> {
                false
            }
        }
    }

    /**
     * 检查指定广告联盟（ADN）的SDK是否在当前环境可用
     * @param adnName 渠道名称
     * @return 对应的SDK是否可用
     */
    fun isAdnSdkAvailable(adnName: String): Boolean =
        try {
            // Each version getter is called only as a probe, and a missing class or any other
            // Throwable becomes false. pangle is reported present without a probe, and unknown
            // names give false.
            when (adnName) {
                "gdt" -> {
                    SDKStatus.getIntegrationSDKVersion()
                    true
                }
                "ks" -> {
                    KsAdSDK.getSDKVersion()
                    true
                }
                "beizi" -> {
                    BeiZis.getSdkVersion()
                    true
                }
                "baidu" -> {
                    AdSettings.getSDKVersion()
                    true
                }
                "pangle" -> true
                else -> false
            }
        } catch (e: Throwable) {
            false
        }



    /**
     * Banner广告
     * @param activity
     * @param container
     * @param option
     */
    fun showBannerAd(activity: ComponentActivity, container: ViewGroup, option: RefreshAdOption){
        // Forwards to the provider and does nothing while provider is null.
        provider?.showBanner(activity, container, option)
    }

    /**
     * 模版信息流广告
     * @param activity
     * @param container
     * @param option
     */
    fun showExpressAd(activity: ComponentActivity, container: ViewGroup, option: SkipAdOption){
        provider?.showFeed(activity, container, option)
    }

    /**
     * 全屏视频广告
     * @param activity
     * @param option
     */
    fun showFullVideoAd(activity: ComponentActivity, option: RewardAdOption){
        provider?.showFullScreenVideo(activity, option)
    }

    /**
     * 插屏广告
     * @param activity
     * @param option
     */
    fun showInterstitialAd(activity: ComponentActivity, option: InterstitialAdOption){
        provider?.showInterstitial(activity, option)
    }

    /**
     * 激励广告
     * @param activity
     * @param option
     */
    fun showRewardAd(activity: ComponentActivity, option: FullScreenAdOption){
        provider?.showRewardVideo(activity, option)
    }

    /**
     * 开屏广告
     * @param activity
     * @param container
     * @param option
     */
    fun showSplashAd(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption){
        provider?.showSplash(activity, container, option)
    }

    // 初始化结果回调
    class EasyAdsInitCallback: InitCallback {
        /**
         * Both flags change regardless of success, so a failed init is not retried by a later
         * initialize call.
         */
        override fun onInitFinished(success: Boolean) {
            initFinished = true
            initializing = false
            if (success) {
                logger.logInfo("")
            } else {
                logger.logWarn("")
            }
        }
    }
}
