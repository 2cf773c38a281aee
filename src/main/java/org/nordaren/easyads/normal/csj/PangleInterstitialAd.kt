/*
 * Pangle interstitial ad. All loading and showing come from PangleScreenAd; this class adds only
 * the interstitial ad type.
 */
package org.nordaren.easyads.normal.csj

import androidx.activity.ComponentActivity
import org.nordaren.easyads.AdEventListener
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.option.InterstitialAdOption

/**
 * Pangle interstitial ad.
 */
internal class PangleInterstitialAd(
    activity: ComponentActivity,
    option: InterstitialAdOption,
    app: NormalAdApp,
    listener: AdEventListener,
) : PangleScreenAd<InterstitialAdOption>(activity, option, app, listener) {

    override val adType: String
        get() = TYPE_INTERSTITIAL
}
