/*
 * Wraps Baidu's rewarded video ad. Here the notifyClicked call marks the verified reward, not a
 * tap. doLoad creates the SDK ad with a listener that reports load, failure and showing. A
 * positive reward verification sets rewarded and calls notifyClicked once. On close,
 * notifyRewardClosed receives the rewarded flag, so the result tells whether a reward was earned.
 * Taps, skips and completion are only logged.
 */
package org.nordaren.easyads.normal.baidu

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.RewardVideoAd
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.FullScreenAdOption

/**
 * Baidu rewarded video ad: it serves when the reward is verified.
 */
internal class BaiDuRewardAd(
    activity: ComponentActivity,
    option: FullScreenAdOption,
    app: NormalAdApp,
    listener: ExtendedAdListener,
) : NormalAd<FullScreenAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_REWARD

    override val mask: AdDisplay?
        get() = option.listener

    private var videoAd: RewardVideoAd? = null
    /**
     * Starts false and is set at most once per instance, by a positive verification.
     */
    private var rewarded = false

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            videoAd = RewardVideoAd(activity, codeId, object : RewardVideoAd.RewardVideoAdListener {
                override fun onAdLoaded() {
                    notifyLoaded()
                }

                override fun onAdFailed(message: String?) {
                    EasyAds.logger.logWarn("$adTag onAdFailed $message")
                    notifyLoadFailed()
                }

                override fun onAdShow() {
                    notifyShown()
                    listener?.onAdExposed(this@BaiDuRewardAd)
                }

                override fun onAdClick() {
                    EasyAds.logger.logInfo("$adTag onAdClick")
                }

                override fun onAdClose(playScale: Float) {
                    // Closing before any positive verification passes false, for example when the
                    // video is closed early.
                    notifyRewardClosed(rewarded)
                }

                override fun onAdSkip(playScale: Float) {
                    EasyAds.logger.logInfo("$adTag onAdSkip")
                }

                override fun playCompletion() {
                    EasyAds.logger.logInfo("$adTag playCompletion")
                }

                override fun onRewardVerify(rewardVerify: Boolean) {
                    // The flag guards against repeat verifications: true and then true again calls
                    // notifyClicked once, and false never calls it.
                    if (rewardVerify && !rewarded) {
                        rewarded = true
                        notifyClicked()
                    }
                }
            }).also { it.load() }
        }
    }

    /**
     * Needs both the base state and the SDK's readiness; a null videoAd gives false.
     */
    override fun isReady(): Boolean = super.isReady() && videoAd?.isReady == true

    override fun show() {
        if (isReady()) videoAd?.show()
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped; no SDK release call is made.
        videoAd = null
    }
}
