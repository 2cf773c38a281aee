/*
 * Requests a Pangle template feed ad. The rest of the work comes from PangleExpressAd, which
 * sizes, renders, shows and releases it.
 */
package org.nordaren.easyads.normal.csj

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.SkipAdOption

/**
 * Pangle template feed ad.
 */
internal class PangleFeedAd(
    activity: ComponentActivity,
    container: ViewGroup,
    option: SkipAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : PangleExpressAd<SkipAdOption>(activity, container, option, app, listener) {

    override val adType: String
        get() = TYPE_FEED

    override fun request(adNative: TTAdNative, slot: AdSlot, listener: TTAdNative.NativeExpressAdListener) {
        // Same slot and listener as the banner; only the SDK load method differs.
        adNative.loadNativeExpressAd(slot, listener)
    }
}
