package org.nordaren.easyads.base

/**
 * 所有广告都必须实现的接口
 */
interface Ad {
    /**
     * 广告是否已经准备好可以展示了
     * @return Boolean
     */
    fun isReady(): Boolean

    /**
     * 销毁广告
     */
    fun destroy()

    /**
     * 加载广告
     */
    fun load()

    /**
     * 显示广告
     */
    fun show()
}
