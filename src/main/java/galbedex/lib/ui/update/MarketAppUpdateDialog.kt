/*
 * Asks the user to update from the app market. The update button records that an update was tried
 * and opens the market without closing the dialog. The close button dismisses the dialog. For a
 * forced update it calls callExitApp. Otherwise, if update was never tapped, it pushes the next
 * prompt for this version to ten days past the start of today, then calls callNavigate.
 */
package galbedex.lib.ui.update

import android.app.Activity
import android.view.WindowManager
import com.github.commons.util.DateUtils
import com.github.commons.util.UiUtils
import com.github.widget.dialog.BaseDialog
import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBinding
import galbedex.lib.entity.VersionOnMarket
import galbedex.lib.utils.MarketUtil

class MarketAppUpdateDialog(
    activity: Activity,
    private val verOnMarket: VersionOnMarket,
    callback: AppUpdateCallback,
    content: String = "新版本已在应用商店发布，新版本不仅会有新的功能，还有更好的性能，更好的用户体验，更少的问题，建议前往更新",
    binding: BasemoduleMarketAppUpdateDialogBinding = BasemoduleMarketAppUpdateDialogBinding.inflate(
        activity.layoutInflater,
    ),
) : BaseDialog<MarketAppUpdateDialog>(activity, binding.root, 0) {

    private var hasDoUpdate = false

    init {
        setSize((UiUtils.getScreenWidth() * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        binding.tvContent.text = content
        binding.btnClose.setOnClickListener {
            dismiss()
            if (verOnMarket.forceUpdate == true) {
                callback.callExitApp()
            } else {
                if (!hasDoUpdate) {
                    //这个地方是本地弹窗提示10天的洁净
                    UpdatePromptStore.setPromptTime(
                        verOnMarket.version!!,
                        DateUtils.getStartOfDay(System.currentTimeMillis()) + 10 * 24 * 60 * 60 * 1000
                    )
                }
                callback.callNavigate()
            }
        }
        binding.btnUpdate.setOnClickListener {
            hasDoUpdate = true
            MarketUtil.navigateToAppMarket(activity)
        }
    }
}
