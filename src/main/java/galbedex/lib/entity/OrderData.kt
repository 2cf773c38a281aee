/*
 * Order returned by placeOrder, holding its payment method and payment body.
 */
package galbedex.lib.entity

class OrderData {
    var orderId: String? = null

    /**
     * 0：支付宝，1：微信
     */
    var payMethod: Int? = null
    var paymentBody: String? = null
}
