package cn.meltavik.creditquery.ui.mine

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.ui.WebViewActivity
import cn.meltavik.creditquery.ui.feedback.FeedbackActivity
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

    @Test
    fun mineShowsTheSignedInUsersName() {
        SignedIn.signIn("13900002001")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        idleUntil { activity.findViewById<TextView>(R.id.tvUsername).text.toString() == "13900002001" }
    }

    @Test
    fun personalAdsSwitchedOffStayOffAfterReopening() {
        val first = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup()
        val toggle = first.get().binding.ivPersonalAds
        assertEquals(R.drawable.ic_toggle_on, shadowOf(toggle.drawable).createdFromResId)
        toggle.performClick()
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        idleUntil { again.binding.ivPersonalAds.drawable != null }
        assertEquals(R.drawable.ic_toggle_off, shadowOf(again.binding.ivPersonalAds.drawable).createdFromResId)
        again.binding.ivPersonalAds.performClick()
    }

    @Test
    fun feedbackIsRefusedEmptyAndStoredOnTheServerWhenSent() {
        SignedIn.signIn("13900002002")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.btnSubmit.performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.binding.etContent.setText("查询结果页能否导出")
        activity.binding.btnSubmit.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(StandInServer.feedbackContents().contains("查询结果页能否导出"))
    }

    @Test
    fun userAgreementOpensInTheWebPage() {
        idleUntil { AppUtils.agreementUrl.isNotEmpty() }
        val intent = Intent().putExtra("url", AppUtils.agreementUrl).putExtra("title", "用户协议")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("用户协议", activity.binding.tvTitle.text.toString())
        assertEquals(AppUtils.agreementUrl, shadowOf(activity.binding.webView).lastLoadedUrl)
    }
}
