/*
 * Binds DataResp to concrete payload types, so that a plain Class object such as
 * LoginResp::class.java, passed to AppRequestService.post, still lets Gson resolve data to its
 * real type through the generic superclass. EncryptedDataResp instead carries a single
 * encryptedData string.
 */
package galbedex.lib.entity

class AppConfigResp : DataResp<AppConfig>()

class AppGoodsResp : DataResp<List<AppGoods>>()

class ActualGoodsResp : DataResp<List<ActualGoods>>()

class OrderResp : DataResp<OrderData>()

class LongResp : DataResp<Long>()

class BooleanResp : DataResp<Boolean>()

class StringResp : DataResp<String>()

class LoginResp : DataResp<LoginRespData>()

class UserInfoResp : DataResp<LoginRespData.UserInfo>()

class IpGeoResp : DataResp<IpGeo>()

class CompanyFullInfoResp : DataResp<CompanyFullInfo>()

class PersonalCreditCaseVOResp : DataResp<PersonalCreditCaseVO>()

class RefundRequestListResp : DataResp<List<RefundRequest>>()

class RefundRequestResultResp : DataResp<RefundRequestResult>()

class UserConsumablesResp : DataResp<UserConsumables>()

class EncryptedDataResp : Resp() {
    var encryptedData: String? = null
}
