/*
 * Checks the VIP purchase page under Robolectric against StandInServer. A cancelled payment closes
 * the order, a paid one makes the user VIP for the chosen goods, and a signed-out user is sent to
 * log in. PayTask.answer decides what the payment step returns. The test subscribes itself to
 * EventBus to record the string actions the page posts. tearDown unregisters, puts back the 6001
 * answer the cancel test relies on, and signs out.
 */
package cn.meltavik.creditquery.ui.pay

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.meltavik.creditquery.ui.login.LoginActivity
import cn.meltavik.creditquery.ui.mine.SignedIn
import cn.meltavik.creditquery.ui.mine.SignedIn.idleUntil
import com.alipay.sdk.app.PayTask
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /**
     * Collects the String actions received on EventBus while this test is registered in
     * openPayPage.
     */
    private val events = ArrayList<String>()

    @Subscribe
    fun onEvent(action: String) {
        events.add(action)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        PayTask.answer = { mapOf("resultStatus" to "6001") }
        SignedIn.signOut()
    }

    /** Opens the VIP page and waits until its goods show; returns the page and the goods' names. */
    private fun openPayPage(): Pair<PayActivity, List<String>> {
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // The wait ends only when every item is laid out as a child, so the names read below cover
        // all goods; each name is the first TextView of its row.
        idleUntil { list.adapter!!.itemCount > 0 && list.childCount == list.adapter!!.itemCount }
        val names = (0 until list.childCount).map {
            ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString()
        }
        return activity to names
    }

    @Test
    fun payingIsCancelledByTheBillingStandInAndTheOrderIsCancelled() {
        SignedIn.signIn("13900007001")
        val (activity, names) = openPayPage()
        assertEquals(listOf("月度会员", "季度会员", "年度会员"), names)
        // Opening the page is expected to have posted this action on EventBus.
        assertTrue(events.contains("cn.meltavik.creditquery.ACTION_ON_PAY_PAGE_OPENED"))

        activity.binding.tvOpen.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "付款已取消" }
        // The order just made is the last one the server lists, and the cancellation is expected
        // to close it.
        idleUntil { StandInServer.orderStatus(StandInServer.orderIds().last()) == "closed" }
        assertFalse(AppUtils.isVip())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPaymentThatWentThroughMakesTheUserVipForTheChosenGoods() {
        SignedIn.signIn("13900007002")
        // Test code alone plays the payment provider: the order is paid on the server and Alipay says so.
        PayTask.answer = {
            StandInServer.markOrderPaid(StandInServer.orderIds().last())
            mapOf("resultStatus" to "9000")
        }
        val (activity, _) = openPayPage()
        // Row 1 is the second of the three goods; with it chosen, the VIP time left is asserted as
        // 90 days.
        activity.binding.recyclerView.getChildAt(1).performClick()
        activity.binding.tvOpen.performClick()

        idleUntil { activity.isFinishing }
        // A paid order ends the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AppUtils.isVip())
        assertEquals(90, AppUtils.getVipLeftDays())
    }

    @Test
    fun signedOutTheVipPageAsksForALogin() {
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        // Without a sign-in the page shows a dialog; the looper runs so the dialog is up before
        // its positive button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
