package galbedex.lib.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import cn.meltavik.creditquery.BR

/**
 * A binding screen with a view model of getViewModelClass(), kept across re-creation, set as the
 * binding's viewModel variable and following the screen's lifecycle.
 */
abstract class BaseBindingActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseSimpleBindingActivity<B>() {
    lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, BaseViewModel.Factory(application))[getViewModelClass()]
        binding.setVariable(BR.viewModel, viewModel)
        lifecycle.addObserver(viewModel)
    }
}
