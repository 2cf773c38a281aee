package org.nordaren.easyads.option

import org.nordaren.easyads.AdDisplay
import org.nordaren.easyads.AdEventListener

/**
 * 激励视频广告配置类
 */
class RewardAdOption : AdOption<AdEventListener>(
    timeoutMillis = 10000
){
    /**
     * 是否静音
     * 默认值：false
     */
    var muted: Boolean = false

    /**
     * 是否显示关闭按钮
     * 默认值：true
     */
    var closeEnabled: Boolean = true

    /**
     * 默认值：null
     */
    var listener: AdDisplay? = null
}
