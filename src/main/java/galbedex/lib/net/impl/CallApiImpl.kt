/*
 * Wraps the server calls for a calling feature: reporting whether a user can take calls, dialing,
 * asking whether a number can be called, reporting refused, accepted, failed or ended calls,
 * managing call contacts, and reading call records and remaining call time. Each method builds a
 * request body (a HashMap, a map literal, a Contact, or null with an id appended to the path),
 * then hands its path, that body, a response class and a NetResponseCallback to the inherited i,
 * or to b for deletion. The callback's deliverData forwards isSuccessful, code, msg and any data
 * to the caller's listener. Its onError logs the exception and reports false, -1 and a fixed
 * message. Where afterResponse is overridden, the raw Retrofit response goes to onOriginResponse.
 * No fields are kept here, so calls do not depend on each other's order.
 */
package galbedex.lib.net.impl

import android.text.TextUtils

import com.github.commons.util.Logger

import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.CallRecordResp
import galbedex.lib.entity.Contact
import galbedex.lib.entity.ContactResp
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.entity.RemainingDurationResp
import galbedex.lib.entity.Resp
import galbedex.lib.net.CallApi
import galbedex.lib.net.callback.NetResponseCallback
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The constructor only passes api on to BaseApiImpl, so anything the calls share lives in the base
 * class.
 */
class CallApiImpl(api: ConfigStore) : BaseApiImpl(api), CallApi {

    override fun notifyIfCanCall(
        fromUserId: String,
        canCall: Boolean,
        reason: String?
    ) {
        val params = HashMap<String, Any>().apply {
            put("userId", fromUserId)
            put("canCall", canCall)
            // TextUtils.isEmpty is true for both null and "", so a reason of "" sends only userId
            // and canCall, and the reason key is left out.
            if (!TextUtils.isEmpty(reason)) {
                // The cast is needed because the map holds non-null Any while reason is String?;
                // the isEmpty check above means it is non-null here.
                put("reason", reason as Any)
            }
        }

        // There is no listener for this call, so the caller never learns the outcome; the server
        // msg or the exception is only logged.
        i(notifyIfCanCallPath(), params, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                Logger.d("MKMP-API", "通知是否可以通话结果：${data.msg}")
            }

            override fun onError(t: Throwable) {
                Logger.error("MKMP-API", "通知是否可以通话失败：$t")
            }
        })
    }

    override fun dial(
        phone: String,
        anonymous: Boolean,
        channelId: String,
        listener: RespCallback
    ) {
        val params = HashMap<String, Any>().apply {
            // The server expects the phone number under the key username.
            put("username", phone)
            put("anonymous", anonymous)
            put("channelId", channelId)
        }

        i(dialPath(), params, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                listener.onResponse(data.isSuccessful, data.code, data.msg)
            }

            override fun onError(e: Throwable) {
                // When the exception has no message, its class name is logged instead, so the log
                // entry is never blank.
                ErrorLogger.log(
                    ErrorLogBuilder.create(e, "t", "通话发起失败："),
                    e.message ?: e.javaClass.name,
                    "MKMP-API"
                )
                // A failure is reported to the listener in the same shape as a server reply:
                // false, code -1 and a fixed text meaning that placing the call failed.
                listener.onResponse(false, -1, "通话发起失败")
            }

            override fun afterResponse(response: Response<ResponseBody?>) {
                // Hands the raw Retrofit response to the listener so the caller can read
                // HTTP-level details that the parsed Resp lacks.
                listener.onOriginResponse(response)
            }
        })
    }

    override fun askIfCanCall(phone: String, listener: RespCallback) {
        // The phone number is appended directly to the string from askIfCanCallPath(), with no
        // separator or encoding added here, and no body is sent.
        i(askIfCanCallPath() + phone, null, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                listener.onResponse(data.isSuccessful, data.code, data.msg)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(
                    ErrorLogBuilder.create(e, "t", "询问是否可通话失败："),
                    e.message ?: e.javaClass.name,
                    "MKMP-API"
                )
                listener.onResponse(false, -1, "询问是否可通话失败")
            }

            override fun afterResponse(response: Response<ResponseBody?>) {
                listener.onOriginResponse(response)
            }
        })
    }

    /**
     * The listener is nullable here. With null, the ?. calls below skip it and the result is only
     * logged.
     */
    override fun notifyRefuseAnswerCall(
        targetUserId: String,
        channelId: String,
        listener: RespCallback?
    ) {
        val params = HashMap<String, Any>().apply {
            put("targetUserId", targetUserId)
            put("channelId", channelId)
        }

        // Unlike dial, this call does not override afterResponse, so the raw response is never
        // passed on to the listener.
        i(notifyRefuseAnswerCallPath(), params, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                Logger.d("MKMP-API", "通知拒接结果：${data.msg}")
                listener?.onResponse(data.isSuccessful, data.code, data.msg)
            }

            override fun onError(t: Throwable) {
                Logger.error("MKMP-API", "通知拒接失败：$t")
                listener?.onResponse(false, -1, "通知拒接失败")
            }
        })
    }

    override fun notifyAcceptAnswerCall(
        targetUserId: String,
        channelId: String,
        listener: RespCallback?
    ) {
        val params = HashMap<String, Any>().apply {
            put("targetUserId", targetUserId)
            put("channelId", channelId)
        }

        // Same body and callback shape as notifyRefuseAnswerCall; only the path and the log texts
        // differ.
        i(notifyAcceptAnswerCallPath(), params, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                Logger.d("MKMP-API", "通知接起电话结果：${data.msg}")
                listener?.onResponse(data.isSuccessful, data.code, data.msg)
            }

            override fun onError(t: Throwable) {
                Logger.error("MKMP-API", "通知接起电话失败：$t")
                listener?.onResponse(false, -1, "通知接起电话失败")
            }
        })
    }

    override fun notifyCallConnectFail(
        targetUserId: String,
        channelId: String,
        listener: RespCallback?
    ) {
        val params = HashMap<String, Any>().apply {
            put("targetUserId", targetUserId)
            put("channelId", channelId)
        }

        // Same shape as the refuse and accept notices, sent through notifyCallConnectFailPath().
        i(notifyCallConnectFailPath(), params, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                Logger.d("MKMP-API", "通知通话连接结果：${data.msg}")
                listener?.onResponse(data.isSuccessful, data.code, data.msg)
            }

            override fun onError(t: Throwable) {
                Logger.error("MKMP-API", "通知通话连接失败：$t")
                listener?.onResponse(false, -1, "通知通话连接失败")
            }
        })
    }

    override fun notifyCallEnd(channelId: String, duration: Int) {
        // The body is a read-only map literal instead of a HashMap. Like notifyIfCanCall, it
        // reports to no listener, so a failed end notice is only logged.
        i(notifyCallEndPath(), mapOf("channelId" to channelId, "duration" to duration), Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                Logger.d("MKMP-API", "通知结束结果：${data.msg}")
            }

            override fun onError(t: Throwable) {
                Logger.error("MKMP-API", "通知结束失败：$t")
            }
        })
    }

    override fun addCallContact(name: String, phone: String, listener: RespCallback) {
        // The Contact object itself is sent as the body, so its own fields decide the request
        // keys, not the map keys used elsewhere.
        val contact = Contact().apply {
            this.name = name
            this.phone = phone
        }

        i(addCallContactPath(), contact, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                listener.onResponse(data.isSuccessful, data.code, data.msg)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(
                    ErrorLogBuilder.create(e, "t", "添加联系人失败："),
                    e.message ?: e.javaClass.name,
                    "MKMP-API"
                )
                listener.onResponse(false, -1, "添加联系人失败")
            }

            override fun afterResponse(response: Response<ResponseBody?>) {
                listener.onOriginResponse(response)
            }
        })
    }

    override fun deleteCallContact(contactId: Int, listener: RespCallback) {
        // Deletion goes through b, not i. The Int id becomes text by string concatenation, so
        // contactId 42 appends "42" to deleteCallContactPath().
        b(deleteCallContactPath() + contactId, null, Resp::class.java, object : NetResponseCallback<Resp>(Resp::class.java) {
            override fun deliverData(data: Resp) {
                listener.onResponse(data.isSuccessful, data.code, data.msg)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(
                    ErrorLogBuilder.create(e, "t", "删除联系人失败："),
                    e.message ?: e.javaClass.name,
                    "MKMP-API"
                )
                listener.onResponse(false, -1, "删除联系人失败")
            }

            override fun afterResponse(response: Response<ResponseBody?>) {
                listener.onOriginResponse(response)
            }
        })
    }

    override fun getCallContactList(listener: RespDataCallback<List<Contact>>) {
        i(getCallContactListPath(), null, ContactResp::class.java, object : NetResponseCallback<ContactResp>(ContactResp::class.java) {
            override fun deliverData(data: ContactResp) {
                // data.data goes to the listener as it is, so a successful reply can still carry a
                // null list.
                listener.onResponse(data.isSuccessful, data.code, data.msg, data.data)
            }

            override fun onError(e: Throwable) {
                ErrorLogger.log(
                    ErrorLogBuilder.create(e, "t", "获取联系人列表失败："),
                    e.message ?: e.javaClass.name,
                    "MKMP-API"
                )
                // On failure the data argument is null, so callers must handle null whatever the
                // success flag says.
                listener.onResponse(false, -1, "获取联系人列表失败", null)
            }

            override fun afterResponse(response: Response<ResponseBody?>) {
                listener.onOriginResponse(response)
            }
        })
    }

    override fun getCallRecords(
        page: Int,
        size: Int,
        listener: RespDataCallback<MyPage<CallRecord>>
    ) {
        val params = HashMap<String, Any>().apply {
            // page and size are sent as given; nothing here checks them for zero or negative
            // values.
            put("page", page)
            put("size", size)
        }

        i(getCallRecordsPath(), params, CallRecordResp::class.java,
            object : NetResponseCallback<CallRecordResp>(CallRecordResp::class.java) {
                override fun deliverData(data: CallRecordResp) {
                    // The listener gets the server's MyPage<CallRecord> without any change.
                    listener.onResponse(data.isSuccessful, data.code, data.msg, data.data)
                }

                override fun onError(e: Throwable) {
                    ErrorLogger.log(
                        ErrorLogBuilder.create(e, "t", "查询通话记录失败："),
                        e.message ?: e.javaClass.name,
                        "MKMP-API"
                    )
                    listener.onResponse(false, -1, "查询通话记录失败", null)
                }

                override fun afterResponse(response: Response<ResponseBody?>) {
                    listener.onOriginResponse(response)
                }
            })
    }

    override fun getCallRemainingDuration(listener: RespDataCallback<RemainingDuration>) {
        i(getCallRemainingDurationPath(), null, RemainingDurationResp::class.java,
            object : NetResponseCallback<RemainingDurationResp>(RemainingDurationResp::class.java) {
                override fun deliverData(data: RemainingDurationResp) {
                    // Same pattern as the other data queries: the parsed RemainingDuration,
                    // possibly null, goes to the listener.
                    listener.onResponse(data.isSuccessful, data.code, data.msg, data.data)
                }

                override fun onError(e: Throwable) {
                    ErrorLogger.log(
                        ErrorLogBuilder.create(e, "t", "查询剩余通话时长失败："),
                        e.message ?: e.javaClass.name,
                        "MKMP-API"
                    )
                    // A failure gives the listener false, -1, a fixed message meaning the
                    // remaining-time query failed, and null data.
                    listener.onResponse(false, -1, "查询剩余通话时长失败", null)
                }

                override fun afterResponse(response: Response<ResponseBody?>) {
                    listener.onOriginResponse(response)
                }
            })
    }
}
