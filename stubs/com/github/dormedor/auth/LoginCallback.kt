// Stand-in for the pay library's sign-in part (com.github.dormedor.auth, on the QQ SDK): what the
// QQ sign-in reports.
package com.github.dormedor.auth

import galbedex.lib.entity.TencentLoginReq

interface LoginCallback {
    interface TencentLoginCallback {
        fun onSuccess(qqInfo: TencentLoginReq)

        fun onCancel()

        fun onError(code: Int, msg: String?)
    }
}
