/*
 * Shows the goods for sale in a three-column grid, lets the user check one, and starts payment
 * through the inherited pay flow. The list lives in the view model's goodsList LiveData. The
 * adapter reads it directly, item clicks rewrite its check flags and post it back, and the
 * observer filters it to type 0 before redrawing. The base class calls the overrides here for the
 * layout, web view, loading dialog, success result and login prompt.
 */
package cn.meltavik.creditquery.ui.pay

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.LoadingDialog

import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.PayActivityBinding
import cn.meltavik.creditquery.databinding.VipGoodsItemBinding
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.util.IntentNavigator

import com.github.dormedor.pay.AbstractPayActivity
import com.github.commons.base.ActivityTracker

import galbedex.lib.entity.AppGoods
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

class PayActivity : AbstractPayActivity<PayViewModel, PayActivityBinding>() {

    /**
     * Built on first use and reused for every later show and dismiss.
     */
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    private inner class GoodsViewHolder(val goodsBinding: VipGoodsItemBinding) : RecyclerView.ViewHolder(goodsBinding.root)

    /**
     * Reads goodsList.value on every call instead of holding its own copy, so each change to the
     * list needs notifyDataSetChanged to show.
     */
    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val goodsBinding = VipGoodsItemBinding.inflate(layoutInflater, parent, false)
            // 点击后只勾选当前商品
            goodsBinding.root.setOnClickListener {
                // Compares by id, so the items with the clicked id end up checked and every other
                // item is unchecked.
                viewModel.goodsList.value?.forEach {
                    it.isChecked = it.id == goodsBinding.goods!!.id
                }
                // Posting the same list back makes LiveData dispatch again, so the observer in
                // onCreate refilters the list and redraws the grid.
                viewModel.goodsList.value = viewModel.goodsList.value
            }
            return GoodsViewHolder(goodsBinding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            viewModel.goodsList.value?.let { dataList ->
                dataList[position].let { goods ->
                    holder.goodsBinding.goods = goods
                    // OR keeps the text view's other paint flags, and a recycled holder that is
                    // bound again simply keeps the strike-through set.
                    holder.goodsBinding.tvOriginPrice.paintFlags =
                        holder.goodsBinding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.goodsBinding.executePendingBindings()
                }
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero items.
            return viewModel.goodsList.value?.size ?: 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // VIP users see their remaining days with the day suffix, so 30 days shows as "30天". Other
        // users see an empty label.
        if (AppUtils.isVip()) {
            binding.tv2.text = "${AppUtils.getVipLeftDays()}天"
        } else {
            binding.tv2.text = ""
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = GoodsAdapter()
        binding.recyclerView.adapter = adapter
        // If updateGoods drops items, it posts the filtered list, and that runs this observer
        // again. The second pass finds nothing to drop, so the loop stops after one extra round.
        // Example: 5 goods with 2 not of type 0 post 3 goods, and the rerun compares 3 with 3 and
        // only notifies.
        viewModel.goodsList.observe(this) {
            updateGoods(it) // 本地商品过滤
            adapter.notifyDataSetChanged()
        }
        binding.tvOpen.setOnClickListener {
            // Taps are ignored while the list is null or empty.
            if (viewModel.goodsList.value?.isNotEmpty() == true) {
                viewModel.pay(this)
            }
        }
        // Posts a plain string on the default bus, where subscribers that take String events
        // receive it.
        EventBus.getDefault().post("cn.meltavik.creditquery.ACTION_ON_PAY_PAGE_OPENED")
    }

    // ============== 本地过滤商品 ============================
    private fun updateGoods(dataList: List<AppGoods>) {
        val newDataList = dataList.filter {
            it.type == 0 // 只显示类型为 0 的商品
        }
        // The list is replaced, and its first item pre-checked, only when filtering removed
        // something. Otherwise the check flags stay as they are and nothing new is posted.
        if (newDataList.size != dataList.size) {
            newDataList.firstOrNull()?.isChecked = true
            viewModel.goodsList.value = newDataList
        }
    }
    // ======================================================

    override fun getLayoutId(): Int {
        return R.layout.pay_activity
    }

    override fun getViewModelClass(): Class<PayViewModel> {
        return PayViewModel::class.java
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Hands the layout's web view to the base pay class.
     */
    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun showLoading(text: String) {
        loadDialog.setMessageText(text)
        loadDialog.show()
    }

    override fun dismissLoading() {
        loadDialog.dismiss()
    }

    override fun onPaySuccess() {
        // Reports RESULT_OK to the calling activity before closing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showLoginRequiredDialog() {
        // The dialog can't be cancelled, so the user must pick a button. The positive one opens
        // login, then closes this page and every tracked activity except MainActivity. The
        // negative one leaves the way the back button does.
        AlertDialog.Builder(this)
            .setMessage("")
            .setPositiveButton("退出登录") { di, i ->
                IntentNavigator.navigateToLogin(this)
                finish()
                ActivityTracker.getInstance().finishAllExcept(MainActivity::class.java.name)
            }.setNegativeButton("取消") { di, i ->
                onBackPressed()
            }.setCancelable(false).show()
    }
}
