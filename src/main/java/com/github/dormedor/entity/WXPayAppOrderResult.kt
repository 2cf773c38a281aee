package com.github.dormedor.entity

/**
 * The WeChat pay order of an OrderData.paymentBody (payMethod 1).
 */
class WXPayAppOrderResult {
    var appId: String = ""
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
