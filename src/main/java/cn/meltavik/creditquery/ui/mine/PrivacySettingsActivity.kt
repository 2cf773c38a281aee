/*
 * Shows the privacy settings screen. The back button closes it, and the personal-ads control hands
 * each tap to PrivacySettingsViewModel, which flips and stores the setting.
 */
package cn.meltavik.creditquery.ui.mine

import android.os.Bundle
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.PrivacySettingsActivityBinding
import galbedex.lib.ui.BaseBindingActivity

class PrivacySettingsActivity : BaseBindingActivity<PrivacySettingsViewModel, PrivacySettingsActivityBinding>() {
    override fun getLayoutId(): Int
        = R.layout.privacy_settings_activity

    override fun getViewModelClass(): Class<PrivacySettingsViewModel>
        = PrivacySettingsViewModel::class.java

    override fun useLightMode(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivPersonalAds.setOnClickListener {
            // The view model saves the new value and posts it to personalAdsEnabled.
            viewModel.togglePersonalAds()
        }
    }
}
