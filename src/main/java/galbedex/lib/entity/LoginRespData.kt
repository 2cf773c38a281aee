/*
 * Login payload that the login calls store through AppUtils.saveLoginRespData; the request
 * interceptor reads tokenInfo.token back from AppUtils.loginRespData. UserInfo also arrives on its
 * own from user/info.
 */
package galbedex.lib.entity

class LoginRespData {
    var tokenInfo: TokenInfo? = null
    var userInfo: UserInfo? = null

    class TokenInfo {
        var token: String? = null

        /**
         * 过期时间，毫秒
         */
        var expires: Long? = null
    }

    class UserInfo {
        var id: String? = null
        var username: String? = null
        var phone: String? = null
        var nickname: String? = null

        /**
         * 会员到期时间，毫秒
         */
        var vipExpires: Long? = null
    }
}
