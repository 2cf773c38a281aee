/*
 * Appends a msg line to the given builder or a new one and logs the result as an error, tagged
 * ErrorLogger when tag is empty.
 */
package galbedex.lib.net.impl

import com.github.commons.util.Logger

/**
 * 记录错误日志
 */
object ErrorLogger {
    fun append(sb: StringBuilder?, msg: String, tag: String) {
        val log = sb ?: StringBuilder()
        log.append("msg: ").append(msg)
        Logger.e(tag.ifEmpty { "ErrorLogger" }, log.toString())
    }
}
