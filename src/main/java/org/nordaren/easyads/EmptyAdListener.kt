/*
 * A no-op AdEventListener, so subclasses override only the callbacks they need.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.Ad

open class EmptyAdListener : AdEventListener {

    override fun onAdLoaded(ad: Ad) {}

    override fun onAdShown(ad: Ad) {}

    override fun onAdClicked(ad: Ad) {}

    override fun onAdClosed(ad: Ad) {}

    /**
     * Accepts a null ad, as the interface allows.
     */
    override fun onAdSkipped(ad: Ad?) {}

    override fun onAdReady(ad: Ad) {}

    override fun onAdExposed(ad: Ad) {}

    override fun onAdDismissed(ad: Ad) {}
}
