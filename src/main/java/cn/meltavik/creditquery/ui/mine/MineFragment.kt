package cn.meltavik.creditquery.ui.mine

import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.MineFragmentBinding
import galbedex.lib.ui.BaseBindingFragment

class MineFragment : BaseBindingFragment<MineViewModel, MineFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
