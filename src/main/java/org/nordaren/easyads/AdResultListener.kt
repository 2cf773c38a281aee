/*
 * Reports whether an ad attempt succeeded; the ad itself may be null.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.Ad

interface AdResultListener {
    fun onResult(ad: Ad?, success: Boolean)
}
