/*
 * Drives a two-step personal credit query form. submit() checks the name, ID number, phone and
 * agreement fields. It then queries at once, or, when paid access is on, first asks the server for
 * the remaining query count and moves to step 2 (payment) if none is left. requestPersonalCredit
 * builds a PersonQueryResult from the inputs and the response, saves it through the person data
 * source and publishes it on result. showLoading is turned on before the network calls and turned
 * off when they end, except on the path that goes straight into the query.
 */
package cn.meltavik.creditquery.ui.person.query

import androidx.lifecycle.MutableLiveData

import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.data.DataSourceProvider
import cn.meltavik.creditquery.data.entity.PersonQueryResult
import cn.meltavik.creditquery.util.AppConfigManager

import com.github.dormedor.pay.AbstractPayViewModel
import com.github.commons.util.Logger
import com.github.commons.util.ToastUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.PersonalCreditCaseVO
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

class PersonalQueryViewModel : AbstractPayViewModel() {

    //当前处于第几步
    val step = MutableLiveData(1)//1 = 填写基本信息  2 = 支付

    /**
     * startQuery reads these with !!, so they must be non-null when it runs; the step-1 checks in
     * submit ensure that on that path.
     */
    val name = MutableLiveData("")
    val idCard = MutableLiveData("")
    val phone = MutableLiveData("")

    val agreed = MutableLiveData(false)

    val canPay = MutableLiveData(false)

    val result = MutableLiveData<Event<PersonQueryResult>>()

    private val dataSource = DataSourceProvider.getPersonDataSource(context)

    private fun requestPersonalCredit(idCard: String, name: String, phone: String) {
        MKMP.instance.api().queryPersonalCredit(
            idCard, phone, name,
            object : RespDataCallback<PersonalCreditCaseVO> {
                override fun onResponse(
                    success: Boolean,
                    code: Int,
                    msg: String,
                    data: PersonalCreditCaseVO?
                ) {
                    // The record is built and saved even when the call fails or finds no cases;
                    // jsonDetail then stays unset.
                    showLoading.value = false
                    val record = PersonQueryResult()
                    record.idCard = idCard
                    record.phone = phone
                    record.name = name
                    record.time = System.currentTimeMillis()
                    // Throws inside the callback if no user id is set.
                    record.userId = AppUtils.userId!!
                    // The session is reported only when at least one case came back.
                    if (data != null && !data.caseList.isNullOrEmpty()) {
                        val session = data.session
                        if (session != null) {
                            MKMP.instance.api().reportSession(session)
                        }
                        record.jsonDetail = MyApplication.gson.toJson(data.caseList)
                    }
                    // The insert runs in a new coroutine, so result below is set before the save
                    // has finished.
                    MainScope().launch {
                        dataSource.insert(record)
                        Logger.d("PersonalQueryViewModel", "个人失信查询结果已保存")
                    }
                    result.value = Event(record)
                }
            })
    }

    /**
     * Turns the count reply into a yes/no: only a non-null count above zero gives true, so 0, null
     * or a failed call all count as no remaining queries.
     */
    class AvailableTimesCallback(private val callback: (Boolean) -> Unit) :
        RespDataCallback<Long> {
        override fun onResponse(success: Boolean, code: Int, msg: String, times: Long?) {
            Logger.d("PersonalQueryViewModel", "AvailableTimes：msg = $msg，times = $times")
            callback.invoke(times != null && times > 0L)
        }
    }

    private fun checkAvailableTimes(callback: (Boolean) -> Unit) {
        MKMP.instance.api()
            .getPersonalCreditAvailableTimes(AvailableTimesCallback(callback))
    }

    fun toggleAgreed() {
        // Throws if agreed was ever set to null; it starts as false.
        agreed.value = !agreed.value!!
    }

    fun submit() {
        // Only step 1 is handled; in step 2 submit does nothing.
        when (step.value) {
            1 -> {
                if (name.value.isNullOrBlank()) {
                    ToastUtils.show("姓名不能为空")
                    return
                }
                // Only the length is checked, so any 18-character text passes.
                if (idCard.value.isNullOrBlank() || idCard.value!!.length != 18) {
                    ToastUtils.show("身份证号错误")
                    return
                }
                if (phone.value.isNullOrBlank() || !AppUtils.isPhoneNumRight(phone.value!!)) {
                    ToastUtils.show("手机号错误")
                    return
                }
                if (agreed.value != true) {
                    ToastUtils.show("请先勾选同意《用户协议》和《隐私政策》")
                    return
                }
                showLoading.value = true
                // Without paid access the count check is skipped and the query starts directly.
                if (AppConfigManager.hasPaidAccess()) {
                    checkAvailableTimes { value ->
                        if (value) {
                            //有可用次数，直接查询
                            startQuery()
                        } else {
                            //需要付费
                            showLoading.value = false
                            step.value = 2
                        }
                    }
                    return
                }
                //直接查询
                startQuery()
            }
        }
    }

    /**
     * Public, so it can also be started from outside submit; it needs all three fields to be
     * non-null.
     */
    fun startQuery() {
        requestPersonalCredit(idCard.value!!, name.value!!, phone.value!!)
    }

    /**
     * These flags are read by AbstractPayViewModel, which decides what each one turns on or off.
     */
    override fun loadGoodsOnCreate(): Boolean {
        return true
    }

    override fun showPayResultDialog(): Boolean {
        return false
    }

    override fun checkOrderOnResume(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
