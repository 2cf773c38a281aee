/*
 * Lets the user query a company by full name or credit code, and decides on each tap whether to
 * run the query at once, open payment, or require a rewarded video ad first. The name comes from
 * viewModel.companyName through data binding. The view model's loading state drives a modal
 * loading dialog, and its result event opens CompanyQueryResultActivity with the result in the
 * "value" extra.
 */
package cn.meltavik.creditquery.ui.company

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogWrapper
import app.dialog.LoadingDialog
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.data.entity.CompanyQueryResult
import cn.meltavik.creditquery.databinding.CompanyFragmentBinding
import cn.meltavik.creditquery.ui.company.result.CompanyQueryResultActivity
import cn.meltavik.creditquery.ui.pay.PayActivity
import cn.meltavik.creditquery.util.AppConfigManager
import cn.meltavik.creditquery.util.IntentNavigator
import com.github.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.EventObserver
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.option.FullScreenAdOption

class CompanyFragment : BaseBindingFragment<CompanyViewModel, CompanyFragmentBinding>() {
    /**
     * Created lazily on first use, so an attached activity must exist at that moment.
     */
    private val loadDialog by lazy { LoadingDialog(requireActivity()) }

    override fun getLayoutId(): Int {
        return R.layout.company_fragment
    }

    override fun getViewModelClass(): Class<CompanyViewModel> {
        return CompanyViewModel::class.java
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the loading dialog from staying up while another screen, such
        // as the result or payment page, is in front.
        loadDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                loadDialog.setMessageText("加载中...")
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        binding.tvQuery.setOnClickListener(::onQueryClick)
        viewModel.result.observe(viewLifecycleOwner, EventObserver<CompanyQueryResult> {
            IntentNavigator.startIfNotRunning(
                requireContext(), Intent(
                    requireContext(),
                    CompanyQueryResultActivity::class.java
                ).putExtra("value", it)
            )
        })
    }

    private fun onQueryClick(view: View) {
        val companyName = viewModel.companyName.value
        // A null or empty name stops here with a toast, before any ad or payment check.
        if (companyName.isNullOrEmpty() || companyName.length <= 0) {
            ToastUtils.show("请输入企业全称或社会信用代码")
            return
        }
        // Ads count as available only when both AdHelper.hasReward() and MKMP canShowAd() are
        // true.
        val canOpenAd = AdHelper.hasReward() && MKMP.instance.canShowAd()
        // VIP users skip every gate.
        if (AppUtils.isVip()) {
            viewModel.query()
        } else {
            // Payment is possible when AppConfigManager.hasPaidAccess() holds and a pay method is
            // available. With trial and ads both on, payment gives a choice between VIP and an ad,
            // and no payment gives the ad prompt. Otherwise, ads without payment give the ad
            // prompt and any payment route opens PayActivity.
            val showTrial = AppUtils.getAppConfig()?.showTrial == true
            if (showTrial && canOpenAd) {
                if (AppConfigManager.hasPaidAccess() && AppUtils.hasAvailablePayMethod(
                        requireContext()
                    )
                ) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage("要使用此功能可以通过以下方式：\n1、开通会员，无使用限制，无广告。（推荐）\n2、观看视频广告，每完整观看一次获得一次机会。")
                        .setPositiveButton("开通会员", ::onVipPurchaseClick)
                        .setNegativeButton("取消", null)
                        .setNeutralButton("观看广告", ::onWatchAdClick)
                        .show()
                } else {
                    showAdPrompt()
                }
            } else if (!(AppConfigManager.hasPaidAccess() && AppUtils.hasAvailablePayMethod(
                    requireActivity()
                )) && canOpenAd
            ) {
                showAdPrompt()
            } else if (AppConfigManager.hasPaidAccess() && AppUtils.hasAvailablePayMethod(
                    requireActivity()
                )
            ) {
                IntentNavigator.startActivityClass(requireActivity(), PayActivity::class.java)
            } else {
                // Reached only when no ad can be shown and no payment route exists, so the query
                // runs without any gate.
                viewModel.query()
            }
        }
    }

    private fun onVipPurchaseClick(di: DialogInterface, i: Int) {
        IntentNavigator.startActivityClass(requireContext(), PayActivity::class.java)
    }

    private fun onWatchAdClick(di: DialogInterface, i: Int) {
        showRewardAd()
    }

    /**
     * Used when watching an ad is the only offer; confirming goes straight to the rewarded ad.
     */
    private fun showAdPrompt() {
        AlertDialog.Builder(requireActivity())
            .setMessage("当前功能需要完整观看完一次视频广告才可获取一次使用机会。")
            .setPositiveButton("观看广告", ::onWatchAdConfirm)
            .setNegativeButton("取消", null)
            .show()
    }

    private fun onWatchAdConfirm(di: DialogInterface, i: Int) {
        showRewardAd()
    }

    /**
     * Builds full-screen ad options with a DialogWrapper on this activity as listener and a
     * callback whose events decide whether viewModel.query() runs. It then asks AdHelper to show
     * the reward ad.
     */
    private fun showRewardAd() {
        val activity = requireActivity()
        val options = FullScreenAdOption()
        options.listener = DialogWrapper(requireActivity())
        options.callback = object : ExtendedAdListener {
            override fun onAdClicked(ad: Ad) {
                viewModel.query()
                ad.destroy()
            }

            override fun onAdSkipped(ad: Ad?) {
                viewModel.query()
                ad?.destroy()
            }

            override fun onAdClicked2(ad: Ad) {
                viewModel.query()
                ad.destroy()
            }

            override fun onAdRewarded(ad: Ad) {
                AlertDialog.Builder(requireActivity())
                    .setMessage("未看完广告，无法使用此功能")
                    .setPositiveButton("确定", null)
                    .show()
            }

            override fun onAdReady(ad: Ad) {
            }
        }
        AdHelper.showReward(activity, options)
    }
}
