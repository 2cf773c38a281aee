/*
 * Holds a loading flag and the refund request list for the refund list screen. loadRefundRequests
 * sets loading, calls the API, and on any response clears loading and publishes the result. Both
 * values start non-null.
 */
package galbedex.lib.ui.order

import androidx.lifecycle.MutableLiveData

import galbedex.lib.MKMP
import galbedex.lib.entity.RefundRequest
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

class MyRefundRequestViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val refundRequests = MutableLiveData<List<RefundRequest>>()

    init {
        loading.value = false
        refundRequests.value = emptyList()
    }

    fun loadRefundRequests() {
        loading.value = true
        MKMP.instance.api().queryRefundRequest(object :
            RespDataCallback<List<RefundRequest>> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: List<RefundRequest>?
            ) {
                loading.value = false
                // A failed call or null data publishes an empty list, so the value is never null;
                // success, code and msg are not consulted.
                refundRequests.value = data ?: emptyList()
            }

        })
    }
}
