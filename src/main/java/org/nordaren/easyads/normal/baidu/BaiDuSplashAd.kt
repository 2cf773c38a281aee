/*
 * Wraps a Baidu SplashAd as a NormalSplashAd. doLoad builds the interaction listener and request
 * parameters, creates the SDK object, and on the UI thread either preloads it or loads and shows
 * it into the container. The nullable pendingShow flag is changed by lifecycle callbacks, by
 * dismissal and by landing-page close, and it triggers finishSplash once it is already true. A
 * preloaded ad is displayed later through isReady and show. destroy, also run on lifecycle
 * destroy, releases the SDK object.
 */
package org.nordaren.easyads.normal.baidu

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalSplashAd
import org.nordaren.easyads.option.SplashAdOption
import org.nordaren.easyads.utils.AdThreadUtils
import org.nordaren.easyads.utils.ScreenUtils

@Suppress("DEPRECATION")
internal class BaiDuSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SplashAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : NormalSplashAd(activity, container, option, app, listener) {

  /**
   * Three states: null before any event, false after onPause, and true after onResume or a first
   * markPendingOrShow.
   */
  private var pendingShow: Boolean? = null

  private var splashAd: SplashAd? = null

  private fun showWhenPending() {
    if (pendingShow == true) {
      finishSplash()
    }
  }

  /**
   * The first call from null or false only sets the flag to true. A later call while it is true
   * finishes the splash; for example, dismissal sets it to true and a following onLpClosed then
   * calls finishSplash.
   */
  private fun markPendingOrShow() {
    when (pendingShow) {
      true -> showWhenPending()
      else -> pendingShow = true
    }
  }

  private fun showSplash() {
    // Does nothing on a disposed ad, so show() after release never reaches the SDK.
    if (isDisposed) {
      return
    }
    splashAd?.show(container)
    isShowing = false
  }

  override fun destroy() {
    EasyAds.logger.logInfo("$adTag destroy")
    // The base class is released before the SDK object is destroyed. The cleared references make
    // isReady return false afterwards.
    release()
    splashAd?.destroy()
    splashAd = null
    isShowing = false
    cachedView = null
  }

  /**
   * All four checks must pass; a loaded ad that is already disposed, for instance, returns false.
   */
  override fun isReady(): Boolean {
    return isLoaded
        && splashAd != null
        && splashAd!!.isReady
        && !isDisposed
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    destroy()
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    // Any pending finish is dropped while paused.
    pendingShow = false
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    // On resume a true flag means markPendingOrShow calls finishSplash; afterwards the flag is set
    // to true in every case, so a resume after onPause only arms it.
    if (pendingShow == true) {
      markPendingOrShow()
    }
    pendingShow = true
  }

  override fun doLoad() {
    // Any previous SDK object is destroyed before reloading, and its reference is replaced further
    // down.
    splashAd?.destroy()
    // A null priority falls back to 0.
    loadAd(option.priority ?: 0) { activity, codeId ->
      object : SplashInteractionListener {
        override fun onADLoaded() {
          EasyAds.logger.logInfo("$adTag${splashAd?.getECPMLevel()}")
          listener?.onAdLoaded(this@BaiDuSplashAd)
          notifyClicked()
        }

        override fun onAdClick() {
          EasyAds.logger.logInfo("$adTag")
        }

        override fun onAdCacheFailed() {
          EasyAds.logger.logWarn("$adTag onAdCacheFailed")
          notifyLoadFailed()
        }

        override fun onAdCacheSuccess() {
          EasyAds.logger.logInfo("$adTag onAdCacheSuccess")
          // Only in preload mode does a cached ad set isShowing.
          if (option.preload) {
            isShowing = true
          }
        }

        override fun onAdDismissed() {
          EasyAds.logger.logInfo("$adTag onAdDismissed")
          listener?.onAdClosed(this@BaiDuSplashAd)
          listener?.onAdDismissed(this@BaiDuSplashAd)
          markPendingOrShow()
        }

        override fun onAdExposed() {
          EasyAds.logger.logInfo("$adTag onAdExposed")
          listener?.onAdShown(this@BaiDuSplashAd)
          // The first exposure cancels the timeout started before the SDK object was created.
          cancelTimeout()
        }

        override fun onAdFailed(msg: String) {
          EasyAds.logger.logWarn("$adTag onAdFailed，msg = $msg")
          notifyLoadFailed()
        }

        override fun onAdPresent() {
          EasyAds.logger.logInfo("$adTag onAdPresent")
          isShowing = false

        }

        override fun onAdSkip() {
          EasyAds.logger.logInfo("$adTag")
        }

        override fun onLpClosed() {
          EasyAds.logger.logInfo("$adTag onLpClosed")
          showWhenPending()
        }
      }.let { listener ->
        val builder = RequestParameters.Builder()
        builder.addExtra("timeout", "4200")
        builder.addExtra("use_dialog_frame", "true")
        // Width is always the screen width; height is option.adHeight when it is positive, so
        // adHeight = 0 uses the screen height.
        builder.setWidth(ScreenUtils.getScreenWidth(activity))
        if (option.adHeight > 0) {
          builder.setHeight(option.adHeight)
        } else {
          builder.setHeight(ScreenUtils.getScreenHeight(activity))
        }
        // The timeout and state reset happen before the SDK object exists, so callbacks arriving
        // from load see the fresh state.
        startTimeout()
        resetState()
        splashAd = SplashAd(
          activity,
          codeId,
          builder.build(),
          listener
        )
        // Preload mode only loads and waits for show(); otherwise the ad loads and shows into the
        // container straight away.
        AdThreadUtils.runOnUiThread {
          if (option.preload) {
            splashAd!!.load()
          } else {
            splashAd!!.loadAndShow(container)
          }
        }
      }
    }
  }

  override fun show() {
    // Calls that arrive before the ad is ready are ignored rather than queued.
    if (isReady()) {
      showSplash()
    }
  }

}
