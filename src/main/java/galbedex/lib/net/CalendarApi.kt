/*
 * Declares two calendar lookups that take a date string and deliver their results through typed
 * callbacks instead of return values.
 */
package galbedex.lib.net

import galbedex.lib.entity.Almanac
import galbedex.lib.entity.Constellation
import galbedex.lib.net.callback.RespDataCallback

interface CalendarApi {
    fun getAlmanac(date: String, callback: RespDataCallback<Almanac>)
    /**
     * The constellation lookup also takes a name alongside the date.
     */
    fun getConstellation(
        date: String,
        name: String,
        callback: RespDataCallback<Constellation>,
    )
}
