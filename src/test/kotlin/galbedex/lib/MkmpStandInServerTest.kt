/*
 * Robolectric tests of the library's client against StandInServer: the app info is fetched and
 * announced on start, and registration, login and company queries succeed or fail. A test
 * subscribes to EventBus to see announcements and polls through SignedIn.idleUntil until a
 * callback or event has arrived. When the manifest does not name MyApplication, setUp initialises
 * MMKV and MKMP itself, with fixed version and channel answers.
 */
package galbedex.lib

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.meltavik.creditquery.ui.mine.SignedIn.idleUntil
import cn.meltavik.creditquery.MyApplication
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.LoginRespData
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.easyads.AdHostInfo
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MkmpStandInServerTest {
    /**
     * Typed as Application, because the manifest may or may not name MyApplication; setUp checks
     * which.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every String action posted on the default EventBus while this test is registered.
     */
    private val events = ArrayList<String>()

    /**
     * EventBus delivers every String posted to the default bus here, on the posting thread by
     * default.
     */
    @Subscribe
    fun onEvent(action: String) {
        events.add(action)
    }

    @Before
    fun setUp() {
        // Registering comes before the early return, so events are collected in both set-ups;
        // tearDown unregisters.
        EventBus.getDefault().register(this)
        // MyApplication.onCreate does this when the manifest names it
        if (app is MyApplication) return
        MMKV.initialize(app)
        // Version code 16 and a fixed channel match what the app reports when MyApplication does
        // the initialising.
        MKMP.instance.initialize(app, "YOUR_MKMP_APP_ID", object : InitDataProvider {
            override fun buildVersion() = "b2406281055"
            override fun versionName() = "1.1.5.04062810"
            override fun versionCode() = 16
            override fun channel() = "vivo"
            override fun hasSim(): Boolean? = null
            override fun mmkv(): MMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
            override fun needServerProvideIpGeo() = true
            override fun adConfig(): AdHostInfo = object : AdHostInfo {
                override fun canShowAd(): Boolean? = null
            }
        })
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Before the application starts, as the app fetches its info on start.
         */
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

    @Test
    fun appInfoIsReceivedDecryptedAndAnnounced() {
        // The info-updated action is posted once the app info has arrived and been decrypted.
        idleUntil { events.contains("galbedex.lib.ACTION_ON_APP_INFO_UPDATED") }

        val info = AppUtils.appInfo!!
        // single() fails when no QQ entry exists, or when more than one does.
        assertEquals("1100000001", info.openPlatformApps!!.single { it.platform == "QQ" }.appKey)
        // The agreement URL points at the loopback server, so the host placeholder in the fetched
        // info has been replaced.
        assertTrue(AppUtils.agreementUrl.startsWith("http://127.0.0.1:"))
        assertFalse(info.policyDialogContent.isNullOrEmpty())
        // Serialising the whole info with the API's own Gson shows that no "{host}" placeholder is
        // left in any field.
        assertFalse(MKMP.instance.api().gson().toJson(info).contains("{host}"))
        idleUntil { !AppUtils.getCurrentIpCity().isNullOrEmpty() }
    }

    @Test
    fun companyIsFoundByNameAndAnUnknownNameIsNot() {
        val api = MKMP.instance.api()
        var registered: Boolean? = null
        // Only the arrival of an answer is awaited; the login below runs whatever register
        // reported.
        api.register("13900001111", "secret1", object : RespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                registered = isSuccess
            }
        })
        idleUntil { registered != null }
        var login: LoginRespData? = null
        api.loginByPassword("13900001111", "secret1", object : RespDataCallback<LoginRespData> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: LoginRespData?) {
                login = data
            }
        })
        idleUntil { login != null }
        // A successful password login stores the user's id in AppUtils.
        assertEquals(login!!.userInfo!!.id, AppUtils.userId)

        var found: CompanyFullInfo? = null
        api.queryCompanyFullInfo("云帆示例物流有限公司", object : RespDataCallback<CompanyFullInfo> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: CompanyFullInfo?) {
                found = data
            }
        })
        idleUntil { found != null }
        // The found company's credit number and detail counts must match the record the server
        // holds under that name.
        assertEquals("91440300TEST00003C", found!!.base.creditNo)
        assertEquals("褚示范", found!!.base.legalPerson)
        assertEquals(3, found!!.partners!!.size)
        assertEquals(4, found!!.employees!!.size)
        assertEquals(3, found!!.changes!!.size)
        assertEquals(2, found!!.branches!!.size)

        var answered = false
        var success = true
        var message = ""
        var missing: CompanyFullInfo? = null
        // The flags start as the opposite of the expected values, so each assertion proves the
        // callback set it.
        api.queryCompanyFullInfo("没有这家示例公司", object : RespDataCallback<CompanyFullInfo> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: CompanyFullInfo?) {
                answered = true
                success = isSuccess
                message = msg
                missing = data
            }
        })
        idleUntil { answered }
        assertFalse(success)
        assertNull(missing)
        // A name the server does not know yields a failed response, no data and this message.
        assertEquals("查询失败", message)
        // A failed query leaves the earlier login in place.
        assertNotNull(AppUtils.loginRespData)
    }
}
