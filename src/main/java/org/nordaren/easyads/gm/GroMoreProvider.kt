package org.nordaren.easyads.gm

import android.app.Application
import org.nordaren.easyads.AdConfig
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.NormalAdApp
import org.nordaren.easyads.normal.NormalAdAdapter
import org.nordaren.easyads.normal.NormalAdProvider
import org.nordaren.easyads.normal.csj.PangleAdProvider

/**
 * Provider of the GroMore request type. GroMore is Pangle's mediation, so its media app is served through the
 * Pangle adapter with the GroMore codes.
 */
internal class GroMoreProvider : NormalAdProvider() {

    override fun createAdapters(
        application: Application,
        adConfig: AdConfig,
        adsData: EasyAdsData
    ): List<NormalAdAdapter> {
        val media = adsData.media ?: return emptyList()
        val app = NormalAdApp(
            "pangle",
            media.appId,
            media.codeList.map { NormalAdApp.Code(it.id, it.type, it.enabled) }
        )
        return listOf(PangleAdProvider(application, adConfig, app))
    }
}
