/*
 * Tracks SDK initialization in initState, which starts uninitialized; subclasses set it to failed
 * or success. isInitialized is true after either outcome, while isInitSuccess is true only after
 * success.
 */
package org.nordaren.easyads.base

import java.util.concurrent.ConcurrentHashMap

/**
 * AdProvider的基类，处理了通用的一些方法
 */
internal abstract class BaseAdProvider : AdProvider {

    companion object {
        /**
         * 未初始化
         */
        const val STATE_UNINITIALIZED = -1

        /**
         * 初始化失败
         */
        const val STATE_FAILED = 0

        /**
         * 初始化成功
         */
        const val STATE_SUCCESS = 1
    }

    /**
     * 初始化状态
     */
    protected var initState = STATE_UNINITIALIZED

    protected val stateMap = ConcurrentHashMap<String, Int>()

    /**
     * 是否已经可以使用广告SDK了
     */
    override fun isInitSuccess() = initState == STATE_SUCCESS

    override fun isInitialized() = initState != STATE_UNINITIALIZED
}
