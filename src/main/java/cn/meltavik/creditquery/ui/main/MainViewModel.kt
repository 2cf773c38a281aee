/*
 * Holds the tab index that MainActivity observes to switch fragments, plus an ad-free flag taken
 * from paid access or VIP status.
 */
package cn.meltavik.creditquery.ui.main

import androidx.lifecycle.MutableLiveData
import cn.meltavik.creditquery.util.AppConfigManager
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

/**
 * 主活动ViewModel
 * 管理主界面Tab选择和相关业务逻辑
 */
class MainViewModel : BaseViewModel() {
    // Tab选择状态 LiveData
    val tabIndex: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Computed once when the view model is created, so later status changes are not reflected.
     */
    val adFree: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = AppConfigManager.hasPaidAccess() || AppUtils.isVip() }

    /**
     * 设置选中的Tab索引
     * @param newIndex 新的Tab索引，若与当前索引不同则触发LiveData通知
     */
    fun setTabIndex(newIndex: Int) {
        // Writes only on change, so observers are not notified again for the tab already selected.
        if (tabIndex.value == null || tabIndex.value != newIndex) {
            tabIndex.value = newIndex
        }
    }
}
