/*
 * Sells and runs a personal query. It shows the first goods' price, then either pays or shows a
 * rewarded ad, and opens the result screen when the view model posts a result. The pay base class
 * is configured through the overrides below, and its onPaySuccess hook starts the query. The view
 * model's step counter lets back presses walk back through earlier steps before the screen closes.
 * canPay is set at the end of onCreate and is read each time the pay button is tapped.
 */
package cn.meltavik.creditquery.ui.person.query

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import app.dialog.DialogWrapper
import app.dialog.LoadingDialog

import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.PersonalQueryActivityBinding
import cn.meltavik.creditquery.ui.main.MainActivity
import cn.meltavik.creditquery.ui.person.result.PersonalQueryResultActivity
import cn.meltavik.creditquery.util.AppConfigManager
import cn.meltavik.creditquery.util.IntentNavigator

import com.github.dormedor.pay.AbstractPayActivity
import com.github.commons.base.ActivityTracker

import span.ClickSpan

import galbedex.lib.entity.EventObserver
import galbedex.lib.helper.AdHelper
import galbedex.lib.utils.AppUtils

import org.nordaren.easyads.ExtendedAdListener
import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.option.FullScreenAdOption

class PersonalQueryActivity : AbstractPayActivity<PersonalQueryViewModel, PersonalQueryActivityBinding>() {

    /**
     * The dialog is created on first use by showLoading or dismissLoading, so calling
     * dismissLoading first creates it only to dismiss it.
     */
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    override fun getViewModelClass(): Class<PersonalQueryViewModel> {
        return PersonalQueryViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_query_activity
    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun getGoodsType(): Int {
        return 2
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun showLoginRequiredDialog() {
        // The dialog is not cancelable, so the user must choose either to log out or to go back.
        AlertDialog.Builder(this)
            .setMessage("支付结果查询失败，请重新登录查看结果，请勿重复支付。")
            .setPositiveButton("退出登录") { _, _ ->
                IntentNavigator.navigateToLogin(this@PersonalQueryActivity)
                finish()
                // Closes every other tracked activity except the one whose class name matches
                // MainActivity, leaving the login screen on top of the main screen.
                ActivityTracker.getInstance().finishAllExcept(MainActivity::class.java.name)
            }.setNegativeButton("取消") { _, _ ->
                onBackPressed()
            }.setCancelable(false)
            .show()
    }

    override fun onPaySuccess() {
        viewModel.startQuery()
    }

    override fun dismissLoading() {
        loadDialog.dismiss()
    }

    override fun showLoading(text: String) {
        loadDialog.setMessageText(text)
        loadDialog.show()
    }

    override fun onBackPressed() {
        // step must already hold a value or the !! throws. At step 3, for example, a back press
        // sets step to 2 and the screen stays open. Only at step 1 or below does the press reach
        // the default back handling.
        if (viewModel.step.value!! > 1) {
            viewModel.step.value = viewModel.step.value!! - 1
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        setupAgreementText()

        binding.backIcon.setOnClickListener {
            onBackPressed()
        }

        // Show the first goods' current price and the struck-through original price
        viewModel.goodsList.observe(this) { goodsList ->
            if (goodsList.isNotEmpty()) {
                val goods = goodsList[0]
                binding.priceText.text = goods.nowPrice
                binding.originPriceText.text = goods.originPrice
                // OR-ing in the strike-through flag keeps the view's other paint flags. It is
                // idempotent, so repeated list emissions cause no harm. An empty list leaves both
                // price texts unchanged.
                binding.originPriceText.paintFlags =
                    binding.originPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        viewModel.result.observe(this, EventObserver { result ->
            val intent = Intent(this@PersonalQueryActivity, PersonalQueryResultActivity::class.java)
            // The result travels under the extra key "value", so the result screen has to read
            // that same key.
            intent.putExtra("value", result)
            IntentNavigator.startIfNotRunning(this@PersonalQueryActivity, intent)
        })

        // Pay when paying is enabled, otherwise unlock the query with a rewarded ad
        binding.payButton.setOnClickListener {
            // canPay holds the value set at the end of onCreate: paid access and an available
            // pay method. A null value counts as false, so the rewarded ad is used.
            if (viewModel.canPay.value == true) {
                viewModel.pay(this@PersonalQueryActivity)
            } else {
                AdHelper.showReward(
                    this@PersonalQueryActivity,
                    FullScreenAdOption().apply {
                        listener = DialogWrapper(this@PersonalQueryActivity)
                        callback = object : ExtendedAdListener {
                            override fun onAdReady(ad: Ad) {
                            }

                            override fun onAdClicked(ad: Ad) {
                                viewModel.startQuery()
                                ad.destroy()
                            }

                            override fun onAdSkipped(ad: Ad?) {
                                viewModel.startQuery()
                                ad?.destroy()
                            }

                            override fun onAdClicked2(ad: Ad) {
                                viewModel.startQuery()
                                ad.destroy()
                            }

                            override fun onAdRewarded(ad: Ad) {
                                AlertDialog.Builder(this@PersonalQueryActivity)
                                    .setMessage("未看完广告，无法获取查询结果")
                                    .setPositiveButton("确定", null).show()
                            }
                        }
                    }
                )
            }
        }
        // This is set after the listeners are attached, but onCreate finishes before any tap can
        // happen. For example, if paid access is on but no pay method is available, canPay is
        // false and the button uses the rewarded ad.
        viewModel.canPay.value = AppConfigManager.hasPaidAccess() && AppUtils.hasAvailablePayMethod(this)
    }

    private fun setupAgreementText() {
        val text = "我已阅读并同意《用户协议》和《隐私政策》"
        val ssb = SpannableStringBuilder()
        ssb.append(text)

        val userAgreementClick = object : ClickSpan() {
            override fun onClick(widget: View) {
                IntentNavigator.openWebView(
                    this@PersonalQueryActivity,
                    AppUtils.agreementUrl,
                    "用户协议"
                )
            }
        }
        val privacyPolicyClick = object : ClickSpan() {
            override fun onClick(widget: View) {
                IntentNavigator.openWebView(
                    this@PersonalQueryActivity,
                    AppUtils.policyUrl,
                    "隐私政策"
                )
            }
        }

        // The span covers the brackets as well as the title. "我已阅读并同意" is 7 characters, so userIdx
        // is 7 and the span is 7 to 13. After "和" at index 13, policyIdx is 14 and that span is 14
        // to 20, which is the full text length. Both literals occur in the text, so neither
        // indexOf returns -1.
        val userIdx = text.indexOf("《用户协议》")
        ssb.setSpan(
            userAgreementClick,
            userIdx,
            userIdx + "《用户协议》".length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val policyIdx = text.indexOf("《隐私政策》")
        ssb.setSpan(
            privacyPolicyClick,
            policyIdx,
            policyIdx + "《隐私政策》".length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.agreeText.text = ssb
        // Without LinkMovementMethod the TextView would not send taps to the ClickSpan onClick
        // handlers.
        binding.agreeText.movementMethod = LinkMovementMethod.getInstance()
    }
}
