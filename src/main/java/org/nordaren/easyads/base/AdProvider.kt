package org.nordaren.easyads.base

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.InitCallback
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RefreshAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * 所有广告SDK都必须实现的接口
 */
interface AdProvider {
    /**
     * 初始化Sdk
     * @param application Application
     * @param adConfig AdConfig 广告平台信息
     * @param adsData EasyAdsData
     * @param initCallBack 回调
     */
    fun initialize(application: Application, adConfig: AdConfig, adsData: EasyAdsData, initCallBack: InitCallback)

    /**
     * 是否已经可以使用广告SDK了
     * @return Boolean
     */
    fun isInitSuccess(): Boolean


    /**
     * In BaseAdProvider, this is true once initialization has finished, whether it failed or
     * succeeded.
     */
    fun isInitialized(): Boolean

    /**
     * 使用SDK展示订屏广告
     * @param activity ComponentActivity
     * @param container ViewGroup
     * @param option SplashAdOption
     */
    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption)

    /**
     * 使用SDK展示底部横幅广告
     * @param activity ComponentActivity
     * @param container ViewGroup
     * @param option RefreshAdOption
     */
    fun showBanner(activity: ComponentActivity, container: ViewGroup, option: RefreshAdOption)

    /**
     * 使用SDK展示激励式视频
     * @param activity ComponentActivity
     * @param option FullScreenAdOption
     */
    fun showRewardVideo(activity: ComponentActivity, option: FullScreenAdOption)

    /**
     * 使用SDK展示插屏广告
     * @param activity ComponentActivity
     * @param option InterstitialAdOption
     */
    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption)


    /**
     * 使用sdk展示全屏视频
     * @param activity ComponentActivity
     * @param option RewardAdOption
     */
    fun showFullScreenVideo(activity: ComponentActivity, option: RewardAdOption)

    /**
     * 使用sdk展示信息流
     * @param activity ComponentActivity
     * @param container ViewGroup
     * @param option SkipAdOption
     */
    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: SkipAdOption)
}
