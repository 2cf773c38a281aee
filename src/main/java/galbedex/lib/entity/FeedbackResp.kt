/*
 * Response of feedback/submit, whose data carries an id and a time.
 */
package galbedex.lib.entity

class FeedbackResp : DataResp<FeedbackResp.Data>() {
    class Data {
        var id: String? = null
        var time: Long? = null
    }
}
