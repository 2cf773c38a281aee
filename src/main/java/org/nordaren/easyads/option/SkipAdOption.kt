package org.nordaren.easyads.option

import org.nordaren.easyads.AdEventListener

/**
 * 带跳过功能的广告配置类
 */
class SkipAdOption : AdOption<AdEventListener>(
    timeoutMillis = 5000
) {
    /**
     * 广告宽度（像素）
     *
     * 默认值：0
     */
    var adWidth: Int = 0
}
