package galbedex.lib.helper

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.SplashAdOption

/**
 * The app's way to the ad aggregator. While EasyAds has no provider (ads off, or not initialised) a request ends
 * at once as a failed ad does: the splash with onFinish(false), the others with onAdSkipped(null).
 */
object AdHelper {

    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        if (EasyAds.provider == null) {
            option.onFinish(false)
            return
        }
        EasyAds.showSplashAd(activity, container, option)
    }

    fun showInterstitial(activity: ComponentActivity, option: InterstitialAdOption) {
        if (EasyAds.provider == null) {
            option.callback?.onAdSkipped(null)
            return
        }
        EasyAds.showInterstitialAd(activity, option)
    }

    /**
     * The full-screen video ad.
     */
    fun showFullVideo(activity: ComponentActivity, option: RewardAdOption) {
        if (EasyAds.provider == null) {
            option.callback?.onAdSkipped(null)
            return
        }
        EasyAds.showFullVideoAd(activity, option)
    }

    /**
     * The rewarded video ad.
     */
    fun showReward(activity: ComponentActivity, option: FullScreenAdOption) {
        if (EasyAds.provider == null) {
            option.callback?.onAdSkipped(null)
            return
        }
        EasyAds.showRewardAd(activity, option)
    }

    fun showFeed(activity: ComponentActivity, container: ViewGroup, option: SkipAdOption) {
        if (EasyAds.provider == null) {
            option.callback?.onAdSkipped(null)
            return
        }
        EasyAds.showExpressAd(activity, container, option)
    }

    /**
     * Whether a rewarded video code is in use.
     */
    fun hasReward(): Boolean = EasyAds.hasEnabledCode(NormalAd.TYPE_REWARD)
}
