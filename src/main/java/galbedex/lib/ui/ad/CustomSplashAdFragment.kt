/*
 * Shows a custom splash image ad taken from AppUtils.appInfo, then runs the finish callback once
 * the ad should go away. That happens when the user closes it, when the countdown ends, when
 * loading fails, or when the user comes back after the ad finished off-screen. Calling
 * setFinishCallback starts the flow, and the load is deferred to onViewCreated when the binding is
 * not ready yet. Glide loads the image, and success reveals the ad views and starts the countdown.
 * tryFinish reads the resumed flag so that a finish arriving while paused is carried out on the
 * next resume.
 */
package galbedex.lib.ui.ad

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import com.github.commons.base.entity.CountdownTimer

import galbedex.lib.R
import galbedex.lib.databinding.BasemoduleCustomSplashAdFragmentBinding
import galbedex.lib.ui.BaseSimpleBindingFragment
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil

import org.nordaren.easyads.EasyAds

class CustomSplashAdFragment : BaseSimpleBindingFragment<BasemoduleCustomSplashAdFragmentBinding>() {
    private var countDownTimer: CountdownTimer? = null
    /**
     * null before the first resume, false between onPause and onResume, and set to true by
     * tryFinish while paused to ask onResume to finish.
     */
    private var resumed: Boolean? = null
    private var finishCallback: (() -> Unit)? = null
    private var viewCreated = false
    /**
     * Holds the load when setFinishCallback runs before the view exists; only the latest call is
     * kept.
     */
    private var pendingAction: Runnable? = null
    private var hasCustomAd = false

    override fun getLayoutId(): Int {
        return R.layout.basemodule_custom_splash_ad_fragment
    }

    /**
     * After the view exists, each call starts a fresh load.
     */
    fun setFinishCallback(callback: () -> Unit) {
        finishCallback = callback
        if (viewCreated) {
            loadCustomSplashAd()
        } else {
            pendingAction = Runnable { loadCustomSplashAd() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        pendingAction?.run()
        pendingAction = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // resumed can only be true here if tryFinish ran while paused. For example, the user opens
        // the market page, the countdown ends off-screen, and returning then finishes.
        if (resumed == true && hasCustomAd) {
            tryFinish()
        }
        resumed = true
    }

    private fun loadCustomSplashAd() {
        val ad = AppUtils.appInfo?.customSplashAd
        // With no ad, or a video ad, the callback fires at once and nothing is shown.
        if (ad == null || ad.isVideo == true) {
            finishCallback?.invoke()
            EasyAds.logger
                .logError("未拉取到自定义广告，ad = ${ad}，isVideo = ${ad?.isVideo}")
            return
        }
        hasCustomAd = true
        // The label is only rewritten once fewer than five whole seconds remain. At 4300 ms left,
        // seconds is 4 < 5, so count becomes 5 and shows 5s. At 3300 ms, count becomes 4, and so
        // on.
        var count = 5
        countDownTimer = object : CountdownTimer(10000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                if (seconds < count) {
                    count = seconds.toInt() + 1
                    binding.tvClose.text = "关闭广告 ${count}s"
                }
            }

            override fun onFinish() {
                binding.tvClose.text = "关闭广告 0s"
                tryFinish()
            }
        }
        Glide
            .with(requireContext())
            .load(ad.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    tryFinish()
                    EasyAds.logger.logError("自定义开屏加载失败")
                    // Returning true keeps Glide from running the target's error handler below, so
                    // a failure tries to finish once.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide hand the drawable on to the target below.
                    return false
                }

            })
            .into(object : ImageViewTarget<Drawable>(binding.ivAd) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    EasyAds.logger.logError("自定义开屏加载失败")
                    tryFinish()
                }

                // Only logs, so ImageViewTarget never sets the image itself; the drawable is
                // applied as the background in onResourceReady instead.
                override fun setResource(resource: Drawable?) {
                    EasyAds.logger.logDebug("自定义开屏加载成功")
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    EasyAds.logger.logDebug("自定义开屏显示")
                    binding.btnDetail.visibility = View.VISIBLE
                    binding.ivAd.visibility = View.VISIBLE
                    binding.tvClose.visibility = View.VISIBLE
                    binding.tvAdTag.visibility = View.VISIBLE
                    // The countdown starts only once the image is shown, so a slow load does not
                    // use up display time.
                    countDownTimer!!.start(100, 1000)
                    binding.ivAd.background = resource
                }
            })
        binding.btnDetail.setOnClickListener {
            MarketUtil.navigateToAppMarket(
                requireActivity(),
                ad.pkgName,
                ad.channels ?: "",
                ad.detailUrl
            )
        }
        binding.tvClose.setOnClickListener {
            tryFinish()
        }

    }

    /**
     * A null or true flag finishes now. While paused, it only sets the flag, and onResume finishes
     * later because hasCustomAd is already true.
     */
    private fun tryFinish() {
        if (resumed != false) {
            invokeFinishCallback()
        } else {
            resumed = true
        }
    }

    /**
     * Clearing the callback makes any later trigger, such as a close tap after the countdown, do
     * nothing.
     */
    private fun invokeFinishCallback() {
        finishCallback?.invoke()
        finishCallback = null
    }
}
