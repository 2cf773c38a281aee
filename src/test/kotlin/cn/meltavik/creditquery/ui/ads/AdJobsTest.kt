/*
 * Drives the app's ad flows on Robolectric against the StandInServer. The server is started once
 * per class, and its config switches ads on or off. Each test sets up a returning user, launches
 * real activities and idles the main looper until a shown TextView reading "AD" appears where
 * expected, then checks which activity starts next. After each test, reset tears down the launched
 * screens. It also puts back the sign-in, the debuggable flag, MKMP's debug mode and EasyAds'
 * static init fields, since all of them outlive a single test.
 */
package cn.meltavik.creditquery.ui.ads

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.ui.company.CompanyFragment
import cn.meltavik.creditquery.ui.company.result.CompanyQueryResultActivity
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.ui.mine.SignedIn
import cn.meltavik.creditquery.ui.splash.SplashActivity
import cn.meltavik.creditquery.ui.splash.SplashAdActivity
import cn.meltavik.creditquery.util.AppConfigManager
import galbedex.lib.MKMP
import galbedex.lib.utils.AppUtils
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.easyads.EasyAds
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * The ad jobs with the server's config turning ads on (a test build, where EasyAds sets its networks up) or off.
 */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    private val app: MyApplication = ApplicationProvider.getApplicationContext()
    /**
     * Every controller that launch builds is kept here so that reset can pause, stop and destroy
     * it.
     */
    private val launched = ArrayList<ActivityController<out Activity>>()

    private fun <T : Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type).also { launched += it }.setup().get()

    @After
    fun reset() {
        // The activity tracker outlives the test: leave no screen of this one alive.
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        StandInServer.setAdsEnabled(false)
        SignedIn.signOut()
        // Clears only FLAG_DEBUGGABLE, undoing what returningUser sets when ads are on.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        MKMP.instance.setDebugMode(false)
        // EasyAds lives as long as the process: leave it uninitialised for the tests that follow.
        mapOf("provider" to null, "initFinished" to false, "initializing" to false).forEach { (name, value) ->
            EasyAds::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
    }

    private fun idleUntil(done: () -> Boolean) = SignedIn.idleUntil(Duration.ofMillis(50), done)

    /**
     * Counts the shown TextViews whose text is exactly "AD" across the whole tree. Any other kind
     * of view counts 0.
     */
    private fun adViewsIn(view: View): Int = when (view) {
        is TextView -> if (view.text.toString() == "AD" && view.isShown) 1 else 0
        is ViewGroup -> (0 until view.childCount).sumOf { adViewsIn(view.getChildAt(it)) }
        else -> 0
    }

    /** A signed-in user of a test build who agreed to the policy earlier; the server's config has ads on or off. */
    private fun returningUser(phone: String, ads: Boolean) {
        // Only the ads-on case marks the build debuggable, and reset clears the flag again.
        if (ads) app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        StandInServer.setAdsEnabled(ads)
        app.onPolicyAgreed()
        SignedIn.signIn(phone)
        AppConfigManager.loadAppConfig()
        // Waits until the loaded config's adCtrl.enabled matches the wanted value, so the activity
        // launched next sees that value.
        idleUntil { AppUtils.getAppConfig()?.adCtrl?.enabled == ads }
    }

    private fun launchToMain(): SplashActivity {
        val splash = launch(SplashActivity::class.java)
        // peek leaves the started intent in place, so the next line can take it and check it.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        return splash
    }

    @Test
    fun launchWithAdsShowsTheSplashAdThenMain() {
        returningUser("13900008001", ads = true)
        val splash = launch(SplashActivity::class.java)
        // The splash has to show exactly one ad view first.
        idleUntil { adViewsIn(splash.binding.container) == 1 }
        // While the ad is up, nothing has started yet. MainActivity follows only once the ad is
        // done.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun customSplashAdShowsTheServersImageThenClosesByItself() {
        // Waits until the server's app info carries a custom splash ad, then opens the screen in
        // show_custom_splash_only mode.
        idleUntil { AppUtils.appInfo?.customSplashAd != null }
        val intent = Intent(app, SplashAdActivity::class.java).putExtra("show_custom_splash_only", true)
        val splash = Robolectric.buildActivity(SplashAdActivity::class.java, intent).also { launched += it }.setup().get()
        val image = splash.findViewById<View>(R.id.ivAd)
        idleUntil { image.isShown }
        assertNotNull(image.background)
        assertTrue(splash.findViewById<View>(R.id.tvClose).isShown)
        // The screen is not finishing right after the image shows. It then finishes without any
        // tap on tvClose.
        assertFalse(splash.isFinishing)
        idleUntil { splash.isFinishing }
    }

    @Test
    fun launchWithAdsOffGoesStraightToMain() {
        returningUser("13900008002", ads = false)
        val splash = launchToMain()
        // With ads off, the splash container holds no ad view.
        assertEquals(0, adViewsIn(splash.binding.container))
    }

    @Test
    fun personalTabShowsTheFeedAd() {
        returningUser("13900008003", ads = true)
        launchToMain()
        // launchToMain only checks the start intent, so MainActivity is built here to check its ad
        // container.
        val main = launch(MainActivity::class.java)
        val adContainer = main.findViewById<ViewGroup>(R.id.adContainer)
        idleUntil { adViewsIn(adContainer) == 1 }
    }

    @Test
    fun companyQueryUnlockedByWatchingARewardedAd() {
        returningUser("13900008004", ads = true)
        launchToMain()
        val activity = launch(AppCompatActivity::class.java)
        // CompanyFragment is hosted in a plain AppCompatActivity so that it can be tested alone.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CompanyFragment()).commitNow()
        activity.findViewById<TextView>(R.id.etCompanyName).text = "星河示例科技有限公司"
        activity.findViewById<View>(R.id.tvQuery).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The neutral button of the dialog that the query raises starts the rewarded ad.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        idleUntil { adViewsIn(content) == 1 }
        // The result screen opens only after the rewarded ad is done, not while it shows.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CompanyQueryResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
