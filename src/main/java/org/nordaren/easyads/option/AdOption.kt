package org.nordaren.easyads.option

import org.nordaren.easyads.AdEventListener

/**
 * 广告配置基类
 * @param timeoutMillis 广告请求超时时间（毫秒）
 */
abstract class AdOption<T : AdEventListener>(
    /**
     * 超时时间（毫秒）
     */
    var timeoutMillis: Long
) {
    /**
     * 广告类型标签
     */
    var label: String? = null

    /**
     * 优先级参数，默认为 null
     */
    var priority: Int? = null

    /**
     * 预加载开关，默认关闭
     */
    var preload: Boolean = false

    /**
     * 跳过按钮开关，默认关闭
     */
    var skipEnabled: Boolean = false

    /**
     * 功能开关，默认关闭
     */
    var enabled: Boolean = false

    /**
     * 广告事件回调，默认为 null
     */
    var callback: T? = null
}
