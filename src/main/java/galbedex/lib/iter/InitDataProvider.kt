/*
 * Supplies the values that AppRequestService puts in the headers of each request, plus hasSim for
 * getAppInfo, where a null hasSim is left out of the body.
 */
package galbedex.lib.iter

import com.tencent.mmkv.MMKV
import org.nordaren.easyads.AdHostInfo

/**
 * App提供给MKMP的初始化数据
 */
interface InitDataProvider {
    fun buildVersion(): String

    fun versionName(): String

    fun versionCode(): Int

    fun channel(): String

    fun hasSim(): Boolean?

    fun mmkv(): MMKV

    /**
     * 是否需要服务器提供IP所在城市
     */
    fun needServerProvideIpGeo(): Boolean

    /**
     * App提供的广告配置
     */
    fun adConfig(): AdHostInfo
}
