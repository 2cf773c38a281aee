// Stand-in for the app's own backend server: its in-memory store and the answer to each call
// (envelope {code, msg, data}; the app info as AES-encrypted encryptedData).
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class StandInStore(private val data: StandInData) {
    private class User(val id: String) {
        var phone: String? = null
        var password: String? = null
        var qqOpenId: String? = null
        var nickname: String? = null
        var vipExpires: Long = 0
        var queryCredits: Long = 0
        var cancelled = false
    }

    private class Token(val value: String, val userId: String, var expires: Long)

    private class Order(val id: String, val userId: String, val goods: JsonObject, val time: Long) {
        var status = "unpaid"
    }

    private class Refund(val id: String, val userId: String, val orderId: String, val reason: String, val amount: String?) {
        val time = System.currentTimeMillis()
        var status = 0
    }

    private class Feedback(val userId: String?, val content: String, val time: Long)

    private class Reply(val status: Int, val json: JsonObject)

    private val gson = Gson()
    private val key = data.server.get("aesKey").asString
    private val iv = data.server.get("aesIv").asString
    private val tokenMillis = data.server.get("tokenDays").asLong * DAY_MILLIS

    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, Token>()
    private val orders = LinkedHashMap<String, Order>()
    private val refunds = ArrayList<Refund>()
    private val feedbacks = ArrayList<Feedback>()
    private val sessions = HashMap<String, Boolean>()
    private val smsCodes = HashMap<String, String>()
    private val random = java.security.SecureRandom()
    private var nextUserId = 10001
    private var nextOrderNo = 1

    @Synchronized
    fun handle(request: StandInRequest): Pair<Int, String> {
        val reply = try {
            val params = parseParams(request.body)
            route(request, params)
        } catch (e: Exception) {
            Reply(400, fail(400, "请求错误"))
        }
        return reply.status to gson.toJson(reply.json)
    }

    private fun parseParams(body: String): JsonObject {
        if (body.isBlank()) return JsonObject()
        val json = JsonParser.parseString(body).asJsonObject
        val encrypted = json.get("encryptedData")
        return if (encrypted != null && encrypted.isJsonPrimitive) {
            JsonParser.parseString(aes(Cipher.DECRYPT_MODE, encrypted.asString)).asJsonObject
        } else {
            json
        }
    }

    private fun route(request: StandInRequest, p: JsonObject): Reply {
        val answer: JsonObject = when (request.path) {
            "app/info" -> appInfo(request.host)
            "app/config" -> ok(data.appConfig.deepCopy())
            "app/ip-geo" -> ipGeo(request.clientIp)
            "goods/list" -> ok(data.goods.deepCopy())
            "user/register" -> register(p.str("phone"), p.str("password"))
            "user/login/password" -> loginByPassword(p.str("username"), p.str("password"))
            "sms/code" -> sendSmsCode(p.str("phone"))
            "user/login/code" -> loginByCode(p.str("phone"), p.str("code"))
            "user/login/qq" -> loginByQQ(p.str("openId"), p.str("accessToken"), p.str("nickname"))
            "user/password/reset" -> resetPassword(p.str("phone"), p.str("code"), p.str("password"))
            "user/token/check" -> checkToken(request.token, p.bool("refresh"))
            in USER_PATHS -> {
                // Calls of a signed-in user: an unknown token is invalid, a past one expired.
                val token = request.token?.let { tokens[it] }
                val user = token?.let { users[it.userId] }
                when {
                    token == null || user == null || user.cancelled -> fail(CODE_TOKEN_INVALID, "请先登录")
                    token.expires < System.currentTimeMillis() -> fail(CODE_TOKEN_EXPIRED, "登录已过期，请重新登录")
                    else -> userCall(request.path, user, token.value, p)
                }
            }
            else -> return Reply(404, fail(404, "接口不存在"))
        }
        return Reply(200, answer)
    }

    /**
     * Calls that need a signed-in user.
     */
    private fun userCall(path: String, user: User, token: String, p: JsonObject): JsonObject = when (path) {
        "user/info" -> ok(userInfo(user))
        "user/logout" -> {
            tokens.remove(token)
            ok(null)
        }
        "user/cancel" -> {
            user.cancelled = true
            tokens.values.removeAll { it.userId == user.id }
            ok(null)
        }
        "order/place" -> placeOrder(user, p.int("goodsId"))
        "order/cancel" -> cancelOrder(user, p.str("orderId"))
        "order/status" -> orderStatus(user, p.str("orderId"))
        "refund/list" -> ok(JsonArray().apply {
            refunds.filter { it.userId == user.id }.forEach { add(refundJson(it)) }
        })
        "company/full-info" -> company(p.str("keyword"))
        "personal-credit/query" -> personalCredit(user, p.str("name"), p.str("idCard"), p.str("phone"))
        "personal-credit/session" -> {
            val session = p.str("session")
            if (session != null && sessions.containsKey(session)) {
                sessions[session] = true
                ok(null)
            } else {
                fail(1, "会话不存在")
            }
        }
        "personal-credit/available-times" -> ok(JsonPrimitive(user.queryCredits))
        else -> feedback(user, p.str("content"))
    }

    // ------------------------------------------------------------------------------------------
    // App

    private fun appInfo(host: String): JsonObject {
        val json = gson.toJson(data.appInfo).replace("{host}", host)
        return JsonObject().apply {
            addProperty("code", 0)
            addProperty("msg", "成功")
            addProperty("encryptedData", aes(Cipher.ENCRYPT_MODE, json))
        }
    }

    @Synchronized
    fun publishVersion(versionCode: Int, versionName: String, force: Boolean) {
        data.appInfo.getAsJsonObject("latestVerInfo").apply {
            addProperty("versionCode", versionCode)
            addProperty("versionName", versionName)
            addProperty("force", force)
        }
    }

    @Synchronized
    fun publishVersionOnMarket(version: Int, prompt: Boolean, force: Boolean) {
        data.appInfo.getAsJsonObject("verOnMarket").apply {
            addProperty("version", version)
            addProperty("prompt", prompt)
            addProperty("forceUpdate", force)
        }
    }

    @Synchronized
    fun setAdsEnabled(enabled: Boolean) {
        data.appConfig.getAsJsonObject("adCtrl").addProperty("enabled", enabled)
    }

    private fun ipGeo(ip: String): JsonObject {
        val region = data.ipGeo.map { it.asJsonObject }.find { ip.startsWith(it.get("prefix").asString) }
            ?: return fail(1, "无法识别IP所在地区")
        return ok(JsonObject().apply {
            addProperty("ip", ip)
            addProperty("province", region.get("province").asString)
            addProperty("city", region.get("city").asString)
        })
    }

    // ------------------------------------------------------------------------------------------
    // Users

    private fun activeUser(predicate: (User) -> Boolean) = users.values.find { !it.cancelled && predicate(it) }

    private fun newUser(): User {
        val user = User((nextUserId++).toString())
        users[user.id] = user
        return user
    }

    private fun register(phone: String?, password: String?): JsonObject {
        if (phone == null || !PHONE.matches(phone)) return fail(1, "手机号格式错误")
        if (password == null || password.length < 6 || password.length > 20) return fail(1, "密码长度应为6-20位")
        if (activeUser { it.phone == phone } != null) return fail(1, "该手机号已注册")
        newUser().apply {
            this.phone = phone
            this.password = password
        }
        return ok(null)
    }

    private fun loginByPassword(username: String?, password: String?): JsonObject {
        val user = activeUser { it.phone != null && it.phone == username } ?: return fail(1, "账号不存在")
        if (user.password == null || user.password != password) return fail(1, "密码错误")
        return ok(login(user))
    }

    /**
     * The SMS service: texts a new code to the phone (kept until it is used).
     */
    private fun sendSmsCode(phone: String?): JsonObject {
        if (phone == null || !PHONE.matches(phone)) return fail(1, "手机号格式错误")
        smsCodes[phone] = String.format("%06d", random.nextInt(1_000_000))
        return ok(null)
    }

    private fun useSmsCode(phone: String, code: String?): Boolean =
        code != null && smsCodes[phone] == code && smsCodes.remove(phone) != null

    @Synchronized
    fun issuedSmsCode(phone: String): String? = smsCodes[phone]

    private fun loginByCode(phone: String?, code: String?): JsonObject {
        if (phone == null || !PHONE.matches(phone)) return fail(1, "手机号格式错误")
        if (!useSmsCode(phone, code)) return fail(1, "验证码错误")
        val user = activeUser { it.phone == phone } ?: newUser().apply { this.phone = phone }
        return ok(login(user))
    }

    private fun loginByQQ(openId: String?, accessToken: String?, nickname: String?): JsonObject {
        if (openId.isNullOrEmpty() || accessToken.isNullOrEmpty()) return fail(1, "QQ授权信息无效")
        val user = activeUser { it.qqOpenId == openId } ?: newUser().apply { qqOpenId = openId }
        if (!nickname.isNullOrEmpty()) user.nickname = nickname
        return ok(login(user))
    }

    private fun resetPassword(phone: String?, code: String?, password: String?): JsonObject {
        val user = activeUser { it.phone != null && it.phone == phone } ?: return fail(1, "账号不存在")
        if (password == null || password.length < 6 || password.length > 20) return fail(1, "密码长度应为6-20位")
        if (!useSmsCode(user.phone!!, code)) return fail(1, "验证码错误")
        user.password = password
        tokens.values.removeAll { it.userId == user.id }
        return ok(null)
    }

    private fun checkToken(value: String?, refresh: Boolean): JsonObject {
        val token = value?.let { tokens[it] }
        val valid = token != null && token.expires >= System.currentTimeMillis() &&
            users[token.userId]?.cancelled == false
        if (valid && refresh) {
            token!!.expires = System.currentTimeMillis() + tokenMillis
        }
        return ok(JsonPrimitive(valid))
    }

    private fun login(user: User): JsonObject {
        val token = Token(UUID.randomUUID().toString().replace("-", ""), user.id, System.currentTimeMillis() + tokenMillis)
        tokens[token.value] = token
        return JsonObject().apply {
            add("tokenInfo", JsonObject().apply {
                addProperty("token", token.value)
                addProperty("expires", token.expires)
            })
            add("userInfo", userInfo(user))
        }
    }

    private fun userInfo(user: User) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("username", user.phone ?: "qq_${user.id}")
        addProperty("phone", user.phone)
        addProperty("nickname", user.nickname)
        addProperty("vipExpires", user.vipExpires)
    }

    // ------------------------------------------------------------------------------------------
    // Goods and orders

    private fun placeOrder(user: User, goodsId: Int?): JsonObject {
        val goods = data.goods.map { it.asJsonObject }.find { it.get("id").asInt == goodsId }
            ?: return fail(1, "商品不存在")
        val order = Order(
            "SO" + System.currentTimeMillis() + String.format("%04d", nextOrderNo++),
            user.id, goods, System.currentTimeMillis()
        )
        orders[order.id] = order
        // The payment string has a fixed sign value and puts out_trade_no, total_amount and
        // subject in as plain top-level parameters, with no URL encoding. An Alipay app-pay order
        // string from a real merchant server carries a signature made with the merchant's private
        // key and sends those fields inside a biz_content JSON, so the Alipay SDK cannot complete
        // a payment from this string. An order here becomes paid only when test code calls
        // markOrderPaid.
        val paymentBody = "app_id=2021000000000001&method=alipay.trade.app.pay&charset=utf-8" +
            "&out_trade_no=${order.id}&total_amount=${goods.get("nowPrice").asString}" +
            "&subject=${goods.get("name").asString}&sign=standin"
        return ok(JsonObject().apply {
            addProperty("orderId", order.id)
            addProperty("payMethod", 0)
            addProperty("paymentBody", paymentBody)
        })
    }

    private fun cancelOrder(user: User, orderId: String?): JsonObject {
        val order = orders[orderId]
        if (order == null || order.userId != user.id) return fail(1, "订单不存在")
        if (order.status == "unpaid") order.status = "closed"
        return ok(null)
    }

    private fun orderStatus(user: User, orderId: String?): JsonObject {
        val order = orders[orderId]
        if (order == null || order.userId != user.id) return fail(1, "订单不存在")
        return ok(JsonPrimitive(order.status))
    }

    @Synchronized
    fun markOrderPaid(orderId: String): Boolean {
        val order = orders[orderId] ?: return false
        if (order.status != "unpaid") return false
        order.status = "success"
        val user = users[order.userId] ?: return true
        when (order.goods.get("type").asInt) {
            0 -> {
                val base = maxOf(user.vipExpires, System.currentTimeMillis())
                user.vipExpires = base + order.goods.get("days").asLong * DAY_MILLIS
            }
            2 -> user.queryCredits += order.goods.get("times").asLong
        }
        return true
    }

    @Synchronized
    fun orderStatus(orderId: String): String? = orders[orderId]?.status

    @Synchronized
    fun orderIds(): List<String> = orders.keys.toList()

    @Synchronized
    fun expireTokens() {
        tokens.values.forEach { it.expires = System.currentTimeMillis() - 1 }
    }

    @Synchronized
    fun addRefundRequest(orderId: String, reason: String): Boolean {
        val order = orders[orderId] ?: return false
        refunds.add(Refund("RF" + (refunds.size + 1), order.userId, orderId, reason, order.goods.get("nowPrice")?.asString))
        return true
    }

    private fun refundJson(refund: Refund) = JsonObject().apply {
        addProperty("id", refund.id)
        addProperty("orderId", refund.orderId)
        addProperty("reason", refund.reason)
        addProperty("amount", refund.amount)
        addProperty("time", refund.time)
        addProperty("status", refund.status)
    }

    // ------------------------------------------------------------------------------------------
    // Queries

    private fun company(keyword: String?): JsonObject {
        val key = keyword?.trim()
        if (key.isNullOrEmpty()) return fail(1, "查询失败")
        val found = data.companies.map { it.asJsonObject }.find {
            val base = it.getAsJsonObject("base")
            base.get("companyName").asString == key || base.get("creditNo").asString.equals(key, ignoreCase = true)
        } ?: return fail(1, "查询失败")
        return ok(found.deepCopy())
    }

    private fun personalCredit(user: User, name: String?, idCard: String?, phone: String?): JsonObject {
        val person = data.persons.map { it.asJsonObject }.find {
            it.get("name").asString == name?.trim() &&
                it.get("idCard").asString.equals(idCard?.trim(), ignoreCase = true) &&
                it.get("phone").asString == phone?.trim()
        } ?: return fail(1, "未查询到相关人员信息")
        if (user.queryCredits > 0) user.queryCredits--
        val session = UUID.randomUUID().toString()
        sessions[session] = false
        return ok(JsonObject().apply {
            add("caseList", person.getAsJsonArray("cases").deepCopy())
            addProperty("session", session)
        })
    }

    private fun feedback(user: User, content: String?): JsonObject {
        if (content.isNullOrBlank()) return fail(1, "内容不能为空")
        if (content.length > 500) return fail(1, "最多500字")
        val item = Feedback(user.id, content, System.currentTimeMillis())
        feedbacks.add(item)
        return ok(JsonObject().apply {
            addProperty("id", "FB" + feedbacks.size)
            addProperty("time", item.time)
        })
    }

    @Synchronized
    fun feedbackContents(): List<String> = feedbacks.map { it.content }

    // ------------------------------------------------------------------------------------------

    private fun aes(mode: Int, text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return if (mode == Cipher.ENCRYPT_MODE) {
            Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
        } else {
            String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), Charsets.UTF_8)
        }
    }

    private fun ok(data: JsonElement?) = JsonObject().apply {
        addProperty("code", 0)
        addProperty("msg", "成功")
        add("data", data ?: JsonNull.INSTANCE)
    }

    private fun fail(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.bool(name: String): Boolean =
        get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    private fun JsonObject.int(name: String): Int? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asInt

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        private const val CODE_TOKEN_EXPIRED = 401
        private const val CODE_TOKEN_INVALID = 402
        private val PHONE = Regex("^1[3-9]\\d{9}$")
        private val USER_PATHS = setOf(
            "user/info", "user/logout", "user/cancel", "order/place", "order/cancel",
            "order/status", "refund/list", "company/full-info", "personal-credit/query",
            "personal-credit/session", "personal-credit/available-times", "feedback/submit",
        )
    }
}
