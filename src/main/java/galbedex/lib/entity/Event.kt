/*
 * Wraps a value so that getContentIfNotHandled hands it out only once, while peekContent returns
 * it on every call.
 */
package galbedex.lib.entity

/**
 * LiveData一次性事件
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * 未处理时返回内容并标记为已处理，否则返回null
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
