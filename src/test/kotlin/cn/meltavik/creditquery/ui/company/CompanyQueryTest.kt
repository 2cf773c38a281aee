/*
 * Exercises the Company tab's query path against the StandInServer. Typing a name and tapping
 * query either reuses a stored copy, fetches a fresh one, shows a not-found toast or sends the
 * user to pay. Results land in the company data source, which the tests read back to check stored
 * copies, their owners and their timestamps. Around each test, paid access is switched off by
 * saving an empty AppConfig. The activity tracker's list is cleared and opened screens are
 * destroyed, because both outlive a test.
 */
package cn.meltavik.creditquery.ui.company

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.data.DataSourceProvider
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.ui.company.history.CompanyHistoryActivity
import cn.meltavik.creditquery.ui.company.result.CompanyQueryResultActivity
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.ui.pay.PayActivity
import cn.meltavik.creditquery.util.AppConfigManager
import cn.meltavik.creditquery.ui.mine.SignedIn
import com.github.commons.base.ActivityTracker
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.OrderData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class CompanyQueryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /**
     * This is the store that the app writes to, so tests can seed rows and then inspect what a
     * query saved.
     */
    private val source = DataSourceProvider.getCompanyDataSource(ApplicationProvider.getApplicationContext())
    private val hour = 60 * 60 * 1000L
    /**
     * Screens opened through open() are kept here, and closeAndSignOut destroys them.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** Paid access off, as a server config without charging says (the stored config outlives a test). */
    private fun paidAccessOff() = AppUtils.saveAppConfig(AppConfig())

    /** A fresh start: paid access off, and no screen that another test left open in the activity tracker. */
    @Before
    fun freshStart() {
        paidAccessOff()
        (ActivityTracker::class.java.getDeclaredField("activities").apply { isAccessible = true }
            .get(ActivityTracker.getInstance()) as MutableList<*>).clear()
    }

    /** Closes the screens (the app's activity tracker outlives a test) and signs out. */
    @After
    fun closeAndSignOut() {
        screens.forEach { it.pause().stop().destroy() }
        SignedIn.signOut()
        paidAccessOff()
    }

    private fun idleUntil(done: () -> Boolean) = SignedIn.idleUntil(Duration.ofMillis(20), done)

    /**
     * Collects the text of every TextView in the tree, shown or not, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** The main screen's Company tab. */
    private fun companyTab(): CompanyFragment {
        val main = open(MainActivity::class.java)
        // Clicking the tab adds the fragment under the tag "Company".
        main.binding.layoutCompany.performClick()
        return main.supportFragmentManager.findFragmentByTag("Company") as CompanyFragment
    }

    private fun query(tab: CompanyFragment, name: String) {
        tab.requireView().findViewById<EditText>(R.id.etCompanyName).setText(name)
        tab.binding.tvQuery.performClick()
    }

    private fun started(): Intent {
        var started: Intent? = null
        // The first intent taken is kept, so later polls do not consume another started intent.
        idleUntil { started = started ?: shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; started != null }
        return started!!
    }

    /** The result screen that the tab or the history opened, as the user sees it. */
    private fun openedResult(): CompanyQueryResultActivity {
        val started = started()
        val result = open(CompanyQueryResultActivity::class.java, started)
        // Waits until the result screen has filled in its name, which happens after setup.
        idleUntil { result.binding.tvName.text.isNotEmpty() }
        return result
    }

    /**
     * Rows are looked up by name and then filtered to one user, since the store returns every
     * user's copy of that name.
     */
    private fun stored(userId: String, name: String) =
        runBlocking { source.queryCompanyQueryResult(name) }.filter { it.userId == userId }

    private fun store(name: String, userId: String, age: Long, legalPerson: String) = runBlocking {
        source.insert(CompanyQueryResult().apply {
            // age sets how old the copy is. For example, 25 * hour makes it a day and an hour old,
            // and 12 * hour keeps it within the day.
            this.name = name; code = "91000000TEST0000X"; this.userId = userId; time = System.currentTimeMillis() - age
            jsonDetail = MyApplication.gson.toJson(CompanyFullInfo().apply {
                base.companyName = name; base.creditNo = code; base.legalPerson = legalPerson
            })
        })
    }

    @Test
    fun knownCompanyOpensItsResultAndIsFoundInTheHistory() {
        val me = SignedIn.signIn("13900009101").userInfo!!.id!!
        store("星河示例科技有限公司", me, 3 * 24 * hour, "周示例")
        val tab = companyTab()
        // The queried company is not the stored one, so its result does not come from the stored
        // copy.
        query(tab, "云帆示例物流有限公司")
        val result = openedResult()
        idleUntil { texts(result.binding.recyclerViewPartner).contains("褚示范") }
        assertEquals(3, result.binding.recyclerViewPartner.childCount)
        // Every register row is laid out, down to the business scope
        assertEquals(7, result.binding.recyclerViewRegister.childCount)
        // Closes the result screen before the history opens.
        screens.removeAt(screens.size - 1).pause().stop().destroy()

        val history = open(CompanyHistoryActivity::class.java)
        val names = { texts(history.binding.recyclerView).filter { it.endsWith("公司") } }
        idleUntil { names().containsAll(listOf("云帆示例物流有限公司", "星河示例科技有限公司")) }
        // The newer query is listed above the copy stored three days earlier.
        assertTrue(names().indexOf("云帆示例物流有限公司") < names().indexOf("星河示例科技有限公司"))
        // The keyword matches only the queried company's credit code; the stored copy's code is
        // 91000000TEST0000X.
        history.binding.etKeyword.setText("91440300")
        history.binding.tvSearch.performClick()
        idleUntil { names() == listOf("云帆示例物流有限公司") }
        history.binding.recyclerView.getChildAt(0).performClick()
        assertEquals("云帆示例物流有限公司", openedResult().binding.tvName.text.toString())
    }

    @Test
    fun unknownCompanyShowsNotFound() {
        SignedIn.signIn("13900009102")
        val tab = companyTab()
        query(tab, "没有这家示例公司")
        idleUntil { ShadowToast.getTextOfLatestToast() == "未查询到企业信息" }
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
    }

    @Test
    fun ownCopyFromToday_isShownWithoutAServerCallAndRestamped() {
        val me = SignedIn.signIn("13900009103").userInfo!!.id!!
        store("缓存示例甲有限公司", me, 12 * hour, "甲示例")
        val tab = companyTab()
        query(tab, "缓存示例甲有限公司")
        assertEquals("甲示例", openedResult().binding.tvLegalPersonName.text.toString())
        // loading stays false: the 12-hour-old copy is shown without the view model fetching.
        assertEquals(false, tab.viewModel.loading.value)
        // The copy's time is restamped to now, so it ends up under an hour old.
        idleUntil { System.currentTimeMillis() - stored(me, "缓存示例甲有限公司").single().time < hour }
    }

    @Test
    fun anotherUsersCopyFromToday_isCopiedUnderTheCurrentUser() {
        val me = SignedIn.signIn("13900009104").userInfo!!.id!!
        store("缓存示例乙有限公司", "company-test-other", 12 * hour, "乙示例")
        val tab = companyTab()
        query(tab, "缓存示例乙有限公司")
        assertEquals("乙示例", openedResult().binding.tvLegalPersonName.text.toString())
        idleUntil { stored(me, "缓存示例乙有限公司").size == 1 }
        // The other user's copy stays as it was, and the current user gets a copy of their own.
        assertEquals(1, stored("company-test-other", "缓存示例乙有限公司").size)
    }

    @Test
    fun copyOlderThanADay_isFetchedAgainAndUpdated() {
        val me = SignedIn.signIn("13900009105").userInfo!!.id!!
        store("绿野示例农业发展有限公司", me, 25 * hour, "旧示例")
        val id = stored(me, "绿野示例农业发展有限公司").single().id
        val tab = companyTab()
        query(tab, "绿野示例农业发展有限公司")
        // The 25-hour-old copy is fetched again, and the server's legal person replaces the stored
        // one.
        assertEquals("冯测试", openedResult().binding.tvLegalPersonName.text.toString())
        idleUntil { stored(me, "绿野示例农业发展有限公司").single().jsonDetail!!.contains("冯测试") }
        // The row is updated in place, so its id does not change.
        assertEquals(id, stored(me, "绿野示例农业发展有限公司").single().id)
    }

    @Test
    fun withPaidAccessOn_aVipUserQueriesAtOnceAndOthersAreSentToPay() {
        SignedIn.signIn("13900009106")
        AppConfigManager.loadAppConfig()
        // Waits until the server's config turns charging on.
        idleUntil { AppUtils.getAppConfig()?.charge == true }
        val tab = companyTab()
        query(tab, "晨光示例餐饮管理有限公司")
        // A user who is not a VIP is sent to PayActivity instead of to a result.
        assertEquals(PayActivity::class.java.name, started().component!!.className)

        var order: OrderData? = null
        MKMP.instance.api().placeOrder(1, object : RespDataCallback<OrderData> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: OrderData?) { order = data }
        })
        idleUntil { order != null }
        assertTrue(StandInServer.markOrderPaid(order!!.orderId!!))
        MKMP.instance.api().getUserInfo(null)
        idleUntil { AppUtils.isVip() }
        // The same query now opens the result directly.
        query(tab, "晨光示例餐饮管理有限公司")
        assertEquals("晨光示例餐饮管理有限公司", openedResult().binding.tvName.text.toString())
    }
}
