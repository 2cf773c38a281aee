/*
 * Runs the launch screen: it waits for app info, asks for policy consent if needed, then runs an
 * ad phase and an auto-login phase in parallel before leaving. App info comes either already
 * cached in onCreate or later through an EventBus string event, and handleAppInfo acts on it only
 * once. The ad and login phases run on executor threads after the app config loads, and each posts
 * back to the main thread to set its flag. checkUpdateThenNavigate moves on only when both flags
 * are set. It offers an update dialog, checking its own update info first and the market version
 * second, then opens the login or main screen depending on the login result.
 */
package cn.meltavik.creditquery.ui.splash

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.SplashActivityBinding
import cn.meltavik.creditquery.util.AppConfigManager
import cn.meltavik.creditquery.util.IntentNavigator
import com.github.commons.util.Logger
import com.github.commons.util.UiUtils
import com.github.user.login.LoginHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.helper.AdHelper
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.ui.update.AppUpdateDialog
import galbedex.lib.ui.update.MarketAppUpdateDialog
import galbedex.lib.ui.update.UpdatePromptStore
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.EmptyAdListener
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.option.SplashAdOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {

    /**
     * Built lazily. onCreate sets its listener and makes it non-cancelable only when consent is
     * missing, and handleAppInfo shows it.
     */
    private val policyDialog: PolicyDialog by lazy {
        PolicyDialog(this)
    }

    /**
     * Set from onAdReady and kept only so onDestroy can release it.
     */
    private var splashAd: Ad? = null
    /**
     * adFinished and loginFinished are the two conditions checkUpdateThenNavigate waits for.
     * loginFailed then chooses the login screen over the main screen in navigateAway.
     */
    private var adFinished = false
    private var loginFinished = false
    private var loginFailed = false
    private var appUpdateHelper: AppUpdateHelper? = null
    /**
     * Makes handleAppInfo act once, whether it is reached from onCreate or from the app-info
     * event.
     */
    private var infoHandled = false
    private var navigated = false // Guard against double navigation

    /**
     * Assigned in onCreate before any ad callback can call setFinishCallback on it.
     */
    private lateinit var customSplashFragment: CustomSplashAdFragment

    // 条件成立时轮询等待，最多5秒
    private fun waitWhile(function: () -> Boolean, runnable: Runnable?) {
        // Blocks the calling thread, so it is only called from executor threads. It checks the
        // condition, then sleeps 100 ms and runs the runnable, repeating until the condition is
        // false or 5000 ms have passed. After the timeout the caller carries on anyway, so a
        // condition that stays true costs about 50 polls.
        val start = System.currentTimeMillis()
        while (function()) {
            val t = System.currentTimeMillis()
            if(t-start>=5_000)break
            try {
                Thread.sleep(100)
            } catch (_: Throwable) {
            }
            runnable?.run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvAppName.text = AppUtils.appName

        // No splash ad has been shown yet in this launch.
        MyApplication.getInstance().setSplashAdShown(false)

        // 先加载自定义开屏到容器
        customSplashFragment = CustomSplashAdFragment()
        // commitNow attaches the fragment synchronously, so it exists before the ad flow can reach
        // it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.customSplashContainer, customSplashFragment)
            .commitNow()

        if (!MyApplication.getInstance().isPolicyAgreed()) {
            // Agreeing records consent and starts the ad and login phases. Refusing closes the
            // screen. Because the dialog cannot be cancelled, the user must pick one.
            policyDialog.listener = { agreed ->
                if (agreed) {
                    MyApplication.getInstance().onPolicyAgreed()
                    showAdAndAutoLogin()
                } else finish()
            }
            policyDialog.setCancelable(false)
        }

        // The guard avoids registering twice. Registration lets onEvent receive app-info updates.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The provider reads AppUtils.appInfo each time it is asked, so update data that arrives
        // later is still seen.
        appUpdateHelper = AppUpdateHelper(this, VersionInfoProvider())

        val info = AppUtils.appInfo
        // With no cached info, handling waits for the event in onEvent.
        if (info != null) {
            handleAppInfo(info)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

    override fun onDestroy() {
        splashAd?.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        // Events are plain strings, and any other value is ignored. appInfo may still be null
        // here, which leads to the network dialog.
        if (action == "galbedex.lib.ACTION_ON_APP_INFO_UPDATED")
            handleAppInfo(AppUtils.appInfo)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consuming these keys keeps the user on the splash screen until navigation finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    private fun checkUpdateThenNavigate() {
        // Ad and login finish on separate threads and both end here, on the main thread. Navigation
        // starts only once both flags are set, and the navigated flag turns every later call into a
        // no-op.
        if (!adFinished || !loginFinished || navigated) return
        navigated = true

        val helper = appUpdateHelper
        if (helper == null) {
            checkMarketUpdate()
            return
        }

        val updateInfo = helper.provider.updateInfo
        if (updateInfo == null || !helper.hasNew()) {
            checkMarketUpdate()
            return
        }

        // Asserted non-null once hasNew() reports a newer version. UpdatePromptStore then decides
        // whether this version should prompt.
        val versionCode = updateInfo.versionCode!!
        if (UpdatePromptStore.shouldPrompt(versionCode)) {
            AppUpdateDialog(this, helper, object : AppUpdateCallback {
                override fun callExitApp() {
                    finish()
                }

                override fun callNavigate() {
                    navigateAway()
                }
            }).show()
        } else {
            // Not prompting for this version, navigate directly
            navigateAway()
        }
    }

    private fun checkMarketUpdate() {
        // The market dialog needs three things: a newer market version, its prompt flag set to
        // true, and the store allowing a prompt for that version. Otherwise the screen navigates
        // directly.
        if (AppUtils.hasNewVersionOnMarket()
            && AppUtils.appInfo?.verOnMarket?.prompt == true
            && UpdatePromptStore.shouldPrompt(AppUtils.appInfo!!.verOnMarket!!.version!!)
        ) {
            MarketAppUpdateDialog(this, AppUtils.appInfo!!.verOnMarket!!, object :
                AppUpdateCallback {
                override fun callExitApp() {
                    finish()
                }

                override fun callNavigate() {
                    navigateAway()
                }
            }).show()
        } else {
            navigateAway()
        }
    }

    private fun navigateAway() {
        if (loginFailed) IntentNavigator.navigateToLogin(this)
        else IntentNavigator.navigateToMain(this)
        // Finishing removes the splash screen from the back stack.
        finish()
    }

    private fun handleAppInfo(info: AppInfo?) {
        if (infoHandled) return
        infoHandled = true

        // The branches differ only when info is present. With consent already given, the ad and
        // login phases start at once. Without it, the policy dialog starts them through its
        // listener.
        if (MyApplication.getInstance().isPolicyAgreed()) {
            if (info == null) {
                AlertDialog.Builder(this)
                    .setMessage("网络不给力，请检查网络设置")
                    .setPositiveButton("确定") { _, _ ->
                        try {
                            // Launching settings may throw; the error is ignored and the activity
                            // finishes in either case.
                            startActivity(Intent(Settings.ACTION_SETTINGS))
                        } catch (_: Exception) {
                        }
                        finish()
                    }
                    .setCancelable(false)
                    .show()
            } else {
                showAdAndAutoLogin()
            }
        } else {
            if (info == null) {
                AlertDialog.Builder(this)
                    .setMessage("网络不给力，请检查网络设置")
                    .setPositiveButton("确定") { _, _ ->
                        try {
                            startActivity(Intent(Settings.ACTION_SETTINGS))
                        } catch (_: Exception) {
                        }
                        finish()
                    }
                    .setCancelable(false)
                    .show()
            } else {
                // A null policy text shows as an empty string.
                policyDialog.setContentText(info.policyDialogContent ?: "")
                policyDialog.show()
            }
        }
    }

    private fun showAdAndAutoLogin() {
        // Local flag set by the config callback and polled by both executor tasks. Each task waits
        // at most 5 s, then continues even if the config has not arrived.
        var confGot = false
        AppConfigManager.loadAppConfig {
            confGot = true
        }
        MyApplication.getInstance().getExecutor().execute {
            waitWhile({ !confGot }, null)
            if (MKMP.instance.canShowAd()) {
                // Polls until EasyAds reports its init is done, calling initEasyAds again on every
                // 100 ms poll. This also gives up after 5 s.
                waitWhile({ !EasyAds.isInitFinished() }) {
                    MKMP.instance.initEasyAds()
                }
                // 首次启动策略:无登录信息时,跳过开屏广告
                if (AppUtils.getAppConfig()?.adCtrl?.disableSplashFirstTime == true) {
                    val hasLogin = AppUtils.loginRespData?.tokenInfo?.token?.isNotEmpty() == true
                    if (!hasLogin) {
                        // With no splash ad, the ad phase is marked done on the main thread.
                        runOnUiThread {
                            adFinished = true
                            checkUpdateThenNavigate()
                        }
                        return@execute
                    }
                }
                runOnUiThread {

                    val opt = SplashAdOption()
                    val screenSize = UiUtils.getScreenSize(this)
                    // The ad leaves 60 dp free at the bottom. For example, a 2400 px screen at 3x
                    // density gives 2400 - 180 = 2220 px.
                    opt.adHeight = screenSize[1] - UiUtils.dpToPx(60F)
                    opt.timeoutMillis = 5000
                    // A shown ad records the flag and a timestamp in MMKV and ends the ad phase.
                    // If no ad was shown, the phase ends when the custom splash fragment reports
                    // it has finished.
                    opt.onFinish = { adShown ->
                        if (adShown) {
                            MyApplication.getInstance().setSplashAdShown(true)
                            MyApplication.mMKV.encode("main_splash_ad_showing_millis", System.currentTimeMillis())
                            adFinished = true
                            checkUpdateThenNavigate()
                        } else {
                            customSplashFragment.setFinishCallback {
                                adFinished = true
                                checkUpdateThenNavigate()
                            }
                        }
                    }
                    opt.callback = object : EmptyAdListener() {
                        override fun onAdReady(ad: Ad) {
                            splashAd = ad
                        }
                    }
                    AdHelper.showSplash(this@SplashActivity, binding.container, opt)
                }
            } else {
                // Ads are not allowed, so the ad phase is complete right away.
                runOnUiThread {
                    adFinished = true
                    checkUpdateThenNavigate()
                }
            }
        }
        // Runs alongside the ad phase. The result is posted to the main thread, where it sets both
        // login flags before the navigation check.
        MyApplication.getInstance().getExecutor().execute {
            waitWhile({ !confGot }, null)
            LoginHelper.autoLogin { success ->
                runOnUiThread {
                    loginFinished = true
                    loginFailed = !success
                    checkUpdateThenNavigate()
                }
            }
        }
        // Logging only; it has no effect on the flow.
        val info = AppUtils.appInfo
        if (info != null) {
            Logger.d(TAG, "支持的地图：" + info.supportMaps)
        }
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
