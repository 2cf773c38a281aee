/*
 * Nullable version number plus prompt and force flags, held in AppInfo.verOnMarket.
 */
package galbedex.lib.entity

class VersionOnMarket {
    var version: Int? = null
    var prompt: Boolean? = null
    var forceUpdate: Boolean? = null
}
