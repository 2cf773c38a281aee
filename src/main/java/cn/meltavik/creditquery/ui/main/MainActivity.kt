/*
 * Hosts three tab fragments in one container and swaps between them by showing one and hiding the
 * others whenever the view model's tabIndex changes, while coordinating several kinds of ads. On
 * creation it adds or recovers the fragments by tag, picks the starting tab, subscribes to
 * EventBus string events and requests an auto-shown interstitial. A pay-page event does not show
 * anything at once: showPayPageAd only sets flags or preloads a full-screen video, and the next
 * onResume for a non-VIP user acts on them through showSplashIfNeeded. The ad paths share
 * backPressedEnabled to block the back key while an ad is pending or showing.
 */
package cn.meltavik.creditquery.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.MainActivityBinding
import cn.meltavik.creditquery.ui.company.CompanyFragment
import cn.meltavik.creditquery.ui.mine.MineFragment
import cn.meltavik.creditquery.ui.person.PersonalFragment
import cn.meltavik.creditquery.util.AppConfigManager
import cn.meltavik.creditquery.util.IntentNavigator
import app.dialog.DialogWrapper
import app.dialog.LoadingDialog
import java.util.Random
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.EmptyAdListener
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.option.RewardAdOption
import org.nordaren.easyads.option.InterstitialAdOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主界面Activity
 * 管理三个Tab页面的切换，包含个人、企业、我的三个主要功能模块
 * 支持插屏广告和开屏广告展示
 */
class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>() {
    /**
     * Set only by onAdReady of the pay-page request and cleared on skip or close;
     * showSplashIfNeeded needs it non-null to show anything.
     */
    private var fullVideoAd: Ad? = null // 全屏广告实例
    private var interstitialAd: Ad? = null // 插屏广告实例
    private val loadDialog: LoadingDialog by lazy { LoadingDialog(this) } // 懒加载的加载对话框实例
    private var fragments: Array<Fragment?>? = null // Fragment数组
    /**
     * Set by showPayPageAd and consumed, then reset to false, by showSplashIfNeeded on the next
     * resume.
     */
    private var showSplash = false
    private var showInterstitial = false
    private var showFullVideo = false
    /**
     * True from a full-video request until onAdLoaded or onAdSkipped, so showPayPageAd never
     * starts a second request in between.
     */
    private var fullVideoLoading = false
    /**
     * Means a full video should be shown on the next resume; it is set when the request starts,
     * before any ad exists.
     */
    private var fullVideoReady = false
    private var backPressedEnabled = true // 广告展示期间禁用返回键
    override fun getLayoutId(): Int = R.layout.main_activity

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    /**
     * 生命周期方法：活动创建
     * 初始化Fragment、设置Tab切换监听器，并处理插屏广告
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Fragments are built before observing, so the array is filled when the observer first
        // receives the tab value.
        initFragments(savedInstanceState)
        viewModel.tabIndex.observe(this, ::selectFragment)

        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        showInterstitialAd()
    }

    /**
     * 生命周期方法：活动销毁
     * 清理广告资源和事件总线注册
     */
    override fun onDestroy() {
        interstitialAd?.destroy()
        fullVideoAd?.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 生命周期方法：恢复
     * 检查是否需要显示开屏广告
     */
    override fun onResume() {
        super.onResume()
        // For VIP users any pending ad flags are left untouched and never acted on here.
        if (!AppUtils.isVip()) {
            showSplashIfNeeded()
        }
    }

    // ==================== 初始化与配置方法 ====================

    /**
     * 初始化Fragment
     *
     * @param savedInstanceState 保存的实例状态，用于恢复Fragment
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        val personalFragment: PersonalFragment
        val companyFragment: CompanyFragment
        val mineFragment: MineFragment
        // On a fresh start the fragments are created; after recreation the FragmentManager
        // restores them, and they are found again by the same tags used in add.
        if (savedInstanceState == null) {
            personalFragment = PersonalFragment()
            companyFragment = CompanyFragment()
            mineFragment = MineFragment()
            supportFragmentManager.beginTransaction().run {
                add(R.id.container, personalFragment, "Personal")
                add(R.id.container, companyFragment, "Company")
                add(R.id.container, mineFragment, "Mine")
                commit()
            }
        } else {
            personalFragment =
                supportFragmentManager.findFragmentByTag("Personal") as PersonalFragment
            companyFragment =
                supportFragmentManager.findFragmentByTag("Company") as CompanyFragment
            mineFragment = supportFragmentManager.findFragmentByTag("Mine") as MineFragment
        }
        // The array order defines the tab indexes: 0 personal, 1 company, 2 mine.
        fragments = arrayOf(personalFragment, companyFragment, mineFragment)
        // 设置初始tab位置
        viewModel.tabIndex.value =
            if (AppConfigManager.hasPaidAccess() || AppUtils.isVip()) {
                0
            } else {
                1
            }
    }

    /**
     * 处理支付页面打开事件
     * 根据策略标记开屏或插屏广告，或直接加载全屏广告
     */
    private fun showPayPageAd() {
        // A preloaded video that is already ready is kept, and no new flag or request is made.
        if (fullVideoAd?.isReady() == true) return

        // 随机决定是否显示开屏广告
        val randomBoolean = Random().nextBoolean()
        val lastTime = MyApplication.mMKV.decodeLong("main_splash_ad_showing_millis")
        // The window is 10 * 60 * 1000 = 600,000 ms; a splash last shown 12 minutes ago (720,000
        // ms) passes, and then the coin flip decides whether the splash route is taken.
        if (System.currentTimeMillis() - lastTime > 10 * 60 * 1000 && randomBoolean) {
            showSplash = true
            showInterstitial = false
            fullVideoReady = false
            return
        }
        val lastInstAdTime = MyApplication.mMKV.decodeLong("main_inst_ad_showing_millis")
        // Uses the timestamp written by onAdExposed below, so a full video is requested at most
        // once per ten minutes and never while one is loading.
        if (System.currentTimeMillis() - lastInstAdTime > 10 * 60 * 1000 && !fullVideoLoading) {
            showInterstitial = false
            showSplash = false
            fullVideoLoading = true
            fullVideoReady = true
            // Any older ad is released before a new request replaces it.
            fullVideoAd?.destroy()
            fullVideoAd = null
            AdHelper.showFullVideo(
                this,
                RewardAdOption().apply {
                    muted = true
                    listener = DialogWrapper(this@MainActivity)
                    preload = true
                    callback = object : EmptyAdListener() {
                        // 保存已加载的广告
                        override fun onAdReady(ad: Ad) {
                            // Kept so showSplashIfNeeded can show it on the next resume.
                            fullVideoAd = ad
                        }

                        override fun onAdLoaded(ad: Ad) {
                            fullVideoLoading = false
                        }

                        override fun onAdShown(ad: Ad) {
                            loadDialog.dismiss()
                        }

                        // 广告失效，重置全部状态
                        override fun onAdSkipped(ad: Ad?) {
                            // A skipped ad resets every full-video field so the next pay-page
                            // event can request again.
                            ad?.destroy()
                            backPressedEnabled = true
                            fullVideoAd = null
                            fullVideoReady = false
                            fullVideoLoading = false
                        }

                        override fun onAdClosed(ad: Ad) {
                            ad.destroy()
                            loadDialog.dismiss()
                            backPressedEnabled = true
                            fullVideoAd = null
                        }

                        // 记录本次展示时间
                        override fun onAdExposed(ad: Ad) {
                            backPressedEnabled = true
                            loadDialog.dismiss()
                            MyApplication.mMKV.encode(
                                "main_inst_ad_showing_millis",
                                System.currentTimeMillis()
                            )
                        }
                    }
                }
            )
        } else {
            // Inside the ten-minute window or while loading, the request falls back to the
            // interstitial flag, shown on the next resume.
            showInterstitial = true
        }
    }

    /**
     * 显示开屏广告（如果需要）
     * 根据showSplash或showInterstitial标志决定显示插屏或开屏广告
     */
    private fun showSplashIfNeeded() {
        // The splash or interstitial route takes priority over a pending full video.
        if (showSplash || showInterstitial) { // 显示开屏广告
            IntentNavigator.showSplash(this, showInterstitial)
            backPressedEnabled = false // 暂时禁用返回键
            binding.root.postDelayed({
                backPressedEnabled = true // 1秒后恢复返回键
            }, 1000)
            // Both flags are cleared so one pay-page event leads to at most one display.
            showSplash = false
            showInterstitial = false
        } else {
            // The flag says a video was requested; the non-null ad means onAdReady has already
            // fired.
            if (fullVideoReady && fullVideoAd != null) {
                // Cleared first so a later resume does not show the same ad again.
                fullVideoReady = false
                val ad = fullVideoAd!!
                backPressedEnabled = false
                loadDialog.show()
                if (ad.isReady()) {
                    ad.show()
                } else {
                    // Polls off the main thread every 50 ms for up to 3000 ms; an ad ready after
                    // 1.2 s is shown after about 24 polls, and one never ready is not shown.
                    MyApplication.getInstance().getExecutor().execute {
                        val tempTime = System.currentTimeMillis()
                        while (System.currentTimeMillis() - tempTime < 3_000 && !ad.isReady()) {
                            Thread.sleep(50)
                        }
                        runOnUiThread {
                            if (ad.isReady()) {
                                ad.show()
                            }
                        }

                    }
                }
                // After 3 s the back key and dialog are restored whatever happened, matching the
                // poll limit.
                binding.root.postDelayed({
                    backPressedEnabled = true
                    loadDialog.dismiss()
                }, 3000)
            }
        }
    }

    /**
     * 根据索引切换显示的Fragment
     *
     * @param index Fragment索引
     */
    private fun selectFragment(index: Int) {
        // Show and hide keep all three fragments attached with their state; an index outside 0..2
        // hides every fragment.
        supportFragmentManager.beginTransaction().run {
            fragments?.forEachIndexed { i, fragment ->
                if (fragment != null) {
                    if (i == index) show(fragment) else hide(
                        fragment
                    )
                }
            }
            // Unlike commit, this does not throw if the activity state has already been saved.
            commitAllowingStateLoss()
        }
    }

    /**
     * 显示插屏广告
     * 在应用启动时显示插屏广告
     */
    private fun showInterstitialAd() {
        // 本次启动已展示开屏广告则不再显示插屏
        if (MyApplication.getInstance().isSplashAdShown()) return

        // 在插屏广告显示期间禁用返回键
        backPressedEnabled = false

        // A previously held interstitial is released before a new one is requested.
        interstitialAd?.destroy()
        // Fallback that restores the back key even if no callback arrives.
        binding.root.postDelayed({
            backPressedEnabled = true // 3秒后恢复返回键
        }, 3000)
        AdHelper.showInterstitial(
            this,
            InterstitialAdOption().apply {
                autoShow = true
                callback = object : EmptyAdListener() {
                    override fun onAdClosed(ad: Ad) {
                        backPressedEnabled = true
                    }

                    override fun onAdExposed(ad: Ad) {
                        backPressedEnabled = true
                    }

                    override fun onAdSkipped(ad: Ad?) {
                        backPressedEnabled = true
                    }

                    override fun onAdReady(ad: Ad) {
                        // Stored so onDestroy can release it.
                        interstitialAd = ad // ad准备就绪后保存引用
                    }
                }
            }
        )
    }

    /**
     * 重写返回键处理方法
     * 在广告期间禁用返回键，确保用户无法在广告播放时返回
     */
    override fun onBackPressed() {
        // While disabled, the back press is dropped entirely.
        if (backPressedEnabled) {
            super.onBackPressed()
        }
    }

    /**
     * EventBus事件处理方法
     * 处理各种自定义事件，如强制下线、重新登录等
     * @param event 事件Action字符串
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Events are plain action strings; unmatched strings are ignored.
        when (event) {
            "galbedex.lib.ACTION_ON_FORCED_TO_GO_OFFLINE",
            "galbedex.lib.ACTION_ON_RELOGIN_REQUIRED" -> {
                // Both session-loss events send the user to login and close this screen.
                IntentNavigator.navigateToLogin(this)
                finish()
            }

            // 处理开屏广告显示事件
            "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD" -> {
                // Unlike the pay-page event, this opens the splash screen immediately.
                IntentNavigator.showSplash(this)
            }

            "cn.meltavik.creditquery.ACTION_ON_PAY_PAGE_OPENED" -> {
                // Only prepares state; the actual ad waits for the next onResume.
                showPayPageAd()
            }
        }
    }
}
