/*
 * Fields that loginByQQ copies into its request; fields that are null are left out of the JSON.
 */
package galbedex.lib.entity

/**
 * QQ登录结果，提交给服务器登录
 */
class TencentLoginReq {
    var openId: String? = null
    var accessToken: String? = null
    var nickname: String? = null
}
