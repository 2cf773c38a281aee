/*
 * Loads a Kuaishou rewarded video, plays it with sound set from the option, and reports the
 * reward, a skip and the close. The first onRewardVerify sets rewarded and calls notifyClicked.
 * Page dismissal passes rewarded to notifyRewardClosed, so closing before verification reports
 * false. Skipping to the end goes to onAdSkipped2 when the listener is an ExtendedAdListener. Play
 * start counts as shown and exposed, and isReady also requires isAdEnable.
 */
package org.nordaren.easyads.normal.ks

import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.FullScreenAdOption

/**
 * Kuaishou rewarded video ad: it serves when the reward is verified.
 */
internal class KsRewardAd(
    activity: ComponentActivity,
    option: FullScreenAdOption,
    app: NormalAdApp,
    listener: ExtendedAdListener,
) : NormalAd<FullScreenAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_REWARD

    override val mask: AdDisplay?
        get() = option.listener

    private var rewardAd: KsRewardVideoAd? = null
    /**
     * Limits notifyClicked to one call however often verification fires; it is read again when the
     * page is dismissed.
     */
    private var rewarded = false

    override fun doLoad() {
        loadAd(option.priority ?: 0) { _, codeId ->
            startTimeout()
            // Non-numeric code ids give 0L; "9001" gives 9001L.
            val scene = KsScene.Builder(codeId.toLongOrNull() ?: 0L).build()
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    EasyAds.logger.logWarn("$adTag onError $code $msg")
                    notifyLoadFailed()
                }

                override fun onRewardVideoAdLoad(ads: List<KsRewardVideoAd>) {
                    // An empty list fails the load.
                    val ad = ads.firstOrNull() ?: return notifyLoadFailed()
                    rewardAd = ad
                    ad.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdClicked() {
                            EasyAds.logger.logInfo("$adTag onAdClicked")
                        }

                        override fun onPageDismiss() {
                            notifyRewardClosed(rewarded)
                        }

                        override fun onVideoPlayStart() {
                            notifyShown()
                            listener?.onAdExposed(this@KsRewardAd)
                        }

                        override fun onVideoPlayEnd() {
                        }

                        // The as? cast skips the call when the listener is not an
                        // ExtendedAdListener.
                        override fun onVideoSkipToEnd(playDuration: Long) {
                            (listener as? ExtendedAdListener)?.onAdSkipped2(this@KsRewardAd)
                        }

                        override fun onRewardVerify() {
                            if (!rewarded) {
                                rewarded = true
                                notifyClicked()
                            }
                        }
                    })
                    notifyLoaded()
                }
            })
        }
    }

    override fun isReady(): Boolean = super.isReady() && rewardAd?.isAdEnable == true

    override fun show() {
        val activity = activity ?: return
        if (isReady()) {
            // muted true turns sound off, and muted false turns it on.
            rewardAd?.showRewardVideoAd(activity, KsVideoPlayConfig.Builder().videoSoundEnable(!option.muted).build())
        }
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped, which makes isReady false.
        rewardAd = null
    }
}
