/*
 * Forwards each overridden AdEventListener callback to an optional wrapped listener and does
 * nothing when that listener is null. Subclasses can override single callbacks and call super to
 * keep the forwarding.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.Ad

open class DelegatingAdListener(val listener: AdEventListener? = null) : AdEventListener {
    override fun onAdLoaded(ad: Ad) {
        listener?.onAdLoaded(ad)
    }

    override fun onAdShown(ad: Ad) {
        listener?.onAdShown(ad)
    }

    override fun onAdClicked(ad: Ad) {
        listener?.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        listener?.onAdClosed(ad)
    }

    /**
     * ad may be null here and is passed through unchanged.
     */
    override fun onAdSkipped(ad: Ad?) {
        listener?.onAdSkipped(ad)
    }

    override fun onAdError(ad: Ad, errorMsg: String?) {
        listener?.onAdError(ad, errorMsg)
    }

    override fun onAdExposed(ad: Ad) {
        listener?.onAdExposed(ad)
    }

    override fun onAdDismissed(ad: Ad) {
        listener?.onAdDismissed(ad)
    }

    override fun onAdReady(ad: Ad) {
        listener?.onAdReady(ad)
    }
}
