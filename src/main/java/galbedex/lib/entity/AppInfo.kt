/*
 * Holds the app information that the AppRequestService.getAppInfo callback receives, grouped into
 * nested objects. UpdateInfo is reused for both latestVerInfo and latestPgyerVerInfo, and
 * openPlatformApps pairs each platform name with its appKey. Every field is nullable, so a key the
 * server leaves out stays null.
 */
package galbedex.lib.entity

/**
 * App信息，服务器加密下发
 */
class AppInfo {
    var requestEncryption: Boolean? = null
    var agreementUrl: String? = null
    var policyUrl: String? = null
    var policyDialogContent: String? = null
    var openPlatformApps: List<OpenPlatformApp>? = null
    var latestVerInfo: UpdateInfo? = null
    var latestPgyerVerInfo: UpdateInfo? = null
    var verOnMarket: VersionOnMarket? = null
    var customSplashAd: CustomSplashAd? = null
    var recommendAppConfig: RecommendAppConfig? = null
    var supportMaps: List<String>? = null

    class OpenPlatformApp {
        var platform: String? = null
        var appKey: String? = null
    }

    class CustomSplashAd {
        var url: String? = null
        var isVideo: Boolean? = null
        var pkgName: String? = null
        var channels: String? = null
        var detailUrl: String? = null
    }
}
