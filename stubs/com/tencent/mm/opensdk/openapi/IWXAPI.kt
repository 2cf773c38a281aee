// Stand-in for WeChat's open SDK (billing, not served): no payment can be made here. A pay request
// opens WeChat's answer at once, as a user who cancelled (errCode -2) would leave it: WeChat starts
// <package>.wxapi.WXPayEntryActivity, which hands the intent to handleIntent.
package com.tencent.mm.opensdk.openapi

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq

class IWXAPI(private val context: Context) {

    fun sendReq(req: PayReq): Boolean {
        val intent = Intent().setClassName(context.packageName, context.packageName + ".wxapi.WXPayEntryActivity")
            .putExtra(EXTRA_ERR_CODE, -2)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return true
    }

    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
        if (!intent.hasExtra(EXTRA_ERR_CODE)) return false
        handler.onResp(BaseResp(intent.getIntExtra(EXTRA_ERR_CODE, 0)))
        return true
    }

    private companion object {
        const val EXTRA_ERR_CODE = "standin_wx_err_code"
    }
}
