/*
 * Exercises the Mine tab and the screens reached from it under Robolectric against StandInServer.
 * The tests cover the shown user name, the personal ads toggle kept across reopening, sending
 * feedback and the user agreement page. Sign-in, launching and waiting come from SignedIn. signOut
 * after each test closes what SignedIn.launch opened and clears the login data.
 */
package cn.meltavik.creditquery.ui.mine

import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.ui.WebViewActivity
import cn.meltavik.creditquery.ui.feedback.FeedbackActivity
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.ui.mine.SignedIn.idleUntil
import galbedex.lib.utils.AppUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MineTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @After
    fun signOut() = SignedIn.signOut()

    /** Signs in, opens the app's main screen and taps the Mine tab. */
    private fun openMine(phone: String): MainActivity {
        SignedIn.signIn(phone)
        val main = SignedIn.launch(MainActivity::class.java)
        main.findViewById<View>(R.id.layoutMine).performClick()
        // findViewById may return null until the Mine content is in place, hence the safe call;
        // the wait ends when its list is shown.
        idleUntil { main.findViewById<View>(R.id.recyclerView)?.isShown == true }
        return main
    }

    @Test
    fun mineShowsTheSignedInUsersName() {
        val main = openMine("13900002001")
        idleUntil { main.findViewById<TextView>(R.id.tvUsername).text.toString() == "13900002001" }
    }

    @Test
    fun personalAdsSwitchedOffStayOffAfterReopening() {
        val first = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup()
        val toggle = first.get().binding.ivPersonalAds
        // The toggle is an image, so on and off are told apart by the resource the drawable was
        // created from.
        assertEquals(R.drawable.ic_toggle_on, shadowOf(toggle.drawable).createdFromResId)
        toggle.performClick()
        // This controller was not built through SignedIn.launch, so it is closed here instead of
        // by signOut.
        first.pause().stop().destroy()

        val again = SignedIn.launch(PrivacySettingsActivity::class.java)
        idleUntil { again.binding.ivPersonalAds.drawable != null }
        assertEquals(R.drawable.ic_toggle_off, shadowOf(again.binding.ivPersonalAds.drawable).createdFromResId)
        // Tapping again turns personal ads back on, so the setting does not carry into other
        // tests.
        again.binding.ivPersonalAds.performClick()
    }

    @Test
    fun feedbackIsRefusedEmptyAndStoredOnTheServerWhenSent() {
        SignedIn.signIn("13900002002")
        val activity = SignedIn.launch(FeedbackActivity::class.java)
        activity.binding.btnSubmit.performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        // An empty submit shows the toast and leaves the screen open.
        assertFalse(activity.isFinishing)

        activity.binding.etContent.setText("查询结果页能否导出")
        activity.binding.btnSubmit.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(StandInServer.feedbackContents().contains("查询结果页能否导出"))
    }

    @Test
    fun userAgreementOpensFromMine() {
        // The agreement URL is awaited first, so the loaded page can be checked against it below.
        idleUntil { AppUtils.agreementUrl.isNotEmpty() }
        val main = openMine("13900002004")
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The agreement row is the last one; scrolling there makes the list bind it as a child
        // view, which the search below needs.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { list.children.any { it.findViewById<TextView>(R.id.tv).text == "用户协议" } }
        list.children.first { it.findViewById<TextView>(R.id.tv).text == "用户协议" }.performClick()

        val opened = shadowOf(main).nextStartedActivity
        val page = SignedIn.launch(WebViewActivity::class.java, opened)
        assertEquals("用户协议", page.binding.tvTitle.text.toString())
        assertEquals(AppUtils.agreementUrl, shadowOf(page.binding.webView).lastLoadedUrl)
        // The page is also expected never to allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webView.settings.mixedContentMode)
    }
}
