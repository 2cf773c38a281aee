package org.nordaren.easyads.option

import org.nordaren.easyads.AdEventListener

/**
 * 插屏广告配置类
 */
class InterstitialAdOption : AdOption<AdEventListener>(
    timeoutMillis = 5000
) {
    /**
     * 自动展示开关
     * 默认值：true
     */
    var autoShow: Boolean = true

    /**
     * 可跳过状态
     * 默认值：true
     */
    var skippable: Boolean = true

}
