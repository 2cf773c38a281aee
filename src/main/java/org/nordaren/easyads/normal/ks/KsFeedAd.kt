/*
 * Loads a Kuaishou config feed ad and places its view in the container. The code id is parsed to a
 * Long for the scene. The first returned ad gets an interaction listener, and its view is built on
 * the load activity and kept for show. Exposure goes to the listener. A dislike removes the view
 * from its parent and reports the ad closed. destroy also detaches the view.
 */
package org.nordaren.easyads.normal.ks

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.SkipAdOption
import com.kwad.sdk.api.KsFeedAd as KsSdkFeedAd

/**
 * Kuaishou feed ad, its view put in the container.
 */
internal class KsFeedAd(
    activity: ComponentActivity,
    private val container: ViewGroup,
    option: SkipAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<SkipAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FEED

    private var adView: View? = null

    override fun doLoad() {
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            // The code id is parsed as a number: "1234" gives 1234L, and a non-numeric id gives
            // 0L.
            val scene = KsScene.Builder(codeId.toLongOrNull() ?: 0L).build()
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
                override fun onError(code: Int, msg: String?) {
                    EasyAds.logger.logWarn("$adTag onError $code $msg")
                    notifyLoadFailed()
                }

                override fun onFeedAdLoad(ads: List<KsSdkFeedAd>) {
                    // An empty result fails the load; notifyLoadFailed returns Unit, so its call
                    // serves as the return.
                    val ad = ads.firstOrNull() ?: return notifyLoadFailed()
                    ad.setAdInteractionListener(object : KsSdkFeedAd.AdInteractionListener {
                        override fun onAdClicked() {
                            EasyAds.logger.logInfo("$adTag onAdClicked")
                        }

                        override fun onAdShow() {
                            listener?.onAdExposed(this@KsFeedAd)
                        }

                        // The view is detached before notifyClosed, so the container no longer
                        // holds the ad when the close is reported.
                        override fun onDislikeClicked() {
                            (adView?.parent as? ViewGroup)?.removeView(adView)
                            notifyClosed()
                        }
                    })
                    // The view is created after the listener is set, and notifyLoaded then lets
                    // show place it.
                    adView = ad.getFeedView(activity)
                    notifyLoaded()
                }
            })
        }
    }

    override fun show() {
        val view = adView ?: return
        if (isReady()) showIn(container, view)
    }

    override fun destroy() {
        // The view is also detached from whatever parent holds it, so a destroyed ad leaves no
        // view in the layout.
        super.destroy()
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView = null
    }
}
