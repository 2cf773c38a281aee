/*
 * Calls the lambda only when getContentIfNotHandled returns non-null content, so handled events
 * and null content are skipped.
 */
package galbedex.lib.entity

import androidx.lifecycle.Observer

/**
 * 只处理未处理过的事件
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
