package org.nordaren.easyads.normal

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.InitCallback
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.base.BaseAdProvider
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.normal.baidu.BaiDuNormalAdAdapter
import org.nordaren.easyads.normal.beizi.BeiZiAdProvider
import org.nordaren.easyads.normal.csj.PangleAdProvider
import org.nordaren.easyads.normal.gdt.GdtNormalAd
import org.nordaren.easyads.normal.ks.KsNormalAdAdapter
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RefreshAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * Provider of the "Normal" request type: one adapter for each ad network of the ad data. A request goes to the
 * networks whose SDK initialised and that have an enabled code of its type, in the order of the data, until one
 * serves. When none does, a splash ends with onFinish(false) and any other ad reports onAdSkipped to its option's
 * listener.
 */
internal open class NormalAdProvider : BaseAdProvider() {

    /**
     * The adapters whose SDK initialised, in the order of the ad data.
     */
    private val adapters = CopyOnWriteArrayList<NormalAdAdapter>()

    protected open fun createAdapters(
        application: Application,
        adConfig: AdConfig,
        adsData: EasyAdsData
    ): List<NormalAdAdapter> = adsData.normalAdAppList.mapNotNull { app ->
        when (app.sdkName) {
            "baidu" -> BaiDuNormalAdAdapter(application, adConfig, app)
            "beizi" -> BeiZiAdProvider(application, adConfig, app)
            "pangle" -> PangleAdProvider(application, adConfig, app)
            "gdt" -> GdtNormalAd(application, adConfig, app)
            "ks" -> KsNormalAdAdapter(application, adConfig, app)
            else -> {
                EasyAds.logger.logWarn("unknown ad network ${app.sdkName}")
                null
            }
        }
    }

    override fun initialize(
        application: Application,
        adConfig: AdConfig,
        adsData: EasyAdsData,
        initCallBack: InitCallback
    ) {
        val all = createAdapters(application, adConfig, adsData)
        if (all.isEmpty()) {
            initState = STATE_FAILED
            initCallBack.onInitFinished(false)
            return
        }
        val results = ConcurrentHashMap<NormalAdAdapter, Boolean>()
        val reported = AtomicInteger()
        val callback = object : AdInitCallback {
            override fun onInitResult(adapter: NormalAdAdapter, success: Boolean) {
                if (results.putIfAbsent(adapter, success) != null) return
                stateMap[adapter.sdkName] = if (success) STATE_SUCCESS else STATE_FAILED
                if (reported.incrementAndGet() < all.size) return
                adapters.addAll(all.filter { results[it] == true })
                initState = if (adapters.isEmpty()) STATE_FAILED else STATE_SUCCESS
                initCallBack.onInitFinished(adapters.isNotEmpty())
            }
        }
        all.forEach { it.initialize(callback) }
    }

    /**
     * Hands the request to one adapter after another until one serves; failed is called when none does.
     */
    private fun request(
        type: String,
        failed: (Ad?) -> Unit,
        finished: () -> Unit,
        show: (NormalAdAdapter, AdFinishListener) -> Unit
    ) {
        val queue = ArrayDeque(adapters.filter { adapter ->
            adapter.app.codeList?.any { it.type == type && it.enabled == true } == true
        })

        fun next(lastAd: Ad?) {
            val adapter = queue.removeFirstOrNull() ?: return failed(lastAd)
            show(adapter, Attempt({ ad -> next(ad) }, finished))
        }
        next(null)
    }

    /**
     * One adapter's try: its first result counts; a failure moves on to the next adapter.
     */
    private class Attempt(
        private val failed: (Ad?) -> Unit,
        private val finished: () -> Unit
    ) : AdFinishListener {
        private var resulted = false
        private var ended = false

        override fun onResult(ad: Ad?, success: Boolean) {
            if (resulted) return
            resulted = true
            if (!success) failed(ad)
        }

        override fun onFinish() {
            if (ended) return
            ended = true
            finished()
        }
    }

    override fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        request(NormalAd.TYPE_SPLASH, { option.onFinish(false) }, { option.onFinish(true) }) { adapter, listener ->
            adapter.showSplashAd(activity, container, option, listener)
        }
    }

    override fun showBanner(activity: ComponentActivity, container: ViewGroup, option: RefreshAdOption) {
        request(NormalAd.TYPE_BANNER, { option.callback?.onAdSkipped(it) }, {}) { adapter, listener ->
            adapter.showBannerAd(activity, container, option, listener)
        }
    }

    override fun showFeed(activity: ComponentActivity, container: ViewGroup, option: SkipAdOption) {
        request(NormalAd.TYPE_FEED, { option.callback?.onAdSkipped(it) }, {}) { adapter, listener ->
            adapter.showExpressAd(activity, container, option, listener)
        }
    }

    // The option types tell the ad types apart: FullScreenAdOption goes with the rewarded video,
    // InterstitialAdOption with the interstitial and RewardAdOption with the full-screen video.

    override fun showRewardVideo(activity: ComponentActivity, option: FullScreenAdOption) {
        request(NormalAd.TYPE_REWARD, { option.callback?.onAdSkipped(it) }, {}) { adapter, listener ->
            adapter.showRewardAd(activity, option, listener)
        }
    }

    override fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        request(NormalAd.TYPE_INTERSTITIAL, { option.callback?.onAdSkipped(it) }, {}) { adapter, listener ->
            adapter.showInterstitialAd(activity, option, listener)
        }
    }

    override fun showFullScreenVideo(activity: ComponentActivity, option: RewardAdOption) {
        request(NormalAd.TYPE_FULL_VIDEO, { option.callback?.onAdSkipped(it) }, {}) { adapter, listener ->
            adapter.showFullVideoAd(activity, option, listener)
        }
    }
}
