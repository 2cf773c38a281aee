/*
 * Receives how the download page ended: a download URL or a cancel.
 */
package galbedex.lib.ui.update

interface ManualDownPgyerAppCallback {

    fun onDownloadUrl(url: String)

    fun onCancel()
}
