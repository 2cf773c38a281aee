/*
 * Reads resultStatus, result and memo from the map; a null map leaves all three null.
 */
package galbedex.lib.entity

/**
 * 支付宝支付结果
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
