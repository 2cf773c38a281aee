/*
 * Supplies update info from the current app info, preferring latestPgyerVerInfo over
 * latestVerInfo, else null.
 */
package cn.meltavik.creditquery.ui.splash

import galbedex.lib.entity.UpdateInfo
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.utils.AppUtils

class VersionInfoProvider : UpdateInfoProvider {
    override fun getUpdateInfo(): UpdateInfo? {
        return AppUtils.appInfo?.latestPgyerVerInfo ?: AppUtils.appInfo?.latestVerInfo
    }
}
