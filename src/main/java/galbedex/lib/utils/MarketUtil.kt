/*
 * Picks an app-store package for the device and opens the store's detail page for a package,
 * falling back to a web URL when no store can be used. getMarketPackageName maps the ROM brand to
 * a store, or else scans a fixed list for an installed one. The one-argument navigateToAppMarket
 * uses it directly. The other limits choices to stores named in publishedMarkets and checks that
 * the chosen store is installed. Both turn every failure into a throw, so one catch block handles
 * the web fallback.
 */
package galbedex.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri


import com.github.commons.util.AppUtils

import java.util.TreeSet

import galbedex.lib.net.impl.ErrorLogger

/**
 * 市场相关
 */
object MarketUtil {
    /**
     * 市场包名
     */
    fun getMarketPackageName(context: Context) = when {
        // Branches are tested top to bottom, so a device matching several brand checks gets the
        // first match. A brand match returns its listed name without checking that the store is
        // installed; only the else branch's null reaches the scan below.
        RomUtil.isLenovo() || RomUtil.isMotorola() -> "com.lenovo.leos.appstore"
        RomUtil.isHonor() && !isHarmonyOS() -> "com.hihonor.appmarket"
        RomUtil.isMiui() || RomUtil.isXiaomi() || RomUtil.isBlackShark() -> ""
        RomUtil.isVivo() -> ""
        isRealMe(context) -> "com.heytap.market"
        RomUtil.isOnePlus() -> "com.oneplus.market"
        RomUtil.isOppo() -> "com.oppo.market"
        RomUtil.isEmui() || RomUtil.isHuawei() -> ""
        RomUtil.isSamsung() -> "com.sec.android.app.samsungapps"
        else -> null
    } ?: run {
        //定义一些常用市场包名
        for (p in arrayOf(
            /**通用*/
            "com.hihonor.appmarket",
            "",
            "",
            "",
            "com.oppo.market",
            "com.sec.android.app.samsungapps",  "com.tencent.android.qqdownloader",
            /**其他*/
            "com.baidu.appsearch",
            "",
            "com.pp.assistant",
            "com.wandoujia.phoenix2",
            "com.lenovo.leos.appstore"
        )) {
            // Candidates are tried in array order and the first installed one wins; if none is
            // installed, the method returns null.
            if (AppUtils.isAppInstalled(context, p)) {
                return@run p
            }
        }
        return@run null
    }

    /**
     * 是否鸿蒙系统
     */
    fun isHarmonyOS(): Boolean {
        // Reads the OS brand by reflection and compares it with "harmony", ignoring case. A
        // missing class or method, or any other Throwable, gives false; a null brand also compares
        // unequal.
        return try {
            val buildExClass = Class.forName("")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "harmony".equals(osBrand?.toString(), ignoreCase = true)
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * 是否 ROM 集成版
     */
    private fun isRealMe(context: Context): Boolean {
        // True only when that store package is installed as a system app, so a store the user
        // installed later does not count.
        return isSysApp(context, "com.heytap.market")
    }

    /**
     * 是否系统应用，不是返回false
     */
    fun isSysApp(context: Context, packageName: String): Boolean {
        return try {
            // FLAG_SYSTEM is a bit in ApplicationInfo.flags, so it is masked and compared with
            // zero; a package that is not installed raises NameNotFoundException and yields false.
            val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS) ?: return false
            info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 跳转到应用市场详情
     */
    fun navigateToAppMarket(activity: Activity, failureUrl: String? = null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val marketPackageName = getMarketPackageName(activity)
            intent.data = Uri.parse("market://details?id=" + activity.packageName)

            // A null store becomes a throw so it shares the catch path with a failed
            // startActivity; the store is not checked for being installed here, so a missing
            // target shows up as an exception from startActivity.
            if (null == marketPackageName) {
                //如果未获取到应用市场，则抛异常定位到web源
                throw Throwable("未找到合适应用市场")
            } else {
                intent.setPackage(marketPackageName)
                activity.startActivity(intent)
            }
        } catch (_: Throwable) {
            /**
             * 如果未跳转到应用市场指定位置，则跳指定 Web 源下载
             */
            try {
                // The web fallback runs only for a non-empty URL; any error opening it is
                // swallowed unlogged, so the method never throws to its caller.
                if (!failureUrl.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(failureUrl)
                    activity.startActivity(intent)
                }
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * 跳转到应用市场详情
     */
    fun navigateToAppMarket(context: Context, packageName: String?, publishedMarkets: String, failureUrl: String?) {
        try {
            //无包名则跳出
            if (packageName.isNullOrEmpty() || publishedMarkets.isEmpty()) {
                throw Exception("包名或上架应用市场为空")
            }
            val intent = Intent(Intent.ACTION_VIEW)
            val marketPackageName = when {
                // Each brand branch also needs publishedMarkets to mention that store as a
                // substring, so on a matching device an app not listed there drops through to the
                // set below.
                RomUtil.isHonor() && !isHarmonyOS()
                        && (publishedMarkets.contains("honor") || publishedMarkets.contains("")) -> "com.hihonor.appmarket"

                (RomUtil.isEmui() || RomUtil.isHuawei()) && (publishedMarkets.contains("")) -> ""

                (RomUtil.isMiui() || RomUtil.isXiaomi() || RomUtil.isBlackShark())
                        && (publishedMarkets.contains("")) -> ""

                RomUtil.isVivo() && (publishedMarkets.contains("vivo")) -> ""

                isRealMe(context) && (publishedMarkets.contains("oppo")) -> "com.heytap.market"

                RomUtil.isOnePlus() && (publishedMarkets.contains("oppo")) -> "com.oneplus.market"

                RomUtil.isOppo() && (publishedMarkets.contains("oppo")) -> "com.oppo.market"

                (RomUtil.isLenovo() || RomUtil.isMotorola()) && (publishedMarkets.contains("lenovo")) -> "com.lenovo.leos.appstore"

                RomUtil.isSamsung() && (publishedMarkets.contains("tencent") || publishedMarkets.contains("samsung")) -> "com.sec.android.app.samsungapps"

                else -> null
            } ?: run {
                // TreeSet removes duplicates added by several markers and iterates in alphabetical
                // order, not insertion order; find then returns the first installed entry or null.
                // Example: "tencent" adds com.tencent.android.qqdownloader and then
                // com.sec.android.app.samsungapps, but the Samsung store is tried first because
                // "sec" sorts before "tencent".
                val trees = TreeSet<String>()
                if (publishedMarkets.contains("")) {
                    trees.add("")
                    trees.add("com.hihonor.appmarket")
                }
                if (publishedMarkets.contains("honor")) trees.add("com.hihonor.appmarket")
                if (publishedMarkets.contains("")) trees.add("")
                if (publishedMarkets.contains("vivo")) trees.add("")
                if (publishedMarkets.contains("oppo")) {
                    trees.add("com.oppo.market")
                    trees.add("com.heytap.market")
                    trees.add("com.oneplus.market")
                }
                if (publishedMarkets.contains("samsung")) trees.add("com.sec.android.app.samsungapps")
                if (publishedMarkets.contains("tencent")) {
                    trees.add("com.tencent.android.qqdownloader")
                    trees.add("com.sec.android.app.samsungapps")
                }
                if (publishedMarkets.contains("baidu")) trees.add("com.baidu.appsearch")
                if (publishedMarkets.contains("wandoujia")) trees.add("com.wandoujia.phoenix2")
                if (publishedMarkets.contains("pp")) trees.add("com.pp.assistant")
                if (publishedMarkets.contains("lenovo")) trees.add("com.lenovo.leos.appstore")
                if (publishedMarkets.contains("")) trees.add("")
                trees.find { AppUtils.isAppInstalled(context, it) }
            }

            intent.data = Uri.parse("market://details?id=" + packageName)
            // A brand-chosen store was never checked for installation, so this check covers it
            // too; a null or uninstalled store throws into the catch.
            if (null != marketPackageName && AppUtils.isAppInstalled(context, marketPackageName)) {
                intent.setPackage(marketPackageName)
                context.startActivity(intent)
            } else {
                throw Throwable("未找到合适应用市场")
            }
        } catch (e: Throwable) {
            // Logs the message, or the class name when the message is null, before trying the web
            // fallback.
            ErrorLogger.append(StringBuilder(""), e.message ?: e.javaClass.name, "MarketUtil")
            /**
             * 如果未跳转到应用市场指定位置，则跳指定 Web 源下载
             */
            try {
                if (!failureUrl.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(failureUrl)
                    context.startActivity(intent)
                }
            } catch (e: Throwable) {
                // Failures of the fallback are logged as well, and nothing propagates to the
                // caller.
                ErrorLogger.append(StringBuilder(""), e.message ?: e.javaClass.name, "MarketUtil")
            }
        }
    }
}
