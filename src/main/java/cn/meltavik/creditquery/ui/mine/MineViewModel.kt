package cn.meltavik.creditquery.ui.mine

import androidx.lifecycle.MutableLiveData
import cn.meltavik.creditquery.util.AppConfigManager
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class MineViewModel : BaseViewModel() {
    val username = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    val canPay = MutableLiveData<Boolean>()

    /**
     * Reads the signed-in user again, so the tab follows a sign-in or a purchase.
     */
    fun refresh() {
        val user = AppUtils.loginRespData?.userInfo
        username.value = user?.nickname ?: user?.username
        desc.value = AppConfigManager.maskPhone(user?.phone)
        canPay.value = AppConfigManager.hasPaidAccess() && AppUtils.hasAvailablePayMethod(context)
    }
}
