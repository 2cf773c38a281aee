package org.nordaren.easyads.option

import org.nordaren.easyads.AdEventListener

/**
 * 开屏广告配置类
 */
class SplashAdOption : AdOption<AdEventListener>(
    timeoutMillis = 5000
) {
    /**
     * 开屏广告高度（像素），0 时取屏幕高度
     * 默认值：0
     */
    var adHeight: Int = 0

    /**
     * 广告结束回调
     */
    var onFinish: (Boolean) -> Unit = { }
}
