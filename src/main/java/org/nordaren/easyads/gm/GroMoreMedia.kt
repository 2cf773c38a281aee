package org.nordaren.easyads.gm

import org.nordaren.easyads.bean.GroMoreADN
import org.nordaren.easyads.bean.GroMoreCode

/**
 * The app as GroMore knows it. EasyAdsData.Builder fills the two lists when it builds.
 */
class GroMoreMedia(
    val appId: String,
    val isTestMode: Boolean
) {
    val adnList: MutableList<GroMoreADN> = arrayListOf()
    val codeList: MutableList<GroMoreCode> = arrayListOf()
}
