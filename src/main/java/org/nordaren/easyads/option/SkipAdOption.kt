package org.nordaren.easyads.option

import org.nordaren.easyads.AdEventListener

/**
 * 带跳过功能的广告配置类
 */
class SkipAdOption : AdOption<AdEventListener>(
    timeoutMillis = 5000
) {
    /**
     * 广告跳过倒计时（秒）
     *
     * 默认值：0
     */
    var skipSeconds: Int = 0
}
