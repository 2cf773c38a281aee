/*
 * Contract for an ad view that can be shown and dismissed.
 */
package org.nordaren.easyads

interface AdDisplay {
    fun show()
    fun dismiss()
}
