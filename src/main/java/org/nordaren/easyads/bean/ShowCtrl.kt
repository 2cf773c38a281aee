/*
 * Per-ad-type display interval and daily display limit.
 */
package org.nordaren.easyads.bean

data class ShowCtrl(
    // 展示间隔
    val interval: Int,
    // 每日最大展示次数
    val dailyMax: Int
)
