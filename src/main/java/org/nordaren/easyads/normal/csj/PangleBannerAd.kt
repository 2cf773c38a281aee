/*
 * Requests a Pangle template banner. Rendering, showing and cleanup come from PangleExpressAd;
 * this class supplies only the banner request and the ad type.
 */
package org.nordaren.easyads.normal.csj

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.RefreshAdOption

/**
 * Pangle template banner ad.
 */
internal class PangleBannerAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: RefreshAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : PangleExpressAd<RefreshAdOption>(activity, container, option, app, listener) {

    override val adType: String
        get() = TYPE_BANNER

    override fun request(adNative: TTAdNative, slot: AdSlot, listener: TTAdNative.NativeExpressAdListener) {
        // The slot and listener are built by PangleExpressAd.doLoad, so only the request method
        // changes.
        adNative.loadBannerExpressAd(slot, listener)
    }
}
