/*
 * Callbacks for one ad's lifecycle. Only onAdShown, onAdClicked and onAdError have empty defaults,
 * and onAdSkipped alone may receive a null ad.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.Ad

interface AdEventListener {
    fun onAdLoaded(ad: Ad)
    fun onAdShown(ad: Ad) {}
    fun onAdClicked(ad: Ad) {}
    fun onAdClosed(ad: Ad)
    fun onAdSkipped(ad: Ad?)
    fun onAdError(ad: Ad, error: String?) {}
    fun onAdExposed(ad: Ad)
    fun onAdDismissed(ad: Ad)
    fun onAdReady(ad: Ad)
}
