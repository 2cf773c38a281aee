package com.github.dormedor.pay

import android.os.Bundle
import android.webkit.WebView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

/**
 * A screen that sells goods: it loads the goods of getGoodsType(), its view model places and pays
 * the orders, and the view model's loading and results come back through the hooks below.
 */
abstract class AbstractPayActivity<VM : AbstractPayViewModel, B : ViewDataBinding> : BaseBindingActivity<VM, B>() {

    abstract fun bindViewModel()

    abstract fun getWebView(): WebView

    abstract fun isLoginRequired(): Boolean

    /** Type of the goods the screen sells; null loads them all. */
    open fun getGoodsType(): Int? = null

    abstract fun showLoading(text: String)

    abstract fun dismissLoading()

    abstract fun onPaySuccess()

    /** Shown when the screen needs a login, and when the pay result could not be confirmed. */
    abstract fun showLoginRequiredDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
        val loadingObserver = Observer<Boolean> { if (it) showLoading("") else dismissLoading() }
        viewModel.showLoading.observe(this, loadingObserver)
        viewModel.payLoading.observe(this, loadingObserver)
        viewModel.statusQuerying.observe(this, loadingObserver)
        viewModel.paySuccessEvent.observe(this, EventObserver { onPaySuccess() })
        viewModel.queryFailEvent.observe(this, EventObserver { showLoginRequiredDialog() })
        viewModel.userInfoFailEvent.observe(this, EventObserver { showLoginRequiredDialog() })
        if (viewModel.loadGoodsOnCreate()) {
            viewModel.loadGoods(getGoodsType())
        }
        if (isLoginRequired() && AppUtils.userId == null) {
            showLoginRequiredDialog()
        }
    }
}
