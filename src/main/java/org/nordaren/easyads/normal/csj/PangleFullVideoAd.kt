/*
 * Pangle full-screen video ad. Loading and showing come from PangleScreenAd; this class sets the
 * ad type and takes the mask from the option's listener.
 */
package org.nordaren.easyads.normal.csj

import androidx.activity.ComponentActivity
import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.RewardAdOption

/**
 * Pangle full-screen video ad.
 */
internal class PangleFullVideoAd(
    activity: ComponentActivity,
    option: RewardAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : PangleScreenAd<RewardAdOption>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_FULL_VIDEO

    /**
     * Null when the option sets no listener.
     */
    override val mask: AdDisplay?
        get() = option.listener
}
