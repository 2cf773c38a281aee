/*
 * Declares a request for the recommended-app configuration, whose result arrives through the
 * callback rather than a return value.
 */
package galbedex.lib.net

import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.net.callback.RespDataCallback

interface AppConfigApi {
    fun getRecommendApps(callback: RespDataCallback<RecommendAppConfig>)
}
