package cn.meltavik.creditquery.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Test steps shared by the Mine tab's tests: wait on the main looper, sign a phone user in and out, open screens. */
object SignedIn {
    private val launched = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()

    /**
     * Runs the main looper, [step] of its clock a round, until done. Bounded by rounds of real time: in the sandbox
     * the clock and Thread.sleep are Robolectric's. Asks done once a round, so it may take what it finds.
     */
    fun idleUntil(step: Duration = Duration.ofMillis(10), done: () -> Boolean) {
        var rounds = 0
        var met = done()
        while (!met && rounds++ < 1500) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            TimeUnit.MILLISECONDS.sleep(10)
            met = done()
        }
        assertTrue("timed out", met)
    }

    /** Registers the phone on the stand-in server and signs in with it, as the login screens do. */
    fun signIn(phone: String): LoginRespData {
        val api = MKMP.instance.api()
        var registered = false
        api.register(phone, "secret1", object : RespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
                registered = true
            }
        })
        idleUntil { registered }
        var login: LoginRespData? = null
        api.loginByPassword(phone, "secret1", object : RespDataCallback<LoginRespData> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: LoginRespData?) {
                login = data
            }
        })
        idleUntil { login != null }
        return login!!
    }

    /** Also closes the screens opened with launch: the activity tracker outlives a test. */
    fun signOut() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        AppUtils.clearLoginRespData()
    }
}
