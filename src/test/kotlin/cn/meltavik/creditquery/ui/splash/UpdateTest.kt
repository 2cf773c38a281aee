/*
 * Robolectric tests of the splash's update prompt against StandInServer, which publishes version
 * 17 before the application starts and fetches its info. setUp grants consent, clears the snooze
 * for version 17 and waits until the app has version 17's info. Each test then launches the splash
 * through launch(), which records the controller so tearDown can destroy it. tearDown republishes
 * the defaults and lowers the saved latest version to 16, so the next setUp has to wait for fresh
 * info from the server. Market prompts are set up by publishOnMarketOnly, which reruns onCreate so
 * the app refetches before the launch.
 */
package cn.meltavik.creditquery.ui.splash

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.OpenableColumns
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.ui.login.LoginActivity
import cn.meltavik.creditquery.ui.mine.SignedIn
import galbedex.lib.R
import galbedex.lib.ui.update.UpdatePromptStore
import galbedex.lib.utils.AppUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app: MyApplication = ApplicationProvider.getApplicationContext()
    /**
     * Every splash controller this test built, kept so tearDown can pause, stop and destroy each
     * one.
     */
    private val launched = ArrayList<ActivityController<SplashActivity>>()

    companion object {
        /** Before the application starts, as it fetches its info on start: version 17 is out. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
            // Version code 17, name 1.1.6, not forced; the forced-update test passes true as the
            // last argument instead.
            StandInServer.publishVersion(17, "1.1.6", false)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** Consent given, nobody signed in, no snooze left by an earlier test; the app has version 17's info. */
    @Before
    fun setUp() {
        AppUtils.clearLoginRespData()
        MyApplication.mMKV.encode("policy_shown", true)
        app.setPolicyAgreed(true)
        // A prompt time of 0 for version 17 stands in for an earlier cancel, so a snooze left by
        // another test cannot hide the prompt.
        UpdatePromptStore.setPromptTime(17, 0)
        // tearDown saves 16 as the latest version, so this wait passes only once fresh info with
        // 17 has arrived.
        idleUntil { AppUtils.appInfo?.latestVerInfo?.versionCode == 17 }
    }

    /** Later tests find no splash open and start from the app's own version. */
    @After
    fun tearDown() {
        launched.forEach { it.pause().stop().destroy() }
        StandInServer.publishVersion(17, "1.1.6", false)
        StandInServer.publishVersionOnMarket(16, false, false)
        AppUtils.appInfo?.let {
            // Lowering the saved version to 16 keeps a later test from seeing 17 before the server
            // has answered it.
            it.latestVerInfo!!.versionCode = 16
            AppUtils.saveAppInfo(it)
        }
    }

    private fun idleUntil(done: () -> Boolean) = SignedIn.idleUntil(Duration.ofMillis(100), done)

    private fun shownDialog(): Dialog {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * setup() runs the splash to resume, which is where it reads the app info and decides on a
     * prompt.
     */
    private fun launch(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().also { launched.add(it) }.get()

    /**
     * findViewById on a missing id yields null, and reading its text then throws, which fails the
     * test.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The markets offer version 17 with a prompt while the app's own channel stays at 16, as the app learns on start. */
    private fun publishOnMarketOnly() {
        StandInServer.publishVersion(16, "1.1.5", false)
        StandInServer.publishVersionOnMarket(17, true, false)
        app.onCreate()
        // Both conditions must hold together, so the launch sees market 17 and channel 16 rather
        // than stale info from before onCreate.
        idleUntil { AppUtils.appInfo?.verOnMarket?.version == 17 && AppUtils.appInfo?.latestVerInfo?.versionCode == 16 }
    }

    /** Closing the prompt with this button goes on to Login, and the next launch goes there too without a prompt. */
    private fun closedPromptStaysAwayOnTheNextLaunch(button: Int) {
        shownDialog().findViewById<TextView>(button).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        // The count of shown dialogs before the relaunch must be unchanged after it, which proves
        // the snooze kept the prompt away.
        val shown = ShadowDialog.getShownDialogs().size
        launch()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    /**
     * Peeks without consuming until an intent is queued, then takes it, so the result is never
     * null.
     */
    private fun nextStarted(): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun newerVersionIsPromptedWithItsDetails() {
        launch()
        val dialog = shownDialog()
        // The version, size and publish-time labels carry a prefix, so these checks compare only
        // their endings or a fragment.
        assertTrue(dialog.text(R.id.tvVersion).endsWith("1.1.6"))
        // The published package's size, formatted in kilobytes with two decimals.
        assertTrue(dialog.text(R.id.tvSize).endsWith("64.00KB"))
        assertTrue(dialog.text(R.id.tvPublishTime).contains("2024-06-2"))
        assertEquals("修复已知问题", dialog.text(R.id.tvNewFeature))
    }

    @Test
    fun downloadHandsThePackageToTheInstaller() {
        launch()
        val dialog = shownDialog()
        dialog.findViewById<TextView>(R.id.btnDownload).performClick()
        val install = nextStarted()
        // By the time the installer intent is queued, the progress bar has reached 100.
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer reads the downloaded package through the app's file provider
        val size = app.contentResolver.query(install.data!!, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }
        // The size the provider reports must equal fileSize from the app info, so the whole
        // package was written.
        assertEquals(AppUtils.appInfo!!.latestVerInfo!!.fileSize, size)
    }

    @Test
    fun cancelledUpdateIsNotPromptedAgainWithinTheSnooze() {
        launch()
        closedPromptStaysAwayOnTheNextLaunch(R.id.btnCancel)
    }

    @Test
    fun forcedUpdateCancelClosesTheApp() {
        // Publishing 18 as forced, then rerunning onCreate and waiting for 18, makes the splash
        // read the forced version.
        StandInServer.publishVersion(18, "1.1.7", true)
        app.onCreate()
        idleUntil { AppUtils.appInfo?.latestVerInfo?.versionCode == 18 }
        val splash = launch()
        shownDialog().findViewById<TextView>(R.id.btnCancel).performClick()
        assertTrue(splash.isFinishing)
        // After a forced cancel nothing may start, not even Login; this also empties the queue.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun marketVersionPromptOpensTheMarket() {
        publishOnMarketOnly()
        // The shadow package manager now reports the market app as installed, which lets the
        // update intent target that package.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.android.qqdownloader" })
        launch()
        shownDialog().findViewById<TextView>(R.id.btnUpdate).performClick()
        val market = nextStarted()
        // The intent opens the store page for this app's own package name.
        assertEquals("market://details?id=" + app.packageName, market.dataString)
        assertEquals("com.tencent.android.qqdownloader", market.`package`)
    }

    @Test
    fun closedMarketPromptIsNotShownAgainWithinTheSnooze() {
        publishOnMarketOnly()
        launch()
        // The market prompt is dismissed with its close button rather than a cancel button.
        closedPromptStaysAwayOnTheNextLaunch(R.id.btnClose)
    }
}
