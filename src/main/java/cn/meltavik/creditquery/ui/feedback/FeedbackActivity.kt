/*
 * Runs the feedback screen: the layout is bound to FeedbackViewModel, and the submit button calls
 * its submit method. The activity observes two of the view model's LiveData values. While
 * submitting is true it shows a loading dialog. On the result event it shows a toast, then closes
 * the screen on success or stays open on failure.
 */
package cn.meltavik.creditquery.ui.feedback

import android.os.Bundle
import app.dialog.LoadingDialog
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.FeedbackActivityBinding
import com.github.commons.util.ToastUtils
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class FeedbackActivity : BaseBindingActivity<FeedbackViewModel, FeedbackActivityBinding>() {
    override fun getLayoutId(): Int
        = R.layout.feedback_activity
    /**
     * Built on first access, which happens the first time the submitting observer receives a
     * value.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getViewModelClass(): Class<FeedbackViewModel>
        = FeedbackViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout access to the view model's fields.
        binding.viewModel = viewModel
        binding.btnBack.setOnClickListener {
            finish()
        }
        viewModel.resultEvent.observe(this, EventObserver { isSuccess: Boolean ->
            if (isSuccess) {
                ToastUtils.showShort("反馈成功")
                finish()
            } else {
                ToastUtils.showShort("反馈失败")
            }
        })
        // A null value counts as not submitting, so it dismisses the dialog.
        viewModel.submitting.observe(this) { isSubmitting: Boolean? ->
            if (true == isSubmitting) {
                loadingDialog.setMessageText("正在提交...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        binding.btnSubmit.setOnClickListener {
            viewModel.submit()
        }
    }
}
