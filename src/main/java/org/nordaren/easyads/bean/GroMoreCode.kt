package org.nordaren.easyads.bean

/**
 * A GroMore ad code: its id, the ad type it serves (as in NormalAdApp.Code) and whether it is in use.
 */
data class GroMoreCode(
    val id: String,
    val type: String,
    val enabled: Boolean
)
