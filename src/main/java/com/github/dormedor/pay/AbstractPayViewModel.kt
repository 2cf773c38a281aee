/*
 * Runs an in-app purchase: it loads goods, places an order on the server, hands the returned
 * payment body to the Alipay or WeChat SDK, then polls the server for the order's status. The
 * pay() call goes to placeOrder, then dispatchPayment chooses the SDK by payMethod. Alipay runs on
 * an executor thread and queries the status itself, while WeChat's result arrives later as a
 * WXPayResult EventBus event. That event can only be matched through the shared pendingOrderId,
 * and only if onCreate registered this instance. The outcome reaches screens through LiveData
 * flags and Event values, and the open boolean hooks let subclasses change the defaults.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.alipay.sdk.app.PayTask
import com.github.dormedor.entity.WXPayAppOrderResult
import com.github.dormedor.entity.WXPayResult
import com.github.commons.util.Logger
import com.github.commons.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import galbedex.lib.MKMP
import galbedex.lib.entity.AliPayResult
import galbedex.lib.entity.Event
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.OrderData
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class AbstractPayViewModel : BaseViewModel() {
    val goodsLoading = MutableLiveData<Boolean>()
    val payLoading = MutableLiveData<Boolean>()
    val statusQuerying = MutableLiveData<Boolean>()
    val goodsList = MutableLiveData(emptyList<AppGoods>())

    val paySuccessEvent = MutableLiveData<Event<Unit>>()
    val queryFailEvent = MutableLiveData<Event<Unit>>()
    val userInfoFailEvent = MutableLiveData<Event<Unit>>()

    /** Set by a screen's own work (e.g. a query) to show or hide its loading dialog. */
    val showLoading = MutableLiveData<Boolean>()

    // Settings of the screen. The pay method comes with the server's order.
    open fun isWxPayEnabled() = true

    open fun isAlipayEnabled() = true

    open fun isDebugMode() = false

    open fun isQqPayEnabled() = false

    /** The screen loads its goods (of AbstractPayActivity.getGoodsType()) when it is created. */
    open fun loadGoodsOnCreate() = true

    open fun showPayResultDialog() = true

    open fun checkOrderOnResume() = true

    /** Registers for WeChat's pay result (WXPayResult) while the screen lives. */
    open fun useEventBus() = true

    /**
     * Holds the order sent to WeChat between sendReq and onWXPayResult. It is cleared once the
     * order is resolved, cancelled or abandoned, and an empty value makes onWXPayResult skip the
     * status query.
     */
    private var pendingOrderId: String = ""
    /**
     * Counts delayed requeries made while the server reports "unpaid". It is capped at 10, which
     * gives roughly 30 seconds of waiting at 3 seconds apiece, and is reset by each pay().
     */
    private var unpaidRetryCount = 0
    /**
     * Counts delayed requeries after a failed or unexpected status reply. It is capped at 3, and
     * the count carries over once the unpaid retries run out.
     */
    private var statusQueryCount = 0
    /**
     * Runs the blocking Alipay call and the sleep-then-requery steps. Each sleeping retry holds
     * one pooled thread for 3 seconds.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun pay(activity: Activity, goodsId: Int = -1) {
        // The lookup only logs when the Alipay SDK class is absent, and the flow continues.
        try {
            Class.forName("com.alipay.sdk.app.PayTask")
        } catch (e: Throwable) {
            Logger.e("PayViewModel", "未依赖支付宝SDK")
        }
        // 未指定商品时使用已选中的商品
        val id = if (goodsId == -1) {
            // goodsList starts as an empty list, so the !! holds. With no checked item, id stays -1
            // and the order is refused.
            goodsList.value!!.find { it.isChecked }?.let { it.id!! } ?: -1
        } else goodsId
        if (id == -1) {
            ToastUtils.showShort("支付发起失败")
            return
        }
        // Both retry budgets start fresh for every new order.
        unpaidRetryCount = 0
        statusQueryCount = 0
        payLoading.value = true
        // On a reply, payLoading is cleared before dispatching, so the SDK screens run without the
        // loading flag.
        MKMP.instance.api().placeOrder(id, object : RespDataCallback<OrderData> {
            override fun onResponse(returnOk: Boolean, code: Int, msg: String, data: OrderData?) {
                payLoading.value = false
                if (data != null) {
                    dispatchPayment(activity, data)
                } else {
                    // A server message containing this phrase is shown as sent. Any other failure
                    // gets the generic toast.
                    if (msg.contains("操作太"))
                        ToastUtils.showShort(msg)
                    else ToastUtils.showShort("支付发起失败")
                }
            }
        })
    }

    /**
     * Refuses orders that lack a payment body or an order id, because both SDKs and the later
     * status query need them.
     */
    private fun dispatchPayment(activity: Activity, data: OrderData) {
        if (TextUtils.isEmpty(data.paymentBody) || TextUtils.isEmpty(data.orderId)) {
            ToastUtils.showShort("付款失败")
            payLoading.value = false
            return
        }

        when (data.payMethod) {
            0 -> {
                startAliPay(activity, data)
            }

            1 -> {
                startWeChatPay(activity, data)
            }

            else -> {
                ToastUtils.showShort("付款失败")
                payLoading.value = false
            }
        }
    }

    /**
     * 启动支付宝支付，调用支付宝支付SDK
     */
    private fun startAliPay(activity: Activity, orderData: OrderData) {
        // Inside the lambda, this still refers to the view model, so runAliPay can post results
        // back to it.
        executor.execute { runAliPay(activity, orderData, this)}
    }

    private fun runAliPay(activity: Activity, orderData: OrderData, vm: AbstractPayViewModel) {
        val task = PayTask(activity)
        // payV2 waits for the user to finish in Alipay, which is why this runs on the executor and
        // not the main thread.
        val result = AliPayResult(task.payV2(orderData.paymentBody!!, true))
        // postValue is used because this runs on a background thread.
        vm.payLoading.postValue(false)
        // Only status "9000" leads to a server status query. Every other status cancels the order
        // on the server and shows a failure toast.
        if ("9000" == result.resultStatus) {
            vm.queryOrderStatus(orderData.orderId!!)
        } else {
            MKMP.instance.api().cancelOrder(orderData.orderId!!)
            when (result.resultStatus) {
                "6001" -> {
                    Logger.e("PayViewModel", "订单支付失败，用户取消")
                    ToastUtils.showShort("付款已取消")
                }

                "6002" -> {
                    Logger.e("PayViewModel", "订单支付失败，网络错误")
                    ToastUtils.showShort("付款失败")
                }

                "5000" -> {
                    Logger.e("PayViewModel", "订单支付失败，重复请求")
                    ToastUtils.showShort("付款失败")
                }

                "4000" -> {
                    Logger.e("PayViewModel", "订单支付失败，${result.memo}，${result.result}")
                    ToastUtils.showShort("付款失败")
                }

                "其它" -> {
                    Logger.e("PayViewModel", "订单支付失败，其它支付错误")
                    ToastUtils.showShort("付款失败")
                }

                else -> {
                    Logger.e("PayViewModel", "订单支付失败，未知错误")
                    ToastUtils.showShort("付款失败")
                }
            }
        }
    }

    private fun startWeChatPay(activity: Activity, orderData: OrderData) {
        Class.forName("${activity.packageName}.wxapi.WXPayEntryActivity")
        // Stored before the request so the later EventBus result can find the order, even though
        // the result does not carry it.
        pendingOrderId = orderData.orderId!!
        try {
            // The payment body is a JSON string that Gson maps into the WeChat request fields. A
            // parse error lands in the catch block, which cancels the order.
            val body = MKMP.instance.api().gson().fromJson(orderData.paymentBody!!, WXPayAppOrderResult::class.java)
            // 保存微信id
            saveWxAppId(body.appId)
            val api = WXAPIFactory.createWXAPI(activity, body.appId)
            val payReq = PayReq()
            payReq.appId = body.appId
            payReq.partnerId = body.partnerId
            payReq.prepayId = body.prepayId
            payReq.packageValue = body.packageValue
            payReq.nonceStr = body.nonceStr
            payReq.timeStamp = body.timeStamp
            payReq.sign = body.sign
            // A false return means WeChat was not launched. In that case the order is cancelled
            // and pendingOrderId is cleared, so a stray result cannot query it.
            if (api.sendReq(payReq)) {
                Logger.d("PayViewModel", "微信支付调起成功。原始数据：${orderData.paymentBody}")
            } else {
                MKMP.instance.api().cancelOrder(pendingOrderId)
                payLoading.value = false
                pendingOrderId = ""
                ToastUtils.showShort("付款失败")
                Logger.e(
                    "PayViewModel",
                    "微信支付调起失败，原始数据：${orderData.paymentBody}，反序列化后：${
                        MKMP.instance.api().gson().toJson(body)
                    }"
                )
            }
        } catch (e: Exception) {
            MKMP.instance.api().cancelOrder(pendingOrderId)
            pendingOrderId = ""
            payLoading.value = false
            Logger.e(
                "PayViewModel",
                "微信支付数据解析异常：${e.message}，原始数据：${orderData.paymentBody}"
            )
            ToastUtils.showShort("付款失败")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The isRegistered check keeps a second onCreate from registering twice, which EventBus
        // rejects.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onWXPayResult(result: WXPayResult) {
        payLoading.value = false
        // Code -2 cancels the pending order. Any other code queries the status, but only while an
        // order is pending.
        if (result.code == -2) {
            MKMP.instance.api().cancelOrder(pendingOrderId)
            ToastUtils.showShort("付款已取消")
        } else if (pendingOrderId.isNotEmpty()) {
            queryOrderStatus(pendingOrderId)
        }
    }

    private fun queryOrderStatus(orderId: String) {
        // postValue is used because this method is also re-entered from executor threads after a
        // sleep.
        statusQuerying.postValue(true)

        MKMP.instance.api().queryOrderStatus(orderId, object : RespDataCallback<String> {
            override fun onResponse(
                returnOk: Boolean,
                code: Int,
                msg: String,
                data: String?
            ) {
                // A failed request counts against the 3-try budget in scheduleStatusQuery.
                if (!returnOk) {
                    scheduleStatusQuery(orderId)
                } else if (data == "success") {
                    pendingOrderId = ""

                    // statusQuerying stays true until the user info reply arrives, and
                    // paySuccessEvent fires only if that refresh succeeds.
                    fetchUserInfo {
                        paySuccessEvent.value = Event(Unit)
                    }
                } else if (data == "closed") {
                    pendingOrderId = ""
                    statusQuerying.value = false
                    ToastUtils.showShort("支付超时")
                } else if (data == "refund") {
                    pendingOrderId = ""
                    statusQuerying.value = false
                    ToastUtils.showShort("付款已取消")
                } else if (data == "unpaid" && unpaidRetryCount < 10) {
                    executor.execute {
                        Thread.sleep(3000)
                        unpaidRetryCount++
                        queryOrderStatus(orderId)
                    }
                } else {
                    scheduleStatusQuery(orderId)
                }
            }
        })
    }

    /**
     * Clears statusQuerying when the reply arrives. A failed refresh posts userInfoFailEvent and
     * skips the runnable entirely.
     */
    private fun fetchUserInfo(runnable: Runnable) {
        MKMP.instance.api().getUserInfo(object : RespCallback {
            override fun onResponse(returnOk: Boolean, code: Int, msg: String) {
                statusQuerying.value = false
                if (returnOk) {
                    runnable.run()
                } else {
                    userInfoFailEvent.value = Event(Unit)
                }
            }
        })
    }

    private fun scheduleStatusQuery(orderId: String) {
        // Example: failures at counts 0, 1 and 2 each schedule a retry, and the failure seen at
        // count 3 gives up, so there are 4 queries in all.
        if (statusQueryCount >= 3) {
            pendingOrderId = ""
            statusQuerying.value = false
            Logger.e("PayViewModel", "支付结果查询次数已达上限")
            // Even when giving up, user info is refreshed first, so queryFailEvent appears only if
            // that refresh succeeds.
            fetchUserInfo {
                queryFailEvent.value = Event(Unit)
            }
        } else {
            executor.execute {
                Thread.sleep(3000)
                statusQueryCount++
                queryOrderStatus(orderId)
            }
        }
    }

    private fun saveWxAppId(wxAppId: String) {
        val appConfig = AppUtils.getAppConfig()!!
        if (appConfig.wxAppId != wxAppId) {
            appConfig.wxAppId = wxAppId
            AppUtils.saveAppConfig(appConfig)
        }
    }

    /**
     * With a null type, the full list is kept and its first item is checked. Otherwise only goods
     * whose type equals the argument are kept.
     */
    fun loadGoods(type: Int? = null) {
        goodsLoading.value = true
        MKMP.instance.api().getGoodsList(object : RespDataCallback<List<AppGoods>> {
            override fun onResponse(returnOk: Boolean, code: Int, msg: String, data: List<AppGoods>?) {
                goodsLoading.value = false
                // An empty or missing reply leaves goodsList unchanged, including any earlier
                // selection.
                if (data.isNullOrEmpty())
                    return
                if (type == null) {
                    // The first item is preselected so pay() can run without an explicit
                    // goodsId.
                    data[0].isChecked = true
                    goodsList.value = data
                } else {
                    val list = mutableListOf<AppGoods>()
                    for (goods in data) {
                        if (goods.type == type)
                            list.add(goods)
                    }

                    // A type filter that matches nothing replaces goodsList with an empty list, so a
                    // later pay() without an id is refused.
                    if (list.isNotEmpty()) {
                        list[0].isChecked = true
                    }
                    goodsList.value = list
                }
            }
        })
    }

}
