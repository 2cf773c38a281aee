// Stand-in for WeChat's open SDK (billing, not served): receives WeChat's answer in <package>.wxapi.
package com.tencent.mm.opensdk.openapi

import com.tencent.mm.opensdk.modelbase.BaseResp

interface IWXAPIEventHandler {
    fun onResp(resp: BaseResp)
}
