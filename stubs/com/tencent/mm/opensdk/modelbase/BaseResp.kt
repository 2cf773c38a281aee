// Stand-in for WeChat's open SDK (billing, not served): the answer to a request. -2: cancelled by the user.
package com.tencent.mm.opensdk.modelbase

class BaseResp(val errCode: Int)
