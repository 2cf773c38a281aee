/*
 * Robolectric tests of the splash flow, run against StandInServer, which starts once per class
 * before the application fetches its info. freshInstall runs both before and after every test, so
 * consent and a signed-in user never carry over from one test to the next. Each test builds
 * SplashActivity and then polls through idleUntil for one of three things: the consent dialog, the
 * error dialog, or the next started activity. Robolectric records a started activity in the
 * application's shadow instead of launching it, so a test that needs the target screen builds that
 * screen itself.
 */
package cn.meltavik.creditquery.ui.splash

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.ui.WebViewActivity
import cn.meltavik.creditquery.ui.login.LoginActivity
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.ui.mine.SignedIn
import galbedex.lib.MKMP
import galbedex.lib.utils.AppUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The application Robolectric created for this test; the cast to MyApplication holds only when
     * the manifest names that class.
     */
    private val app: MyApplication = ApplicationProvider.getApplicationContext()

    companion object {
        /** Before the application starts, as it fetches its info on start. */
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /** A fresh install: what tests in this sandbox leave in the store goes (consent, a signed-in user). */
    @Before
    @After
    fun freshInstall() {
        // Clearing the login and both consent flags puts the store back to a first launch, so the
        // splash shows the consent dialog and, after agreement, opens Login.
        AppUtils.clearLoginRespData()
        MyApplication.mMKV.encode("policy_shown", false)
        app.setPolicyAgreed(false)
    }

    /**
     * Hands SignedIn.idleUntil a 100 ms step together with the condition it polls.
     */
    private fun idleUntil(done: () -> Boolean) = SignedIn.idleUntil(Duration.ofMillis(100), done)

    private fun consentDialog(): Dialog {
        // The latest dialog can exist before it is showing, so this waits for isShowing rather
        // than for the dialog alone.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Robolectric removes the intent it returns from the queue, and returns null when nothing was
     * started.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Because nextStarted consumes the intent, the lambda keeps the one it found; a second call
     * would return the following intent or null.
     */
    private fun launchedScreen(): String {
        var intent: Intent? = null
        idleUntil { intent = nextStarted(); intent != null }
        // The !! throws if idleUntil returned without any activity having been started.
        return intent!!.component!!.className
    }

    @Test
    fun firstLaunchAsksConsentThenOpensLoginAndTheNextLaunchDoesNotAsk() {
        // setup() drives the splash through create, start and resume, which is what brings up the
        // consent dialog.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = consentDialog()
        val content = dialog.findViewById<TextView>(R.id.tvContent)
        // The dialog shows policyDialogContent exactly as it arrived in the app info from the
        // server.
        assertEquals(AppUtils.appInfo!!.policyDialogContent, content.text.toString())

        // The words 《隐私政策》 open the policy page
        val text = content.text as Spanned
        // The span covering the first character of the policy words is the link; single() fails if
        // no span, or more than one, covers it.
        val at = text.indexOf("《隐私政策》")
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(content)
        // The click starts WebViewActivity synchronously, so the intent is already queued and no
        // idling is needed.
        val page = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(AppUtils.policyUrl, page.getStringExtra("url"))

        // Nobody is signed in after freshInstall, so agreeing leads to Login.
        dialog.findViewById<TextView>(R.id.btnAgree).performClick()
        assertEquals(LoginActivity::class.java.name, launchedScreen())

        // Started again (Android runs the application anew): no consent dialog, straight on
        app.onCreate()
        // Counting shown dialogs before and after the second launch proves no new dialog appeared.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, launchedScreen())
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun signedInLaunchOpensMainOnThePersonalTabInChargeMode() {
        // Agreeing first keeps the consent dialog away, so the splash goes straight on to a
        // signed-in screen.
        app.onPolicyAgreed()
        SignedIn.signIn("13900005501")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, launchedScreen())

        // The splash only queued MainActivity's intent, so the test builds MainActivity here to
        // inspect its tabs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.supportFragmentManager
        // Tabs are fragments tagged by name; only the Personal one may be visible, along with its
        // layout.
        idleUntil { tabs.findFragmentByTag("Personal")?.isVisible == true }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutPerson).visibility)
        assertFalse(tabs.findFragmentByTag("Company")!!.isVisible)
        assertFalse(tabs.findFragmentByTag("Mine")!!.isVisible)
    }

    @Test
    fun firstLaunchWithoutTheServerSaysTheNetworkIsDown() {
        // Stopping the server here is paired with the finally block, which restarts it so later
        // tests and stopServer find it running.
        StandInServer.stop()
        try {
            // The start's own request, made with the server up, lands before its info is wiped
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                TimeUnit.MILLISECONDS.sleep(10)
            }
            // Overwrites the app info saved by that earlier request, so the relaunch has no cached
            // info and must fetch it from the stopped server.
            MKMP.instance.getMMKV().encode("mkmp_app_info", "")
            app.onCreate()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The network-down message is set as the AlertDialog's own message, so the platform
            // message view is the one to read.
            assertEquals("网络不给力，请检查网络设置", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The positive button finishes the splash after a posted step, so the test waits for
            // isFinishing rather than asserting it at once.
            idleUntil { splash.isFinishing }
        } finally {
            StandInServer.start()
        }
    }

    @Test
    fun declineClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Declining finishes the splash synchronously, so the assertion needs no idling.
        consentDialog().findViewById<TextView>(R.id.btnDisagree).performClick()
        assertTrue(splash.isFinishing)
    }
}
