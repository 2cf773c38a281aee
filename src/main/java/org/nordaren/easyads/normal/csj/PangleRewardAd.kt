/*
 * Wraps Pangle's rewarded video ad. Here the notifyClicked call marks a valid reward. doLoad
 * requests the video. When it arrives, it is stored, given an interaction listener and reported
 * loaded at once. The listener reports showing with exposure. A valid reward sets rewarded and
 * calls notifyClicked once. Skips go to the extended listener, and close sends the rewarded flag
 * to notifyRewardClosed. show plays the video at most once, since the shown flag then makes
 * isReady false.
 */
package org.nordaren.easyads.normal.csj

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.FullScreenAdOption

/**
 * Pangle rewarded video ad: it serves when the reward arrives.
 */
internal class PangleRewardAd(
    activity: ComponentActivity,
    option: FullScreenAdOption,
    app: NormalAdApp,
    listener: ExtendedAdListener,
) : NormalAd<FullScreenAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_REWARD

    override val mask: AdDisplay?
        get() = option.listener

    private var videoAd: TTRewardVideoAd? = null
    /**
     * Set just before the SDK show call and never cleared in this class, so each instance plays
     * one video.
     */
    private var shown = false
    /**
     * Set by the first valid reward. A close before that reports false.
     */
    private var rewarded = false

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // The slot carries only the code id and sets no size.
            val slot = AdSlot.Builder().setCodeId(codeId).build()
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        EasyAds.logger.logWarn("$adTag onError $code $message")
                        notifyLoadFailed()
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        // The ad is stored and given its listener before notifyLoaded, so show can
                        // use it from the moment loaded is reported.
                        videoAd = ad
                        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                                notifyShown()
                                listener?.onAdExposed(this@PangleRewardAd)
                            }

                            override fun onAdVideoBarClick() {
                                EasyAds.logger.logInfo("$adTag onAdVideoBarClick")
                            }

                            override fun onAdClose() {
                                notifyRewardClosed(rewarded)
                            }

                            override fun onVideoComplete() {
                            }

                            override fun onVideoError() {
                                EasyAds.logger.logWarn("$adTag onVideoError")
                            }

                            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                                // Invalid rewards are ignored, and repeat valid ones call
                                // notifyClicked only on the first.
                                if (isRewardValid && !rewarded) {
                                    rewarded = true
                                    notifyClicked()
                                }
                            }

                            // Skips reach only a listener that is an ExtendedAdListener; any other
                            // listener gets nothing.
                            override fun onSkippedVideo() {
                                (listener as? ExtendedAdListener)?.onAdSkipped2(this@PangleRewardAd)
                            }
                        })
                        // Loaded is reported as soon as the ad object arrives, without waiting for
                        // onRewardVideoCached, which does nothing here.
                        notifyLoaded()
                    }

                    override fun onRewardVideoCached() {
                    }
                })
        }
    }

    /**
     * Needs an ad object that has not yet been shown. After one show, or once destroy clears
     * videoAd, this is false.
     */
    override fun isReady(): Boolean = super.isReady() && videoAd != null && !shown

    override fun show() {
        val activity = activity ?: return
        if (!isReady()) return
        // The flag is set before the SDK call, so a second show returns early even while the first
        // is starting.
        shown = true
        videoAd?.showRewardVideoAd(activity)
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped; no SDK release call is made.
        videoAd = null
    }
}
