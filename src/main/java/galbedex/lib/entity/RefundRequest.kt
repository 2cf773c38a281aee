/*
 * One entry of the refund/list response; time defaults to 0 and all other fields default to null.
 */
package galbedex.lib.entity

class RefundRequest {
    var id: String? = null
    var orderId: String? = null
    var reason: String? = null
    var amount: String? = null
    var time: Long = 0
    var status: Int? = null
}
