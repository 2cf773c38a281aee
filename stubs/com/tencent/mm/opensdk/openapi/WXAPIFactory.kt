// Stand-in for WeChat's open SDK (billing, not served).
package com.tencent.mm.opensdk.openapi

import android.content.Context

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String): IWXAPI = IWXAPI(context)
}
