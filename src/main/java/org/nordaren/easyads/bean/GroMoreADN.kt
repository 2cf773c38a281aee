package org.nordaren.easyads.bean

/**
 * An ad network (ADN) that GroMore mediates: its id in GroMore and its network name.
 */
data class GroMoreADN(
    val id: String,
    val name: String
)
