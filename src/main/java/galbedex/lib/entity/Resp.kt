/*
 * Carries code and msg, with helpers that compare code to the companion constants.
 */
package galbedex.lib.entity

/**
 * 服务器响应，code为0时成功
 */
open class Resp {
    /**
     * Defaults to -1, so a body without a code is neither successful nor token-related.
     */
    var code: Int = -1
    var msg: String = ""

    val isSuccessful: Boolean
        get() = code == CODE_SUCCESS

    /**
     * 登录已过期，需要重新登录
     */
    val isTokenExpired: Boolean
        get() = code == CODE_TOKEN_EXPIRED

    /**
     * 服务器不认可当前token，需要再校验一次
     */
    val isTokenInvalid: Boolean
        get() = code == CODE_TOKEN_INVALID

    override fun toString(): String {
        return "${javaClass.simpleName}(code=$code, msg='$msg')"
    }

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_TOKEN_EXPIRED = 401
        const val CODE_TOKEN_INVALID = 402
    }
}
