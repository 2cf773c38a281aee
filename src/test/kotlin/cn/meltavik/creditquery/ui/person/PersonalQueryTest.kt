/*
 * Walks the personal query flow under Robolectric against StandInServer. It covers a free query
 * from the personal tab to its result and back through the history search, a phone number refused
 * before any request, and a charged query that pays first. Screens are opened with open, which
 * keeps each controller; next waits for the intent a screen started, checks its class and opens
 * it. The stored app config is kept at construction and saved back in tearDown, since the tests
 * change its charge flag.
 */
package cn.meltavik.creditquery.ui.person

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.ui.person.his.PersonHistoryActivity
import cn.meltavik.creditquery.ui.person.query.PersonalQueryActivity
import cn.meltavik.creditquery.ui.person.result.PersonalQueryResultActivity
import cn.meltavik.creditquery.util.AppConfigManager
import com.alipay.sdk.app.PayTask
import cn.meltavik.creditquery.ui.mine.SignedIn.idleUntil
import cn.meltavik.creditquery.ui.mine.SignedIn.signIn
import galbedex.lib.entity.AppConfig
import galbedex.lib.utils.AppUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class PersonalQueryTest {
    /**
     * Read when JUnit builds the instance, before any test step changes the config.
     */
    private val storedConfig = AppUtils.getAppConfig()
    private val opened = ArrayList<ActivityController<out Activity>>()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @After
    fun tearDown() {
        storedConfig?.let { AppUtils.saveAppConfig(it) }
        AppUtils.clearLoginRespData()
        // Screens are destroyed newest first.
        opened.reversed().forEach { it.destroy() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Adds 10 ms of real time, so work on other threads can move on between looper runs.
        Thread.sleep(10)
    }

    /** The personal tab as MainActivity holds it. */
    private fun personalTab(): Pair<AppCompatActivity, PersonalFragment> {
        val host = open(AppCompatActivity::class.java, null)
        val fragment = PersonalFragment()
        // commitNow adds the fragment at once, so its view can be used right away; a bare
        // AppCompatActivity hosts it in place of MainActivity.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        idleUntil {
            // The first intent found is kept and later rounds do not read the queue again. Only
            // that first intent is checked, so the assert fails if it is of another class.
            intent = intent ?: shadowOf(from).nextStartedActivity
            intent != null
        }
        assertEquals(cls.name, intent!!.component!!.className)
        return open(cls, intent)
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    /** Destroys the screens that finished, as Android would. */
    private fun closeFinished() = opened.removeAll { it.get().isFinishing.also { done -> if (done) it.destroy() } }

    private fun fillForm(query: Activity, name: String, idCard: String, phone: String) {
        query.findViewById<TextView>(R.id.nameInput).text = name
        query.findViewById<TextView>(R.id.idCardInput).text = idCard
        query.findViewById<TextView>(R.id.phoneInput).text = phone
        // The first child of layoutAgree is the agreement control, tapped before the query.
        query.findViewById<ViewGroup>(R.id.layoutAgree).getChildAt(0).performClick()
        query.findViewById<View>(R.id.queryButton).performClick()
    }

    private fun texts(list: RecyclerView): List<String> {
        // Waits for at least one row, then gathers the text of every TextView in the bound rows
        // depth-first; rows not laid out are not read.
        idleUntil { list.childCount > 0 }
        return (0 until list.childCount).flatMap { i -> allTexts(list.getChildAt(i)) }
    }

    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun knownPersonIsQueriedShownAndFoundInHistory() {
        signIn("13900100001")
        // Charging mode off: the query is free.
        AppUtils.saveAppConfig((AppUtils.getAppConfig() ?: AppConfig()).apply { charge = false })
        val (tab, fragment) = personalTab()

        fragment.requireView().findViewById<View>(R.id.tvQuery).performClick()
        val query = next(tab, PersonalQueryActivity::class.java)
        fillForm(query, "李测试", "110000190001010011", "13800000001")

        val result = next(query, PersonalQueryResultActivity::class.java)
        val info = texts(result.findViewById(R.id.infoList))
        // Each expected value is also the failure message, so a failure names the missing one.
        listOf("李测试", "男", "45", "110000190001010011", "13800000001").forEach { assertTrue(it, it in info) }
        val cases = texts(result.findViewById(R.id.caseList))
        assertTrue(listOf("1", "2", "(2021)示0101执1234号", "(2022)示0102执89号").all { it in cases })
        // The query time is checked only for its shape: a date as digits with dashes, a space,
        // then hours, minutes and seconds.
        assertTrue(result.findViewById<TextView>(R.id.tvTime).text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        result.findViewById<View>(R.id.back).performClick()
        // The result screen finishes on back, and closeFinished drops it from opened before the
        // history is opened.
        closeFinished()
        fragment.requireView().findViewById<View>(R.id.viewHistory).performClick()
        val history = next(tab, PersonHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue("李测试" in texts(list))
        // 13800000009 matches none of the entered name, id card or phone, so the list is expected
        // to empty. 0011 is the tail of the id card 110000190001010011, so the row is expected to
        // come back.
        history.findViewById<TextView>(R.id.etKeyword).text = "13800000009"
        history.findViewById<View>(R.id.tvSearch).performClick()
        idleUntil { list.adapter!!.itemCount == 0 }
        history.findViewById<TextView>(R.id.etKeyword).text = "0011"
        history.findViewById<View>(R.id.tvSearch).performClick()
        assertTrue("李测试" in texts(list))

        // Tapping the row reopens its stored result.
        list.getChildAt(0).performClick()
        val reopened = next(history, PersonalQueryResultActivity::class.java)
        assertTrue("(2022)示0102执89号" in texts(reopened.findViewById(R.id.caseList)))
    }

    @Test
    fun invalidPhoneShowsItsMessageWithoutARequest() {
        signIn("13900100002")
        val query = open(PersonalQueryActivity::class.java, null)
        // The phone here has ten digits, one fewer than in the other tests, and the form is
        // expected to stop on its own check.
        fillForm(query, "李测试", "110000190001010011", "1380000000")
        idle()

        assertEquals("手机号错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(query).nextStartedActivity)
        // With no request made, the form stays on its first step.
        assertEquals(View.VISIBLE, query.findViewById<View>(R.id.layoutStep1).visibility)
    }

    @Test
    fun withNoFreeQueryLeftStepTwoPaysThenQueries() {
        signIn("13900100003")
        var config: AppConfig? = null
        // The config is loaded fresh from the server before charging is turned on, instead of
        // being taken from what is stored.
        AppConfigManager.loadAppConfig { config = it }
        idleUntil { config != null }
        AppUtils.saveAppConfig(config!!.apply { charge = true })

        val query = open(PersonalQueryActivity::class.java, null)
        fillForm(query, "王样本", "110000190002020022", "13800000002")
        idleUntil { query.findViewById<View>(R.id.layoutStep2).visibility == View.VISIBLE }
        // With charging on, step two shows the price 9.9.
        assertEquals("9.9", query.findViewById<TextView>(R.id.priceText).text.toString())
        // Back on step two returns to step one instead of closing the screen.
        query.onBackPressed()
        idleUntil { query.findViewById<View>(R.id.layoutStep1).visibility == View.VISIBLE }

        query.findViewById<View>(R.id.queryButton).performClick()
        idleUntil { query.findViewById<View>(R.id.layoutStep2).visibility == View.VISIBLE }
        PayTask.answer = {
            StandInServer.markOrderPaid(StandInServer.orderIds().last())
            mapOf("resultStatus" to "9000")
        }
        // The finally block puts the 6001 answer back even when an assertion fails, so later tests
        // do not see paid orders.
        try {
            query.findViewById<View>(R.id.payButton).performClick()
            val result = next(query, PersonalQueryResultActivity::class.java)
            assertTrue("王样本" in texts(result.findViewById(R.id.infoList)))
        } finally {
            PayTask.answer = { mapOf("resultStatus" to "6001") }
        }
    }
}
