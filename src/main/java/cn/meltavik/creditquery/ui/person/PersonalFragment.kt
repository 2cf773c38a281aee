/*
 * Shows a personal page with a feed ad and two buttons, one opening the query screen and one
 * opening the history screen. Once the view exists, the binding gets its view model and the ad
 * starts loading into adContainer, sized to the screen width less 8dp. The ad's callbacks drive
 * the container: loading shows it, and closing, skipping or an error clears, hides and destroys
 * it. Half a second after the ad is shown, its height is capped at half the screen. The loaded ad
 * is kept so it can be destroyed when the fragment is.
 */
package cn.meltavik.creditquery.ui.person

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.ui.person.his.PersonHistoryActivity
import cn.meltavik.creditquery.ui.person.query.PersonalQueryActivity
import cn.meltavik.creditquery.util.IntentNavigator
import cn.meltavik.creditquery.databinding.PersonalFragmentBinding

import com.github.commons.util.UiUtils

import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingFragment

import org.nordaren.easyads.base.Ad
import org.nordaren.easyads.EmptyAdListener
import org.nordaren.easyads.option.SkipAdOption

class PersonalFragment : BaseBindingFragment<PersonalViewModel, PersonalFragmentBinding>() {

    /**
     * Holds the last ad that loaded so onDestroy can release it; it stays null if no ad ever
     * loaded.
     */
    private var feedAd: Ad? = null
    private fun loadFeedAd() {
        AdHelper.showFeed(
            requireActivity(),
            binding.adContainer,
            SkipAdOption().apply {
                // On a 1080px-wide screen where 8dp is 24px, the ad gets 1056px.
                adWidth = (UiUtils.getDisplayScreenWidth() - UiUtils.dpToPx(8F))
                skipEnabled = false
                enabled = false
                // Waits at most 5000 milliseconds, which is 5 seconds.
                timeoutMillis = 5000L
                callback = object : EmptyAdListener() {
                    override fun onAdClosed(ad: Ad) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad.destroy()
                    }

                    // This callback may get a null ad, so destroy uses a safe call, unlike the
                    // close and error paths.
                    override fun onAdSkipped(ad: Ad?) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad?.destroy()
                    }

                    override fun onAdError(ad: Ad, error: String?) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad.destroy()
                    }

                    override fun onAdLoaded(ad: Ad) {
                        // The stored ad is the one onDestroy destroys later.
                        feedAd = ad
                        binding.adContainer.visibility = View.VISIBLE
                    }

                    override fun onAdShown(ad: Ad) {
                        // Waits 500 ms after the ad is shown before its height is measured.
                        binding.adContainer.postDelayed({
                            adjustAdHeight()
                        }, 500L)
                    }

                    // 广告高度不超过屏幕高度的一半
                    private fun adjustAdHeight() {
                        // A spec of 0 means UNSPECIFIED, so measuredHeight is the height the
                        // content wants without limits.
                        binding.adContainer.measure(0, 0)
                        // On a 2400px-tall screen the cap is 1200px: a 1500px ad is cut to 1200px,
                        // and a 900px ad keeps its height.
                        if (binding.adContainer.measuredHeight > UiUtils.getDisplayScreenHeight() * 0.5) {
                            val params: ViewGroup.LayoutParams = binding.adContainer.layoutParams
                            params.height = (UiUtils.getDisplayScreenHeight() * 0.5).toInt()
                            binding.adContainer.layoutParams = params
                        }
                    }
                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_fragment
    }

    override fun getViewModelClass(): Class<PersonalViewModel> {
        return PersonalViewModel::class.java
    }

    override fun onDestroy() {
        // Frees the stored ad before the base class tears the fragment down.
        feedAd?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set on the binding before the ad starts loading or any click is wired.
        binding.setViewModel(viewModel)
        loadFeedAd()
        binding.tvQuery.setOnClickListener {
            IntentNavigator.startActivityClass(requireContext(), PersonalQueryActivity::class.java)
        }
        binding.viewHistory.setOnClickListener {
            IntentNavigator.startActivityClass(requireContext(), PersonHistoryActivity::class.java)
        }
    }
}
