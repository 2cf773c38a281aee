package org.nordaren.easyads.option

import org.nordaren.easyads.AdEventListener

/**
 * 带刷新功能的广告基础配置类
 */
class RefreshAdOption : AdOption<AdEventListener>(
    timeoutMillis = 5000
) {
    /**
     * 广告刷新间隔（毫秒）
     *
     * 默认值：30000
     */
    var refreshIntervalMillis: Int? = 30000

    /**
     * 广告刷新次数上限
     *
     * 默认值：0
     */
    var maxRefreshCount: Int = 0
}
