/*
 * Adds a typed data payload to Resp; data stays null when the response carries none.
 */
package galbedex.lib.entity

/**
 * 带数据的响应
 */
open class DataResp<T> : Resp() {
    var data: T? = null
}
