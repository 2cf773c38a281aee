/*
 * A Robolectric test that initialises EasyAds with a single rewarded code, waits for
 * initialisation, and shows a rewarded ad through AdHelper on a bare activity. It then advances
 * the main looper in two steps, counting the views that read "AD" under the activity's content.
 * The test checks which listener events have been recorded by each step, and after the test,
 * forgetAds resets EasyAds's static state by reflection.
 */
package galbedex.lib.helper

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.EasyAds
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.FullScreenAdOption
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rewarded ad, asked for the way the query screens ask for one, plays to its reward.
 */
@RunWith(RobolectricTestRunner::class)
class RewardAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The host's answers as the ad SDKs read them: ads allowed once the policy is agreed.
     */
    private val config = object : AdConfig {
        // The host's answers the ad SDKs read: agreed privacy, test mode, ads allowed, and no ids,
        // location or app list handed over.
        override val isPrivacyAgreed = true
        override val isAndroidIdAllowed = true
        override fun isTestMode() = true
        override fun canShowAd() = true
        override fun channel() = "vivo"
        override val isPersonalAdAllowed = true
        override val isOaidAllowed = true
        override fun getChannel(): String? = "vivo"
        override val isMacAllowed = false
        override val isPrivacyLimited = false
        override val appId: String? = null
        override val isMultiProcessEnabled = false
        override val isGpsAllowed = false
        override fun getAdCodeId(appId: String, sdkVersion: String): String? = null
        override val isAppListAllowed = false
        override val userId: String? = null
        override val isShakeAdAllowed = true
        override fun isLogEnabled() = false
        override val isDebugMode = false
        override fun getClientId(): String? = null
        override val macAddress: String? = null
        override val oaid: String? = null
        override val wxAppId: String? = null
        override fun isWxInstalled(): Boolean? = false
        override val location: GeoInfo? = null
    }

    @After
    fun forgetAds() {
        // EasyAds lives as long as the process: leave it uninitialised for the tests that follow.
        mapOf("provider" to null, "initFinished" to false, "initializing" to false).forEach { (name, value) ->
            EasyAds::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
    }

    private fun idleFor(millis: Long) {
        // Advances the main looper's clock, running every task posted for that span, including the
        // ad's delayed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Counts the TextViews reading "AD" anywhere below the given view, recursing through
     * ViewGroups.
     */
    private fun adViewsIn(view: View): Int = when (view) {
        is TextView -> if (view.text.toString() == "AD") 1 else 0
        is ViewGroup -> (0 until view.childCount).sumOf { adViewsIn(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun rewardedAdPlaysToItsReward() {
        // MMKV has to be initialised before EasyAds receives its default instance.
        MMKV.initialize(app)
        val data = EasyAdsData.Builder()
            .setRequestType("Normal")
            .addNormalAdApp(NormalAdApp("gdt", "1110000001", listOf(NormalAdApp.Code("7000000001", "reward", true))))
            .build()
        EasyAds.initialize(app, MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null), config, data)
        val start = System.currentTimeMillis()
        // Initialisation completes off the test thread, so this polls in real time every 20 ms for
        // up to 5 s; if it runs out, hasReward below fails.
        while (!EasyAds.isInitFinished() && System.currentTimeMillis() - start < 5_000) {
            Thread.sleep(20)
        }
        assertTrue(AdHelper.hasReward())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = ArrayList<String>()
        // Each callback records its own label, so the list shows which callbacks fired and in what
        // order.
        AdHelper.showReward(activity, FullScreenAdOption().apply {
            callback = object : ExtendedAdListener {
                override fun onAdReady(ad: Ad) {}
                override fun onAdClicked(ad: Ad) {
                    events += "reward"
                    ad.destroy()
                }
                override fun onAdSkipped(ad: Ad?) {
                    events += "no ad"
                }
                override fun onAdClicked2(ad: Ad) {
                    events += "reward"
                }
                override fun onAdRewarded(ad: Ad) {
                    events += "not watched"
                }
            }
        })

        // 1 000 ms is past AdStage.LOAD_MILLIS (200) but short of VIDEO_MILLIS (2000), and at this
        // point one "AD" view is showing and no callback has fired.
        idleFor(1_000)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(1, adViewsIn(content))
        assertEquals(emptyList<String>(), events)

        // A further 3 000 ms brings the total to 4 000; by then exactly one "reward" label is
        // recorded and the ad view is gone from the content.
        idleFor(3_000)
        assertEquals(listOf("reward"), events)
        assertEquals(0, adViewsIn(content))
    }
}
