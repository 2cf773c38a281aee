package org.nordaren.easyads.bean

/**
 * One ad network of the "Normal" request type: its SDK name (baidu, beizi, pangle, gdt or ks), the app id it
 * knows this app by, and the ad codes it serves.
 */
data class NormalAdApp(
    val sdkName: String,
    val appId: String,
    val codeList: List<Code>?
) {
    /**
     * One ad code: its id at the network, the ad type it serves (splash, banner, feed, interstitial, full_video or
     * reward) and whether it is in use.
     */
    data class Code(
        val id: String,
        val type: String,
        val enabled: Boolean?
    )
}
