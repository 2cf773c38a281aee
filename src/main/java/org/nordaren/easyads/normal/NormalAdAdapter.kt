package org.nordaren.easyads.normal

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RefreshAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * Base of the per-network adapters: initialises one network's SDK for its app and shows that network's ads. A show
 * method reports to its listener whether the ad served (true) or not (false, and NormalAdProvider then tries the
 * next network).
 */
abstract class NormalAdAdapter(
    val application: Application,
    val config: AdConfig,
    val app: NormalAdApp
) {
    /**
     * The network's SDK name, as the ad data gives it: baidu, beizi, pangle, gdt or ks.
     */
    val sdkName: String
        get() = app.sdkName

    abstract fun initialize(callback: AdInitCallback)

    abstract fun showBannerAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: RefreshAdOption,
        listener: AdResultListener
    )

    abstract fun showExpressAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SkipAdOption,
        listener: AdResultListener
    )

    abstract fun showFullVideoAd(
        activity: ComponentActivity,
        option: RewardAdOption,
        listener: AdResultListener
    )

    abstract fun showInterstitialAd(
        activity: ComponentActivity,
        option: InterstitialAdOption,
        listener: AdResultListener
    )

    abstract fun showRewardAd(
        activity: ComponentActivity,
        option: FullScreenAdOption,
        listener: AdResultListener
    )

    abstract fun showSplashAd(
        activity: ComponentActivity,
        container: ViewGroup,
        option: SplashAdOption,
        listener: AdFinishListener
    )
}
