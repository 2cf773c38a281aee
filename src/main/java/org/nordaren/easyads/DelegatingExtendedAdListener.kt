/*
 * Forwards each ExtendedAdListener callback it overrides to an optional wrapped listener,
 * including the second click, the second skip and the reward. It does nothing when the listener is
 * null, and subclasses can override one callback while calling super for the rest.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.Ad

open class DelegatingExtendedAdListener(val listener: ExtendedAdListener? = null) : ExtendedAdListener {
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
     * ExtendedAdListener gives this callback no body, so this class must implement it, and it only
     * forwards.
     */
    override fun onAdClicked2(ad: Ad) {
        listener?.onAdClicked2(ad)
    }

    override fun onAdSkipped(ad: Ad?) {
        listener?.onAdSkipped(ad)
    }

    override fun onAdSkipped2(ad: Ad) {
        listener?.onAdSkipped2(ad)
    }

    override fun onAdRewarded(ad: Ad) {
        listener?.onAdRewarded(ad)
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
