/*
 * Lists the user's refund requests. onCreate binds the view model and pushes the title below the
 * transparent status bar. It then attaches an adapter that reads rows directly from
 * viewModel.refundRequests, redraws everything whenever that LiveData changes, and finally starts
 * the load. The adapter keeps no copy of its own, so the LiveData value is the only source for
 * item count and row content.
 */
package galbedex.lib.ui.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.commons.util.UiUtils

import java.text.SimpleDateFormat
import java.util.Locale

import galbedex.lib.R
import galbedex.lib.databinding.MyRefundRequestActivityBinding
import galbedex.lib.databinding.RefundRequestItemBinding
import galbedex.lib.ui.BaseBindingActivity

class MyRefundRequestActivity : BaseBindingActivity<MyRefundRequestViewModel, MyRefundRequestActivityBinding>() {
    /**
     * Formats item.time as a 24-hour timestamp with English locale digits.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    override fun getLayoutId(): Int {
        return R.layout.my_refund_request_activity
    }

    override fun useLightMode(): Boolean {
        return true
    }

    override fun useTransparentStatusBar(): Boolean {
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener {
            finish()
        }
        val layoutParams = binding.layoutTitle.layoutParams as ConstraintLayout.LayoutParams
        // Offsets the title by the status bar height minus 6 dp, so it sits just under the
        // transparent bar with a slight overlap.
        layoutParams.topMargin = UiUtils.getStatusBarHeight() - UiUtils.dpToPx(6f)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = RefundRequestAdapter()
        // Observing before the load starts makes the response trigger a redraw; the whole list is
        // replaced on each update, hence a full refresh.
        viewModel.refundRequests.observe(this) {
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        }
        viewModel.loadRefundRequests()
    }

    override fun getViewModelClass(): Class<MyRefundRequestViewModel> {
        return MyRefundRequestViewModel::class.java
    }

    private class RefundRequestViewHolder(val binding: RefundRequestItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class RefundRequestAdapter : RecyclerView.Adapter<RefundRequestViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RefundRequestViewHolder {
            val binding = RefundRequestItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return RefundRequestViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RefundRequestViewHolder, position: Int) {
            // The !! relies on the view model starting with an empty list and replacing null data
            // with an empty list.
            val item = viewModel.refundRequests.value!![position]
            holder.binding.item = item
            holder.binding.tvTime.text = dateFormat.format(item.time)
            // Status codes 1 to 5 get their own labels; any other value, including 0, shows the
            // in-progress label.
            holder.binding.tvStatus.text = when (item.status) {
                1 -> "已驳回"
                2 -> "已退款"
                3 -> "已完结"
                4 -> "已超时"
                5 -> "同意退款"
                else -> "处理中"
            }
            // Applies the bound item now rather than on the next frame, so a recycled row does not
            // briefly show stale data.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return viewModel.refundRequests.value!!.size
        }
    }
}
