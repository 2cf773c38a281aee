/*
 * Loads a Kuaishou full-screen video and plays it on the activity, with sound set from the option.
 * doLoad parses the code id into a scene, keeps the first returned ad, wires its events and calls
 * notifyLoaded. Play start counts as both shown and exposed, and page dismissal counts as closed.
 * isReady also requires the SDK ad to report isAdEnable, and mask comes from the option's
 * listener.
 */
package org.nordaren.easyads.normal.ks

import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.RewardAdOption

/**
 * Kuaishou full-screen video ad.
 */
internal class KsFullVideoAd(
    activity: ComponentActivity,
    option: RewardAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<RewardAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FULL_VIDEO

    override val mask: AdDisplay?
        get() = option.listener

    private var videoAd: KsFullScreenVideoAd? = null

    override fun doLoad() {
        // The activity passed by loadAd is not used; the Kuaishou loader needs only the scene.
        loadAd(option.priority ?: 0) { _, codeId ->
            startTimeout()
            // Non-numeric code ids become 0L; "5678" gives 5678L.
            val scene = KsScene.Builder(codeId.toLongOrNull() ?: 0L).build()
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    EasyAds.logger.logWarn("$adTag onError $code $msg")
                    notifyLoadFailed()
                }

                override fun onFullScreenVideoAdLoad(ads: List<KsFullScreenVideoAd>) {
                    // An empty list fails the load.
                    val ad = ads.firstOrNull() ?: return notifyLoadFailed()
                    videoAd = ad
                    ad.setFullScreenVideoAdInteractionListener(
                        object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                            override fun onAdClicked() {
                                EasyAds.logger.logInfo("$adTag onAdClicked")
                            }

                            // The close is tied to page dismissal; skipping and the end of
                            // playback do not close the ad.
                            override fun onPageDismiss() {
                                notifyClosed()
                            }

                            override fun onVideoPlayStart() {
                                notifyShown()
                                listener?.onAdExposed(this@KsFullVideoAd)
                            }

                            override fun onVideoPlayEnd() {
                            }

                            override fun onSkippedVideo() {
                                EasyAds.logger.logInfo("$adTag onSkippedVideo")
                            }
                        })
                    notifyLoaded()
                }
            })
        }
    }

    override fun isReady(): Boolean = super.isReady() && videoAd?.isAdEnable == true

    override fun show() {
        val activity = activity ?: return
        if (isReady()) {
            // muted true turns sound off, and muted false turns it on.
            videoAd?.showFullScreenVideoAd(activity, KsVideoPlayConfig.Builder().videoSoundEnable(!option.muted).build())
        }
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped, which makes isReady false.
        videoAd = null
    }
}
