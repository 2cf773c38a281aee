/*
 * Checks the feedback text held in feedbackContent and sends it through the shared API client. It
 * sets a submitting flag around the request and posts the request's success as an Event for the
 * screen to handle.
 */
package cn.meltavik.creditquery.ui.feedback

import androidx.lifecycle.MutableLiveData
import com.github.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.FeedbackResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

class FeedbackViewModel : BaseViewModel() {
    val feedbackContent: MutableLiveData<String> = MutableLiveData<String>()
    val submitting: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val resultEvent: MutableLiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()

    fun submit() {
        // Null content counts as length 0. Anything over 500 characters is rejected before any
        // request; for example, 501 characters shows a toast and returns.
        if ((feedbackContent.value?.length ?: 0) > 500) {
            ToastUtils.showShort("最多500字")
            return
        }
        // Null or empty text stops here with a toast. Only non-empty text sets submitting to true
        // and goes on to the request.
        if ((feedbackContent.value?.length ?: 0) > 0) {
            submitting.value = true
        } else {
            ToastUtils.showShort("内容不能为空")
            return
        }
        // The !! holds because the length check above found a non-null, non-empty value.
        MKMP.instance.api().submitFeedback(feedbackContent.value!!, object : RespDataCallback<FeedbackResp.Data?> {
            public override fun onResponse(isSuccess: Boolean, code: Int, msg: String, data: FeedbackResp.Data?) {
                // Clears submitting on both success and failure, so the dialog is dismissed before
                // the result is posted.
                submitting.value = false
                resultEvent.value = Event(isSuccess)
            }
        })
    }
}
