/*
 * Wraps Baidu's full-screen video ad. doLoad creates the SDK object and starts loading it. Its
 * callbacks map onto the shared notify methods: loaded, load failed, shown with exposure, and
 * closed. Click, skip and completion are only logged. show plays the video only while both the
 * base state and the SDK say it is ready. The option's listener serves as the mask.
 */
package org.nordaren.easyads.normal.baidu

import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.baidu.mobads.sdk.api.ScreenVideoAdListener
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.RewardAdOption

/**
 * Baidu full-screen video ad.
 */
internal class BaiDuFullVideoAd(
    activity: ComponentActivity,
    option: RewardAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<RewardAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FULL_VIDEO

    /**
     * Taken from the option's listener, so it is null when the option sets none.
     */
    override val mask: AdDisplay?
        get() = option.listener

    private var videoAd: FullScreenVideoAd? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // The SDK object is assigned before load() runs inside also, so isReady and show can
            // reach it as soon as onAdLoaded fires.
            videoAd = FullScreenVideoAd(activity, codeId, object : ScreenVideoAdListener {
                override fun onAdLoaded() {
                    notifyLoaded()
                }

                override fun onAdFailed(message: String?) {
                    EasyAds.logger.logWarn("$adTag onAdFailed $message")
                    notifyLoadFailed()
                }

                // Showing and exposure are reported together, at the moment the video appears.
                override fun onAdShow() {
                    notifyShown()
                    listener?.onAdExposed(this@BaiDuFullVideoAd)
                }

                override fun onAdClick() {
                    EasyAds.logger.logInfo("$adTag onAdClick")
                }

                // playScale is ignored. Closing at any point in playback reports the same closed
                // event.
                override fun onAdClose(playScale: Float) {
                    notifyClosed()
                }

                override fun onAdSkip(playScale: Float) {
                    EasyAds.logger.logInfo("$adTag onAdSkip")
                }

                override fun playCompletion() {
                    EasyAds.logger.logInfo("$adTag playCompletion")
                }
            }).also { it.load() }
        }
    }

    /**
     * Both conditions must hold. A null videoAd, before doLoad or after destroy, gives false.
     */
    override fun isReady(): Boolean = super.isReady() && videoAd?.isReady == true

    override fun show() {
        if (isReady()) videoAd?.show()
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped here; no SDK release method is called.
        videoAd = null
    }
}
