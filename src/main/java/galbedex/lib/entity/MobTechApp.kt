/*
 * An appKey and appSecret pair, carried in AppConfig.mobTechApp.
 */
package galbedex.lib.entity

class MobTechApp {
    var appKey: String? = null
    var appSecret: String? = null
}
