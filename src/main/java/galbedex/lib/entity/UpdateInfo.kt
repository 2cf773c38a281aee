/*
 * Version record read by AppUpdateHelper: versionCode decides hasNew, names the APK file and keys
 * the prompt time, and downloadUrl is the fallback download address.
 */
package galbedex.lib.entity

class UpdateInfo {
    var versionCode: Int? = null
    var versionName: String? = null
    var fileSize: Long? = null
    var publishTime: Long? = null
    var newFeature: String? = null
    var force: Boolean? = null
    var downloadUrl: String? = null
    var source: String? = null
    var pgyerWebUrl: String? = null
    var pgyerWebCanRunJsKeywords: String? = null
    var pgyerWebDownUrlKeywords: String? = null
    var pgyerWebInstallJs: String? = null
}
