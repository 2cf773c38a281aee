/*
 * Creates the view model in onCreate, before any view exists, and binds it in onCreateView after
 * the superclass has inflated the binding. That order ensures viewModel is set whenever
 * setVariable runs. The factory gets the activity's application, so the fragment must be attached
 * when onCreate runs.
 */
package galbedex.lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import cn.meltavik.creditquery.BR

/**
 * A binding fragment with a view model of getViewModelClass(), set as the binding's viewModel variable
 * and following the fragment's lifecycle.
 */
abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseSimpleBindingFragment<B>() {
    lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the instance lives as long as the fragment's ViewModelStore,
        // not the activity's.
        viewModel = ViewModelProvider(this, BaseViewModel.Factory(requireActivity().application))[getViewModelClass()]
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        return view
    }
}
