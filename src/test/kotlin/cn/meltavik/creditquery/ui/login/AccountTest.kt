/*
 * Drives the account flows through the real screens under Robolectric against StandInServer, which
 * is started once for the class. The flows are sign-in by QQ, by SMS code and by password,
 * registration, password reset, log-out, account cancellation, and a token that expires or is
 * unknown. Screens are opened with launch, which records each controller so tearDown can destroy
 * it. A tap that starts a screen is followed with awaitStarted or follow, which read the intents
 * the app has started. Every wait goes through idleUntil, so a step that never comes fails with a
 * timeout assertion instead of hanging.
 */
package cn.meltavik.creditquery.ui.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.ui.mine.MoreSettingsActivity
import cn.meltavik.creditquery.ui.mine.SignedIn.idleUntil
import galbedex.lib.MKMP
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.utils.AppUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/**
 * The account jobs as a user does them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Holds the controllers of the screens this test opened; JUnit makes a new instance for each
     * test, so the list starts empty every time.
     */
    private val controllers = ArrayList<ActivityController<out Activity>>()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            StandInServer.stop()
        }
    }

    @Before
    fun setUp() {
        // The app has its info from the server, and the user has agreed to the policy on the splash screen.
        idleUntil { AppUtils.appInfo != null }
        MyApplication.getInstance().onPolicyAgreed()
    }

    @After
    fun tearDown() {
        // Destroys every launched screen, then removes the stored login data and the account, so
        // the next test starts signed out.
        controllers.forEach { it.destroy() }
        AppUtils.clearLoginRespData()
        AppUtils.clearAccount()
    }

    @Test
    fun signInByQQ() {
        val login = launch(LoginActivity::class.java, null)
        click(login, R.id.btnQqLogin)
        // With cbAgree unchecked, the first tap only shows the asserted toast and starts nothing.
        assertEquals("请先勾选同意后再登录", ShadowToast.getTextOfLatestToast())

        login.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        click(login, R.id.btnQqLogin)
        awaitStarted(MainActivity::class.java)
        assertTrue(login.isFinishing)
        // A QQ sign-in is expected to store the auto_login flag in MMKV and a non-empty token.
        assertTrue(MKMP.instance.getMMKV().decodeBool("auto_login"))
        assertTrue(!AppUtils.loginRespData?.tokenInfo?.token.isNullOrEmpty())
    }

    @Test
    fun signInBySmsCode() {
        val login = launch(LoginActivity::class.java, null)
        login.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        click(login, R.id.btnPhoneLogin)
        val phoneLogin = follow(PhoneLoginActivity::class.java)
        type(phoneLogin, R.id.etPhone, "13800000011")
        click(phoneLogin, R.id.btnGetCode)
        // The code comes from the server, so it is read from StandInServer only after it has been
        // issued.
        idleUntil { StandInServer.issuedSmsCode("13800000011") != null }
        type(phoneLogin, R.id.etCode, StandInServer.issuedSmsCode("13800000011")!!)
        click(phoneLogin, R.id.btnLogin)
        awaitStarted(MainActivity::class.java)
        // Both screens of the flow close once MainActivity is started.
        assertTrue(login.isFinishing && phoneLogin.isFinishing)
        assertEquals("13800000011", AppUtils.loginRespData!!.userInfo!!.phone)
    }

    @Test
    fun registerThenSignInWithPassword() {
        val signIn = launch(LoginPasswordActivity::class.java, null)
        click(signIn, R.id.tvRegister)
        val register = follow(RegisterActivity::class.java)
        type(register, R.id.etPhone, "13800000021")
        // On the register screen the etCode field takes the password, here secret1, as it also
        // does on the password sign-in screens below.
        type(register, R.id.etCode, "secret1")
        click(register, R.id.btnRegister)
        awaitStarted(MainActivity::class.java)
        // Only the login data is dropped, so the next launch starts signed out; what clearAccount
        // removes in tearDown is left in place.
        AppUtils.clearLoginRespData()

        // Next time the form is filled in from the last sign-in; a wrong password shows the server's message.
        val again = launch(LoginPasswordActivity::class.java, null)
        assertEquals("13800000021", again.findViewById<EditText>(R.id.etPhone).text.toString())
        type(again, R.id.etCode, "secret2")
        click(again, R.id.btnLogin)
        // The failed attempt shows only through the toast; the test then tries the right password
        // on the same screen.
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        type(again, R.id.etCode, "secret1")
        click(again, R.id.btnLogin)
        awaitStarted(MainActivity::class.java)
    }

    @Test
    fun resetPasswordThenSignInWithTheNewOne() {
        // Registers directly through the API, so the reset flow starts from an existing account.
        register("13800000031", "oldpass1")
        val phoneLogin = launch(PhoneLoginActivity::class.java, null)
        click(phoneLogin, R.id.tvForgetPassword)
        val reset = follow(ResetPasswordActivity::class.java)
        type(reset, R.id.etPhone, "13800000031")
        // These buttons are found by their text from the string resources, using clickText, not by
        // view id.
        clickText(reset, app.getString(R.string.bn_get_code))
        idleUntil { StandInServer.issuedSmsCode("13800000031") != null }
        type(reset, R.id.etCode, StandInServer.issuedSmsCode("13800000031")!!)
        type(reset, R.id.etPassword, "newpass1")
        clickText(reset, app.getString(R.string.bn_submit))
        // The reset screen finishing is the sign that the new password was accepted.
        idleUntil { reset.isFinishing }

        val signIn = launch(LoginPasswordActivity::class.java, null)
        type(signIn, R.id.etPhone, "13800000031")
        type(signIn, R.id.etCode, "newpass1")
        click(signIn, R.id.btnLogin)
        awaitStarted(MainActivity::class.java)
    }

    @Test
    fun logOutThenCancelAccount() {
        register("13800000041", "secret1")
        signIn("13800000041", "secret1")
        // Each tap opens a fresh MoreSettingsActivity; the LoginActivity it starts is only
        // awaited, not opened.
        click(launch(MoreSettingsActivity::class.java, null), R.id.tvLogout)
        awaitStarted(LoginActivity::class.java)
        assertNull(AppUtils.loginRespData)

        signIn("13800000041", "secret1")
        click(launch(MoreSettingsActivity::class.java, null), R.id.tvCancelUser)
        awaitStarted(LoginActivity::class.java)
        assertNull(AppUtils.loginRespData)

        // A cancelled account cannot sign in again.
        val signIn = launch(LoginPasswordActivity::class.java, null)
        type(signIn, R.id.etPhone, "13800000041")
        type(signIn, R.id.etCode, "secret1")
        click(signIn, R.id.btnLogin)
        idleUntil { ShadowToast.getTextOfLatestToast() == "账号不存在" }
    }

    @Test
    fun expiredSignInLeadsBackToLogin() {
        register("13800000051", "secret1")
        signIn("13800000051", "secret1")
        val main = launch(MainActivity::class.java, null)
        // Tokens are made invalid on the server. getUserInfo then acts as the signed-in app's next
        // call, and its reply is expected to sign the user out, start LoginActivity and finish
        // MainActivity.
        StandInServer.expireTokens()
        // The next call of the signed-in user
        MKMP.instance.api().getUserInfo(null)
        awaitStarted(LoginActivity::class.java)
        assertTrue(main.isFinishing)
        assertNull(AppUtils.loginRespData)

        // A token the server does not know is checked once more, then goes the same way.
        signIn("13800000051", "secret1")
        // The token is overwritten with one the server never issued and saved back through
        // AppUtils before the next call.
        AppUtils.saveLoginRespData(AppUtils.loginRespData!!.apply { tokenInfo!!.token = "unknown" })
        val again = launch(MainActivity::class.java, null)
        MKMP.instance.api().getUserInfo(null)
        // Because the unknown token is checked once more first, the finish of MainActivity is
        // awaited on its own before the test looks for LoginActivity.
        idleUntil { again.isFinishing }
        awaitStarted(LoginActivity::class.java)
        assertNull(AppUtils.loginRespData)
    }

    // ---------------------------------------------------------------------------------------------

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent?): T {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // tearDown can destroy it.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** Opens the screen that a tap started. */
    private fun <T : Activity> follow(cls: Class<T>): T = launch(cls, awaitStarted(cls))

    /** Waits until the app starts a screen of the class, and returns its intent. */
    private fun awaitStarted(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        idleUntil {
            while (found == null) {
                // Started intents are taken off the app's queue in order and those of other
                // classes are dropped. An empty queue ends this round, so idleUntil can run the
                // looper and ask again.
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        // found is non-null here, because idleUntil asserts on timeout before it returns.
        return found!!
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun clickText(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            // Searches depth-first from the decor view and takes the first TextView whose whole
            // text equals the given one; buttons match too, since they are TextViews.
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // If nothing matches, the !! throws a NullPointerException.
        find(activity.window.decorView)!!.performClick()
        idle()
    }

    private fun register(phone: String, password: String) {
        var done = false
        MKMP.instance.api().register(phone, password, object : RespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                // Only a successful reply ends the wait, so a refused registration makes this
                // helper time out, unlike SignedIn.signIn, which stops waiting on any reply.
                done = isSuccess
            }
        })
        idleUntil { done }
    }

    private fun signIn(phone: String, password: String) {
        // No callback is passed; the wait ends when AppUtils holds login data, which tearDown and
        // the log-out steps leave null.
        MKMP.instance.api().loginByPassword(phone, password, null)
        idleUntil { AppUtils.loginRespData != null }
    }

    /**
     * Runs every task due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

}
