/*
 * Connects the Baidu mobads SDK to the library's NormalAdAdapter contract. initialize configures
 * and starts the SDK on EasyAds.executor and reports the outcome later through AdInitCallback.
 * Each show method builds a Baidu ad object, sets its timeout and listener, and loads it. The
 * mInitialized flag is set only in the SDK's success callback and gates every show method except
 * banner, so callers must wait for a true init result before showing. Each ad gets a
 * DelegatingAdListener built from option.callback, in which a click reports success and a skip
 * reports failure to the caller's result listener.
 */
package org.nordaren.easyads.normal.baidu

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.AdFinishListener
import org.nordaren.easyads.AdResultListener
import org.nordaren.easyads.DelegatingAdListener
import org.nordaren.easyads.DelegatingExtendedAdListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.AdInitCallback
import org.nordaren.easyads.normal.NormalAdAdapter
import org.nordaren.easyads.option.FullScreenAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.nordaren.easyads.option.RefreshAdOption
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.SkipAdOption
import org.nordaren.easyads.option.SplashAdOption

internal class BaiDuNormalAdAdapter(
    application: Application,
    config: AdConfig,
    app: NormalAdApp
) : NormalAdAdapter(application, config, app) {
  /**
   * Stays false until onInitSuccess runs. onInitFailed leaves it false, so every later show call
   * ends with onResult(null, false).
   */
  private var mInitialized = false
  override fun initialize(callback: AdInitCallback) {
    // When the SDK is absent, the callback gets false synchronously and no work is queued on the
    // executor.
    if (!EasyAds.isAdnSdkAvailable(this.sdkName)) {
      EasyAds.logger.logVerbose("")
      callback.onInitResult(this, false)
      return
    }
    val compileVersion = EasyAds.getBuildConfigString("BAIDU_SDK_VERSION")
    val currentVersion = AdSettings.getSDKVersion()
    // A version mismatch is only logged, and initialization continues either way.
    if (currentVersion != compileVersion) {
      EasyAds.logger.logVerbose("百度联盟SDK当前版本与编译版本不一致，当前 = ${currentVersion}$compileVersion")
    } else {
      EasyAds.logger.logInfo("百度联盟SDK版本：$currentVersion")
    }
    // Building and initializing run on the executor, so initialize returns before any result; the
    // AdInitCallback fires later from the BDAdInitListener below.
    EasyAds.executor.execute {
      // Several flags are inverted on the way in: setCloseShake receives the negation of
      // isShakeAdAllowed, so allowing shake ads passes false.
      BDAdConfig.Builder()
          .setAppsid(app.appId)
          .setDialogParams(
            BDDialogParams.Builder()
                .setDlDialogType(0)
                .setDlDialogAnimStyle(0)
                .build()
          )
          .setDebug(config.isDebugMode)
          .setLpMultiProcess(config.isMultiProcessEnabled)
          .setCloseShake(!config.isShakeAdAllowed)
          .setWXAppid(config.wxAppId)
          .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
            override fun onInitFailed() {
              EasyAds.logger.logWarn("")
              callback.onInitResult(this@BaiDuNormalAdAdapter, false)
            }

            override fun onInitSuccess() {
              EasyAds.logger.logInfo("${app.appId}")
              mInitialized = true
              callback.onInitResult(this@BaiDuNormalAdAdapter, true)
            }
          })
          .build(application)
          .init()

      // 隐私合规兼容
      MobadsPermissionSettings.setPermissionAppList(config.isAppListAllowed)
      // These permission settings are applied in the same executor task, after init() has been
      // called.
      MobadsPermissionSettings.setPermissionLocation(config.isGpsAllowed)
      MobadsPermissionSettings.setPermissionReadDeviceID(config.isOaidAllowed)
      // Storage permission is driven by the isMacAllowed flag, not by a separate storage flag.
      MobadsPermissionSettings.setPermissionStorage(config.isMacAllowed)
      // Inverted as well: isPersonalAdAllowed = true passes false, so personalised ads are not
      // limited.
      MobadsPermissionSettings.setLimitPersonalAds(!config.isPersonalAdAllowed)
    }
  }

  override fun showBannerAd(
      activity: ComponentActivity,
      container: ViewGroup,
      option: RefreshAdOption,
      listener: AdResultListener
  ) {
    // Banner ads are not served here; the listener always receives null, false, whatever the init
    // state.
    EasyAds.logger.logWarn("")
    listener.onResult(null, false)
  }

  override fun showExpressAd(
      activity: ComponentActivity,
      container: ViewGroup,
      option: SkipAdOption,
      listener: AdResultListener
  ) {
    // Returns before building an ad while the SDK has not reported a successful init.
    if (!mInitialized) {
      listener.onResult(null, false)
      return
    }
    // The caller's option.callback becomes the delegate; only clicks and skips are intercepted
    // below.
    val adListener = option.callback
    val ad =
        BaiDuFeedAd(activity, container, option, app, object : DelegatingAdListener(adListener) {
          override fun onAdClicked(ad: Ad) {
            // A click counts as a successful result, and is then still forwarded to the delegate
            // through super.
            listener.onResult(ad, true)
            super.onAdClicked(ad)
          }

          override fun onAdSkipped(ad: Ad?) {
            // A skip reports failure, and super.onAdSkipped is not called, so the delegate does
            // not see the skip from this wrapper.
            listener.onResult(ad, false)
          }
        })
    // The timeout is set before load() so that it applies to this request.
    ad.setTimeoutMillis(option.timeoutMillis)
    // The result listener is also handed to the ad itself, in addition to the wrapper's click and
    // skip calls.
    ad.setListener(listener)
    ad.load()
  }

  override fun showFullVideoAd(
      activity: ComponentActivity,
      option: RewardAdOption,
      listener: AdResultListener
  ) {
    if (!mInitialized) {
      listener.onResult(null, false)
      return
    }
    val adListener = option.callback
    val ad =
        BaiDuFullVideoAd(activity, option, app, object : DelegatingAdListener(adListener) {
          override fun onAdClicked(ad: Ad) {
            listener.onResult(ad, true)
            super.onAdClicked(ad)
          }

          override fun onAdSkipped(ad: Ad?) {
            listener.onResult(ad, false)
          }
        })
    ad.setTimeoutMillis(option.timeoutMillis)
    ad.setListener(listener)
    ad.load()
  }

  override fun showInterstitialAd(
      activity: ComponentActivity,
      option: InterstitialAdOption,
      listener: AdResultListener
  ) {
    if (!mInitialized) {
      listener.onResult(null, false)
      return
    }
    val adListener = option.callback
    val ad = BaiDuInterstitialAd(activity, option, app, object : DelegatingAdListener(adListener) {
      override fun onAdClicked(ad: Ad) {
        listener.onResult(ad, true)
        super.onAdClicked(ad)
      }

      override fun onAdSkipped(ad: Ad?) {
        listener.onResult(ad, false)
      }
    })
    ad.setTimeoutMillis(option.timeoutMillis)
    ad.setListener(listener)
    ad.load()
  }

  override fun showRewardAd(
      activity: ComponentActivity,
      option: FullScreenAdOption,
      listener: AdResultListener
  ) {
    if (!mInitialized) {
      listener.onResult(null, false)
      return
    }
    val adListener = option.callback
    val ad =
        BaiDuRewardAd(activity, option, app, object : DelegatingExtendedAdListener(adListener) {
          override fun onAdClicked(ad: Ad) {
            listener.onResult(ad, true)
            super.onAdClicked(ad)
          }

          override fun onAdSkipped(ad: Ad?) {
            listener.onResult(ad, false)
          }
        })
    ad.setTimeoutMillis(option.timeoutMillis)
    ad.setListener(listener)
    ad.load()
  }

  override fun showSplashAd(
      activity: ComponentActivity,
      container: ViewGroup,
      option: SplashAdOption,
      listener: AdFinishListener
  ) {
    // Splash uses an AdFinishListener, but the uninitialized path reports null, false just as the
    // other formats do.
    if (!mInitialized) {
      listener.onResult(null, false)
      return
    }
    val adListener = option.callback
    val ad =
        BaiDuSplashAd(activity, container, option, app, object : DelegatingAdListener(adListener) {
          // The empty override means ready events from the splash ad are not passed on to
          // option.callback.
          override fun onAdReady(ad: Ad) {
          }

          override fun onAdClicked(ad: Ad) {
            listener.onResult(ad, true)
            super.onAdClicked(ad)
          }

          override fun onAdSkipped(ad: Ad?) {
            listener.onResult(ad, false)
          }
        })
    ad.setTimeoutMillis(option.timeoutMillis)
    ad.setListener(listener)
    ad.load()
  }

}
