/*
 * Adds a second click, a second skip and a reward callback to AdEventListener, with empty defaults
 * for most overrides.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.Ad

interface ExtendedAdListener : AdEventListener {
    override fun onAdLoaded(ad: Ad) {}

    override fun onAdShown(ad: Ad) {}

    /**
     * Redeclared without a body, so implementers must supply onAdClicked, onAdClicked2 and
     * onAdRewarded.
     */
    override fun onAdClicked(ad: Ad)

    override fun onAdClosed(ad: Ad) {}

    override fun onAdExposed(ad: Ad) {}

    override fun onAdDismissed(ad: Ad) {}

    fun onAdClicked2(ad: Ad)

    fun onAdSkipped2(ad: Ad) {}

    fun onAdRewarded(ad: Ad)
}
