/*
 * Location coordinates paired with a timestamp in seconds.
 */
package org.nordaren.easyads.bean

data class GeoInfo(
    val latitude: Double,
    val longitude: Double,
    val secondsTimestamp: Int
)
