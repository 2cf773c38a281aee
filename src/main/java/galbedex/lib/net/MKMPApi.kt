/*
 * Wraps each server endpoint in one method that posts a parameter map through AppRequestService,
 * together with the matching response class and a callback adapter from net.impl. Side effects on
 * stored state run inside the adapters. The ActionRespCallback lambdas run only for a successful
 * Resp and before the caller's callback, while the DataRespCallback lambdas save login data,
 * accounts or the IP city. Requests that are given EMPTY_CALLBACK discard their outcome.
 */
package galbedex.lib.net

import api.ApiCallback
import com.google.gson.Gson
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppConfigResp
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.AppGoodsResp
import galbedex.lib.entity.BooleanResp
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.CompanyFullInfoResp
import galbedex.lib.entity.FeedbackResp
import galbedex.lib.entity.IpGeo
import galbedex.lib.entity.IpGeoResp
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.LongResp
import galbedex.lib.entity.OrderData
import galbedex.lib.entity.OrderResp
import galbedex.lib.entity.PersonalCreditCaseVO
import galbedex.lib.entity.PersonalCreditCaseVOResp
import galbedex.lib.entity.RefundRequest
import galbedex.lib.entity.RefundRequestListResp
import galbedex.lib.entity.Resp
import galbedex.lib.entity.StringResp
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UserInfoResp
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.ResultCallback
import galbedex.lib.net.impl.ActionRespCallback
import galbedex.lib.net.impl.AppConfigCallback
import galbedex.lib.net.impl.AppGoodsListCallback
import galbedex.lib.net.impl.AppRequestService
import galbedex.lib.net.impl.DataRespCallback
import galbedex.lib.net.impl.LongDataCallback
import galbedex.lib.net.impl.OrderDataCallback
import galbedex.lib.net.impl.RespCodeCallback
import galbedex.lib.utils.AppUtils
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 服务器接口
 */
class MKMPApi(private val service: AppRequestService) {

    /**
     * Exposes the same Gson instance that AppRequestService uses to encode requests and decode
     * responses.
     */
    fun gson(): Gson = service.gson()

    /**
     * 服务器根据请求IP获取所在城市
     */
    fun getIpGeo(callback: RespDataCallback<IpGeo>?) {
        // The lambda stores the city of the returned IpGeo through AppUtils.saveIpCity.
        service.post("app/ip-geo", emptyMap(), IpGeoResp::class.java,
            DataRespCallback(callback, IpGeoResp::class.java) { AppUtils.saveIpCity(it.city) })
    }

    fun getAppConfig(callback: RespDataCallback<in AppConfig>?) {
        // Gson drops null map values by default, so when a city is unknown the server sees its key
        // missing rather than null.
        val params = mapOf(
            "geoCity" to AppUtils.getCurrentGeoCity(),
            "ipCity" to AppUtils.getCurrentIpCity(),
        )
        service.post("app/config", params, AppConfigResp::class.java,
            AppConfigCallback(callback, AppConfigResp::class.java))
    }

    // ---------------------------- 用户 ----------------------------

    /**
     * 检查登录是否有效
     * @param refresh 有效时是否延长有效期
     */
    fun checkTokenExpires(refresh: Boolean, callback: ResultCallback) {
        // Uses a raw ApiCallback because only a yes or no answer is needed.
        service.post("user/token/check", mapOf("refresh" to refresh), BooleanResp::class.java,
            object : ApiCallback<BooleanResp> {
                override fun onResponse(call: Response<ResponseBody>, t: BooleanResp?, error: BooleanResp?) {
                    // True only for a parsed body with code 0 and data exactly true. A non-2xx
                    // response (no parsed body), code 402, or data that is false or null all give
                    // false.
                    callback.onResult(t != null && t.isSuccessful && t.data == true)
                }

                override fun onError(t: Throwable) {
                    // Transport errors also give false, so callers cannot tell them apart from a
                    // rejected token.
                    callback.onResult(false)
                }
            })
    }

    fun getUserInfo(callback: RespCallback?) {
        // On success, stores the returned UserInfo when present; a success with no data leaves the
        // stored info unchanged.
        service.post("user/info", emptyMap(), UserInfoResp::class.java,
            ActionRespCallback(callback, UserInfoResp::class.java) { resp ->
                resp.data?.let { AppUtils.saveUserInfo(it) }
            })
    }

    fun register(phone: String, password: String, callback: RespCallback?) {
        // A null callback is swapped for EMPTY_CALLBACK, which ignores the outcome.
        service.post("user/register", mapOf("phone" to phone, "password" to password), Resp::class.java,
            RespCodeCallback(callback ?: EMPTY_CALLBACK, Resp::class.java))
    }

    fun loginByPassword(username: String, password: String, callback: RespDataCallback<in LoginRespData>?) {
        service.post("user/login/password", mapOf("username" to username, "password" to password),
            LoginResp::class.java,
            DataRespCallback(callback, LoginResp::class.java) {
                AppUtils.saveLoginRespData(it)
                AppUtils.saveAccount(username, password)
            })
    }

    /**
     * 短信验证码登录，验证码由服务器校验
     */
    fun loginByCode(phone: String, code: String, callback: RespDataCallback<in LoginRespData>?) {
        // Only the returned login data is stored, not the phone or the code.
        service.post("user/login/code", mapOf("phone" to phone, "code" to code), LoginResp::class.java,
            DataRespCallback(callback, LoginResp::class.java) { AppUtils.saveLoginRespData(it) })
    }

    fun loginByQQ(req: TencentLoginReq, callback: RespDataCallback<in LoginRespData>?) {
        // Null fields of req are omitted from the body rather than sent as null.
        val params = mapOf(
            "openId" to req.openId,
            "accessToken" to req.accessToken,
            "nickname" to req.nickname,
        )
        service.post("user/login/qq", params, LoginResp::class.java,
            DataRespCallback(callback, LoginResp::class.java) { AppUtils.saveLoginRespData(it) })
    }

    /**
     * 重置密码，验证码由服务器校验
     */
    fun resetPassword(phone: String, code: String, password: String, callback: RespCallback?) {
        val params = mapOf("phone" to phone, "code" to code, "password" to password)
        service.post("user/password/reset", params, Resp::class.java,
            ActionRespCallback(callback, Resp::class.java) {
                // Updates the stored account only when it belongs to the same phone, so a reset
                // for another number leaves it alone.
                if (AppUtils.username == phone) {
                    AppUtils.saveAccount(phone, password)
                }
            })
    }

    fun logout(callback: RespCallback?) {
        // Local login data is cleared only when the server confirms the logout.
        service.post("user/logout", emptyMap(), Resp::class.java,
            ActionRespCallback(callback, Resp::class.java) { AppUtils.clearLoginRespData() })
    }

    /**
     * 注销账号
     */
    fun cancelAccount(callback: RespCallback?) {
        service.post("user/cancel", emptyMap(), Resp::class.java,
            ActionRespCallback(callback, Resp::class.java) {
                AppUtils.clearLoginRespData()
                AppUtils.clearAccount()
            })
    }

    // ---------------------------- 商品、订单 ----------------------------

    fun getGoodsList(callback: RespDataCallback<List<AppGoods>>) {
        service.post("goods/list", emptyMap(), AppGoodsResp::class.java,
            AppGoodsListCallback(callback, AppGoodsResp::class.java))
    }

    fun placeOrder(goodsId: Int, callback: RespDataCallback<OrderData>) {
        service.post("order/place", mapOf("goodsId" to goodsId), OrderResp::class.java,
            OrderDataCallback(callback, OrderResp::class.java))
    }

    fun cancelOrder(orderId: String) {
        // The outcome is discarded through EMPTY_CALLBACK.
        service.post("order/cancel", mapOf("orderId" to orderId), Resp::class.java,
            RespCodeCallback(EMPTY_CALLBACK, Resp::class.java))
    }

    /**
     * 订单状态：success、closed、refund、unpaid
     */
    fun queryOrderStatus(orderId: String, callback: RespDataCallback<in String>) {
        service.post("order/status", mapOf("orderId" to orderId), StringResp::class.java,
            DataRespCallback(callback, StringResp::class.java))
    }

    fun queryRefundRequest(callback: RespDataCallback<in List<RefundRequest>>) {
        // An empty map posts as {}, so only the interceptor's headers, including any token, go
        // with the request.
        service.post("refund/list", emptyMap(), RefundRequestListResp::class.java,
            DataRespCallback(callback, RefundRequestListResp::class.java))
    }

    // ---------------------------- 查询 ----------------------------

    /**
     * 按企业名称或统一社会信用代码查询
     */
    fun queryCompanyFullInfo(keyword: String, callback: RespDataCallback<in CompanyFullInfo>) {
        service.post("company/full-info", mapOf("keyword" to keyword), CompanyFullInfoResp::class.java,
            DataRespCallback(callback, CompanyFullInfoResp::class.java))
    }

    fun queryPersonalCredit(
        idCard: String,
        phone: String,
        name: String,
        callback: RespDataCallback<in PersonalCreditCaseVO>
    ) {
        // All three identifiers go in one body; with requestEncryption on, AppRequestService
        // encrypts the whole map.
        val params = mapOf("idCard" to idCard, "phone" to phone, "name" to name)
        service.post("personal-credit/query", params, PersonalCreditCaseVOResp::class.java,
            DataRespCallback(callback, PersonalCreditCaseVOResp::class.java))
    }

    /**
     * 上报查询到结果的会话
     */
    fun reportSession(session: String) {
        // As with cancelOrder, the result is discarded.
        service.post("personal-credit/session", mapOf("session" to session), Resp::class.java,
            RespCodeCallback(EMPTY_CALLBACK, Resp::class.java))
    }

    /**
     * 个人查询剩余可用次数
     */
    fun getPersonalCreditAvailableTimes(callback: RespDataCallback<Long>?) {
        service.post("personal-credit/available-times", emptyMap(), LongResp::class.java,
            LongDataCallback(callback, LongResp::class.java))
    }

    fun submitFeedback(content: String, callback: RespDataCallback<in FeedbackResp.Data>?) {
        service.post("feedback/submit", mapOf("content" to content), FeedbackResp::class.java,
            DataRespCallback(callback, FeedbackResp::class.java))
    }

    companion object {
        /**
         * Shared no-op RespCallback for requests whose outcome nobody reads.
         */
        private val EMPTY_CALLBACK = object : RespCallback {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String) {
            }
        }
    }
}
