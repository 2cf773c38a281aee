/*
 * Settings nested in AppInfo.recommendAppConfig: the apps list, display and interaction flags, a
 * loop duration and a ratio string.
 */
package galbedex.lib.entity

class RecommendAppConfig {
    var display: Boolean? = null
    var apps: List<RecommendApp>? = null
    var clickable: Boolean? = null
    var closeable: Boolean? = null
    var single: Boolean? = null
    var loopDuration: Int? = null
    var dimensionRatio: String? = null
}
