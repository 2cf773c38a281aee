package org.nordaren.easyads.base

import org.nordaren.easyads.EasyAdsLogger

/**
 * Logs one lifecycle event of an ad's activity as tag + event.
 */
internal object LifecycleLogger {
    fun log(sb: StringBuilder, tag: String, event: String, logger: EasyAdsLogger) {
        logger.logDebug(sb.append(tag).append(event).toString())
    }
}
