/*
 * Looks up a company by the name in companyName, reusing a local record under one day old and
 * otherwise calling the remote API. query sets loading, reads the data source in a main-scope
 * coroutine, and either refreshes the cached row for the current user or copies another user's row
 * to them. When no fresh row exists, the network callback clears loading, builds a record from the
 * response, publishes it through result and then inserts or updates it for the current user.
 * companyName must be set before query runs, since it is read with !!.
 */
package cn.meltavik.creditquery.ui.company

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import cn.meltavik.creditquery.MyApplication
import cn.meltavik.creditquery.data.DataSourceProvider
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import com.github.commons.util.Logger
import com.github.commons.util.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import galbedex.lib.MKMP
import galbedex.lib.entity.CompanyFullInfo
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class CompanyViewModel : BaseViewModel() {
    private val dataSource = DataSourceProvider.getCompanyDataSource(context)

    val companyName = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()


    val result = MutableLiveData<Event<CompanyQueryResult>>()

    fun query() {
        loading.value = true
        MainScope().launch {
            val list =
                dataSource.queryCompanyQueryResult(companyName.value!!)
            // An empty list skips the cache branch and goes straight to the network request.
            if (list.isNotEmpty()) {
                //优先查询当前账号的一家企业
                var one: CompanyQueryResult? = list.find { it.userId == AppUtils.userId }

                // Falls back to the first row, which may belong to another user.
                if (one == null)
                    one = list[0]

                //有效期 一天
                if (System.currentTimeMillis() - one.time < DateUtils.DAY_IN_MILLIS) {
                    // Reached only when the row is under one day old: a row saved 23 hours ago is
                    // reused, one saved 25 hours ago falls through to the network. Resetting the
                    // time restarts the one-day window from now.
                    one.time = System.currentTimeMillis()
                    if (one.userId == AppUtils.userId) {
                        dataSource.update(one)
                    } else {
                        // The id is cleared so the copy is not tied to the other user's row when
                        // it is inserted under the current user.
                        one.id = 0
                        //插入新的数据
                        one.userId = AppUtils.userId!!
                        dataSource.insert(one)
                    }
                    loading.value = false
                    result.value = Event(one)
                    // Returning here skips the network call below.
                    return@launch //本地填补数据
                }
            }


            MKMP.instance.api()
                .queryCompanyFullInfo(
                    companyName.value!!,
                    object : RespDataCallback<CompanyFullInfo> {
                        override fun onResponse(
                            success: Boolean,
                            code: Int,
                            msg: String,
                            data: CompanyFullInfo?
                        ) {
                            // loading is cleared on every response, whether or not data arrived.
                            loading.value = false
                            val base = data?.base
                            if (base != null) {
                                // A record is built only when creditNo is present; otherwise a
                                // toast is shown and result is left unchanged.
                                if (!base.creditNo.isNullOrBlank()) {
                                    val companyResult = CompanyQueryResult().apply {
                                        time = System.currentTimeMillis()
                                        userId = AppUtils.userId!!
                                        name = base.companyName
                                        this.code = base.creditNo
                                        // The whole response is serialized, not only base.
                                        jsonDetail = MyApplication.gson.toJson(data)
                                    }
                                    Logger.d("CompanyViewModel", "企业信息： \n${companyResult.jsonDetail}")
                                    result.value = Event(companyResult)

                                    // result is published before the save, which runs in a
                                    // separate coroutine.
                                    MainScope().launch {
                                        //保存到数据库中
                                        val list = dataSource.queryCompanyQueryResult(companyResult.name)
                                        // The lookup uses the name returned by the service, which
                                        // can differ from the name typed into companyName.
                                        val queryResult =
                                            list.find { it.userId == AppUtils.userId }
                                        if (queryResult == null) {
                                            //插入
                                            dataSource.insert(companyResult)
                                        } else {
                                            //更新
                                            companyResult.id = queryResult.id
                                            // Reusing the existing id makes the update overwrite
                                            // the current user's row instead of adding a
                                            // duplicate.
                                            dataSource.update(companyResult)
                                        }
                                    }
                                } else {
                                    ToastUtils.show("未查询到企业信息")
                                }
                            } else {
                                //未查询到数据
                                var shownMsg = msg
                                // The service's generic failure text is swapped for the not-found
                                // message; any other message is shown as received.
                                if (msg == "查询失败") {
                                    shownMsg = "未查询到企业信息"
                                }
                                Logger.f("CompanyViewModel", "查询失败： \n${shownMsg}")
                                ToastUtils.show(shownMsg)
                            }
                        }
                    }
                )
        }
    }
}
