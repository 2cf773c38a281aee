/*
 * Shows a launch screen that plays a splash ad through AdHelper and falls back to a
 * CustomSplashAdFragment when no ad is shown, or when the caller asks for the custom splash only.
 * The fragment is installed first in every case. The ad result then decides whether the activity
 * finishes at once or waits for the fragment's finish callback. An ad reported ready is kept so it
 * can be released on destroy.
 */
package cn.meltavik.creditquery.ui.splash

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.SplashActivityBinding
import com.github.commons.util.UiUtils
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.EmptyAdListener
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.option.SplashAdOption

class SplashAdActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {
    /**
     * Set only by onAdReady, so it stays null if no ad became ready and onDestroy then has nothing
     * to release.
     */
    private var splashAd: Ad? = null

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun useFullScreenMode(): Boolean = true

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvAppName.text = AppUtils.appName
        binding.ivLogo.visibility = View.GONE

        val customFragment = CustomSplashAdFragment()
        // commitNow attaches the fragment synchronously, so it exists before either branch below
        // registers its finish callback.
        supportFragmentManager.beginTransaction()
            .replace(R.id.customSplashContainer, customFragment)
            .commitNow()

        if (intent.getBooleanExtra("show_custom_splash_only", false)) {
            customFragment.setFinishCallback { finish() }
            return
        }

        AdHelper.showSplash(
            this,
            binding.container,
            SplashAdOption().apply {
                // Uses the second value from UiUtils.getScreenSize minus 60 dp in pixels; for
                // example 2400 minus 180 at density 3 gives 2220.
                adHeight = UiUtils.getScreenSize(this@SplashAdActivity)[1] - UiUtils.dpToPx(60f)
                timeoutMillis = 5000
                onFinish = { adShown ->
                    if (adShown) {
                        MyApplication.mMKV
                            .encode("main_splash_ad_showing_millis", System.currentTimeMillis())
                        finish()
                    } else {
                        // With no ad shown, closing is left to the custom splash fragment instead
                        // of finishing here.
                        customFragment.setFinishCallback { finish() }
                    }
                }
                callback = object : EmptyAdListener() {
                    override fun onAdReady(ad: Ad) {
                        splashAd = ad
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes Home and Back so these keys cannot dismiss the splash while it runs.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }
}
