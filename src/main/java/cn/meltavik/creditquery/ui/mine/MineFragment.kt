/*
 * Builds the "mine" tab: buttons for opening VIP and the company history, and a fixed seven-row
 * menu. Each menu row is a MineItem whose click lambda starts a screen or opens a web page through
 * IntentNavigator. The private adapter inflates a MineItemBinding per row and binds icon, title,
 * divider and click. onResume asks MineViewModel to refresh, so the header follows changes made on
 * other screens.
 */
package cn.meltavik.creditquery.ui.mine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.MineFragmentBinding
import cn.meltavik.creditquery.databinding.MineItemBinding
import cn.meltavik.creditquery.ui.company.history.CompanyHistoryActivity
import cn.meltavik.creditquery.ui.feedback.FeedbackActivity
import cn.meltavik.creditquery.ui.pay.PayActivity
import cn.meltavik.creditquery.util.IntentNavigator
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.ui.order.MyRefundRequestActivity
import galbedex.lib.ui.order.RefundActivity
import galbedex.lib.utils.AppUtils

class MineFragment : BaseBindingFragment<MineViewModel, MineFragmentBinding>() {

    /**
     * icon is a drawable resource id and title is an already-resolved string; onClick runs when
     * the row is tapped.
     */
    private class MineItem(val icon: Int, val title: String, val onClick: () -> Unit)

    private class MineItemViewHolder(val binding: MineItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner, so it can use the fragment's layoutInflater when creating rows.
     */
    private inner class MineItemAdapter(private val items: List<MineItem>) : RecyclerView.Adapter<MineItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineItemViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return MineItemViewHolder(MineItemBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: MineItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.iv.setImageResource(item.icon)
            holder.binding.tv.text = item.title
            // 最后一行不显示分割线
            holder.binding.divider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
            // Set on every bind, so a recycled holder drops the previous row's listener and runs
            // the current item's lambda.
            holder.binding.root.setOnClickListener { item.onClick() }
        }

        override fun getItemCount(): Int = items.size
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOpenVip.setOnClickListener {
            IntentNavigator.startActivityClass(requireContext(), PayActivity::class.java)
        }
        binding.hisLayout.setOnClickListener {
            IntentNavigator.startActivityClass(requireContext(), CompanyHistoryActivity::class.java)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list is built once per view creation, in display order; titles are resolved now, so
        // they follow the locale at that time.
        binding.recyclerView.adapter = MineItemAdapter(listOf(
            item(R.string.mine_feedback) { open(FeedbackActivity::class.java) },
            item(R.string.privacy_settings_title) { open(PrivacySettingsActivity::class.java) },
            item(R.string.more_settings_title) { open(MoreSettingsActivity::class.java) },
            item(R.string.mine_my_refund_requests) { open(MyRefundRequestActivity::class.java) },
            item(R.string.mine_refund) { open(RefundActivity::class.java) },
            item(R.string.mine_user_agreement) {
                // The row title is also passed to the web page screen for display.
                IntentNavigator.openWebView(requireContext(), AppUtils.agreementUrl, getString(R.string.mine_user_agreement))
            },
            item(R.string.mine_privacy_policy) {
                IntentNavigator.openWebView(requireContext(), AppUtils.policyUrl, getString(R.string.mine_privacy_policy))
            }
        ))
    }

    /**
     * Every row shares the same icon; getString needs the fragment attached, which holds while
     * onViewCreated runs.
     */
    private fun item(title: Int, onClick: () -> Unit) = MineItem(R.drawable.ic_feature, getString(title), onClick)

    private fun open(cls: Class<*>) {
        IntentNavigator.startActivityClass(requireContext(), cls)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the tab, including after sign-in or a purchase on another
        // screen.
        viewModel.refresh()
    }
}
