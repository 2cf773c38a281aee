/*
 * Level-named logging hooks gated by enabled, which EasyAds sets from AdConfig.isLogEnabled. Each
 * method returns immediately while enabled is false, which is the default.
 */
package org.nordaren.easyads

class EasyAdsLogger {

    var enabled: Boolean = false
    /**
     * Defaults to TAG and may be reassigned on each instance.
     */
    var tag: String = TAG

    fun logInfo(msg: String) {
        if (!enabled) return
    }
    /**
     * The WithError variants take a nullable throwable alongside the message.
     */
    fun logInfoWithError(msg: String, throwable: Throwable?) {
        if (!enabled) return
    }
    fun logWarn(msg: String) {
        if (!enabled) return
    }
    fun logWarnWithError(msg: String, throwable: Throwable?) {
        if (!enabled) return
    }
    fun logError(msg: String) {
        if (!enabled) return
    }
    fun logErrorWithError(msg: String, throwable: Throwable?) {
        if (!enabled) return
    }
    fun logDebug(msg: String) {
        if (!enabled) return
    }
    fun logDebugWithError(msg: String, throwable: Throwable?) {
        if (!enabled) return
    }
    fun logVerbose(msg: String) {
        if (!enabled) return
    }
    fun logVerboseWithError(msg: String, throwable: Throwable?) {
        if (!enabled) return
    }

    companion object {
        // 默认TAG
        const val TAG = "AdDebug"
    }
}
