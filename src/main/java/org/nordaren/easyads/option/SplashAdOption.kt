package org.nordaren.easyads.option

import org.nordaren.easyads.AdEventListener

/**
 * 开屏广告配置类
 */
class SplashAdOption : AdOption<AdEventListener>(
    timeoutMillis = 5000
) {
    /**
     * 开屏广告倒计时（秒）
     * 默认值：0
     */
    var countdownSeconds: Int = 0

    /**
     * 广告结束回调
     */
    var onFinish: (Boolean) -> Unit = { }
}
