/*
 * Receives WeChat's payment result. It creates the WeChat API with the configured app id and
 * passes in the incoming intent; if WeChat handles it, onResp posts the error code as a
 * WXPayResult on EventBus and closes the screen, otherwise the screen closes at once.
 */
package cn.meltavik.creditquery.wxapi

import android.app.Activity
import android.os.Bundle

import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns here after a payment; the result goes on as a WXPayResult and the screen closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no config, an empty app id is passed.
        val api = WXAPIFactory.createWXAPI(this, AppUtils.getAppConfig()?.wxAppId ?: "")
        // A true result means WeChat will call onResp, which finishes the screen; on false nothing
        // else would close it.
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onResp(resp: BaseResp) {
        // Posted before finishing, so subscribers get the code even though this screen is closing.
        EventBus.getDefault().post(WXPayResult(resp.errCode))
        finish()
    }
}
