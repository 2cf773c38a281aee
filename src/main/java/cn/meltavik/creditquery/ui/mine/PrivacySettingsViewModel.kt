/*
 * Holds whether ads can show at all and whether personal ads are on. Both are read once when the
 * view model is created. togglePersonalAds flips the second, writes it to MMKV under
 * "personal_ads_enabled" and publishes it.
 */
package cn.meltavik.creditquery.ui.mine

import androidx.lifecycle.MutableLiveData
import cn.meltavik.creditquery.MyApplication
import galbedex.lib.MKMP
import galbedex.lib.ui.BaseViewModel

class PrivacySettingsViewModel : BaseViewModel() {
    val canShowAd = MutableLiveData<Boolean>()
    val personalAdsEnabled = MutableLiveData<Boolean>()

    /**
     * The stored flag defaults to true, as MyApplication.AdConfigProvider reads it.
     */
    init {
        // Read once; a later change in MKMP is not picked up while this view model lives.
        canShowAd.value = MKMP.instance.canShowAd()
        personalAdsEnabled.value = MyApplication.mMKV.decodeBool("personal_ads_enabled", true)
    }

    fun togglePersonalAds() {
        // A null value counts as off: null makes enabled true, true makes it false.
        val enabled = personalAdsEnabled.value != true
        // Written to storage before publishing, so an observer that reacts to the new value also
        // finds it stored.
        MyApplication.mMKV.encode("personal_ads_enabled", enabled)
        personalAdsEnabled.value = enabled
    }
}
