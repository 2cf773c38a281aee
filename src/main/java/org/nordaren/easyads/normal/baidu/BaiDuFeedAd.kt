/*
 * Loads a Baidu template feed ad and renders it into the supplied container. doLoad gets an
 * activity and code id from loadAd, starts the timeout and asks for express ads. The first
 * response gets an interaction listener and is rendered. Only a successful render stores the view
 * in adView and reports the ad as loaded. show then places that view in the container, and destroy
 * takes it out again.
 */
package org.nordaren.easyads.normal.baidu

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAd
import org.nordaren.easyads.option.SkipAdOption

/**
 * Baidu template feed ad, rendered into the container.
 */
internal class BaiDuFeedAd(
    activity: ComponentActivity,
    private val container: ViewGroup,
    option: SkipAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalAd<SkipAdOption, AdResultListener>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FEED

    /**
     * Set only by a successful render. It is null before that and after destroy, and while it is
     * null show does nothing.
     */
    private var adView: View? = null

    override fun doLoad() {
        // A null priority in the option is passed on as 0.
        loadAd(option.priority ?: 0) { activity, codeId ->
            startTimeout()
            BaiduNativeManager(activity, codeId).loadExpressAd(
                RequestParameters.Builder().build(),
                object : BaiduNativeManager.ExpressAdListener {
                    override fun onNativeLoad(list: List<ExpressResponse>) {
                        // An empty response list counts as a load failure, so the caller gets a
                        // failure at once instead of waiting for the timeout.
                        val response = list.firstOrNull() ?: return notifyLoadFailed()
                        response.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                            override fun onAdClick() {
                                EasyAds.logger.logInfo("$adTag onAdClick")
                            }

                            override fun onAdExposed() {
                                listener?.onAdExposed(this@BaiDuFeedAd)
                            }

                            // A render failure is reported as an ad error, not as a load failure.
                            // adView stays null, so the ad never counts as showable.
                            override fun onAdRenderFail(view: View?, message: String?, code: Int) {
                                listener?.onAdError(this@BaiDuFeedAd, message)
                            }

                            // Loaded is reported only after rendering, so show always has a view
                            // to put in the container.
                            override fun onAdRenderSuccess(view: View, width: Float, height: Float) {
                                adView = view
                                notifyLoaded()
                            }
                        })
                        response.render()
                    }

                    override fun onNativeFail(code: Int, message: String?) {
                        EasyAds.logger.logWarn("$adTag onNativeFail $code $message")
                        notifyLoadFailed()
                    }
                })
        }
    }

    override fun show() {
        // No rendered view yet means there is nothing to show, and the call returns quietly.
        val view = adView ?: return
        if (isReady()) showIn(container, view)
    }

    override fun destroy() {
        super.destroy()
        (adView?.parent as? ViewGroup)?.removeView(adView)
        // The view is first removed from whatever parent holds it. Dropping the reference
        // afterwards makes a later show return early.
        adView = null
    }
}
