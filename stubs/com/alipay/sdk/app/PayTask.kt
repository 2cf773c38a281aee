// Stand-in for the Alipay SDK's PayTask (billing, not served): no payment can be made here, so every
// order comes back as cancelled by the user (resultStatus "6001"). Only test code sets `answer`, to
// play a payment that went through.
package com.alipay.sdk.app

import android.app.Activity

@Suppress("UNUSED_PARAMETER")
class PayTask(activity: Activity) {

    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> = answer(orderInfo)

    companion object {
        @JvmStatic
        var answer: (orderInfo: String) -> Map<String, String> = { mapOf("resultStatus" to "6001") }
    }
}
