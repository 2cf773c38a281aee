/*
 * Loads a GDT rewarded video and reports the reward and the close outcome. doLoad starts the
 * timeout and creates the SDK ad with a listener that maps these events: load to notifyLoaded,
 * show to notifyShown, exposure to the listener, and error to notifyLoadFailed. The first onReward
 * sets rewarded and calls notifyClicked. onADClose passes rewarded to notifyRewardClosed, so a
 * close before any reward reports false. isReady adds the SDK validity check, and show needs the
 * activity.
 */
package org.nordaren.easyads.normal.gdt

import androidx.activity.ComponentActivity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.FullScreenAdOption

/**
 * GDT rewarded video ad: it serves when the reward is granted.
 */
internal class GdtRewardAd(
    activity: ComponentActivity,
    option: FullScreenAdOption,
    app: NormalAdApp,
    listener: ExtendedAdListener,
) : NormalAd<FullScreenAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_REWARD

    override val mask: AdDisplay?
        get() = option.listener

    private var rewardAD: RewardVideoAD? = null
    /**
     * Makes notifyClicked run only once even if onReward fires again; it is read again at close.
     */
    private var rewarded = false

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            rewardAD = RewardVideoAD(activity, codeId, object : RewardVideoADListener {
                override fun onADLoad() {
                    notifyLoaded()
                }

                // Readiness follows onADLoad, so caching is ignored here.
                override fun onVideoCached() {
                }

                override fun onADShow() {
                    notifyShown()
                }

                override fun onADExpose() {
                    listener?.onAdExposed(this@GdtRewardAd)
                }

                override fun onReward(map: Map<String, Any>) {
                    if (!rewarded) {
                        rewarded = true
                        notifyClicked()
                    }
                }

                override fun onADClick() {
                    EasyAds.logger.logInfo("$adTag onADClick")
                }

                override fun onVideoComplete() {
                }

                override fun onADClose() {
                    // For example, a viewer who closes after onReward gets true here, and one who
                    // closes earlier gets false.
                    notifyRewardClosed(rewarded)
                }

                override fun onError(error: AdError) {
                    EasyAds.logger.logWarn("$adTag onError ${error.errorCode} ${error.errorMsg}")
                    notifyLoadFailed()
                }
            }).also { it.loadAD() }
        }
    }

    override fun isReady(): Boolean = super.isReady() && rewardAD?.isValid == true

    override fun show() {
        val activity = activity ?: return
        if (isReady()) rewardAD?.showAD(activity)
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped; isReady is false afterwards because rewardAD is null.
        rewardAD = null
    }
}
