/*
 * Builds error log text from an api line, a desc line and the throwable's full stack trace;
 * ErrorLogger then appends a message to it.
 */
package galbedex.lib.net.impl

import java.io.PrintWriter
import java.io.StringWriter

/**
 * 生成错误日志内容
 */
object ErrorLogBuilder {
    fun build(t: Throwable, api: String, desc: String): StringBuilder {
        val writer = StringWriter()
        t.printStackTrace(PrintWriter(writer))
        return StringBuilder()
            .append("api: ").append(api).append('\n')
            .append("desc: ").append(desc).append('\n')
            .append(writer.toString())
    }
}
