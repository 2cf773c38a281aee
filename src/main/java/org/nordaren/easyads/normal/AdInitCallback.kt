package org.nordaren.easyads.normal

/**
 * Receives the end of one adapter's SDK initialisation.
 */
interface AdInitCallback {
    fun onInitResult(adapter: NormalAdAdapter, success: Boolean)
}
