// Stand-in for MobTech's SMS verification SDK (cn.smssdk): the handler SMSSDK reports to.
package cn.smssdk

open class EventHandler {
    open fun afterEvent(event: Int, result: Int, data: Any?) {
    }
}
