/*
 * EasyAds passes an implementation to AdProvider.initialize to learn whether setup succeeded.
 */
package org.nordaren.easyads

interface InitCallback {
    fun onInitFinished(success: Boolean)
}
