package org.nordaren.easyads

/**
 * 广告完成监听回调接口
 */
interface AdFinishListener : AdResultListener {
    /**
     * 广告完成时
     */
    fun onFinish()
}
