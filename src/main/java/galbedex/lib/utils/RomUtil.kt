/*
 * Identifies the device vendor by a substring match on the lowercased Build.MANUFACTURER or
 * Build.BRAND. It identifies MIUI or EMUI by whether a system property is non-empty.
 */
package galbedex.lib.utils

import android.annotation.SuppressLint
import android.os.Build

/**
 * 判断手机厂商及系统
 */
object RomUtil {
    private fun brandIs(vararg names: String): Boolean {
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
        val brand = Build.BRAND?.lowercase() ?: ""
        // One matching name is enough, and a match in either field counts, so a brand containing
        // redmi makes isXiaomi true whatever the manufacturer says.
        return names.any { manufacturer.contains(it) || brand.contains(it) }
    }

    @SuppressLint("PrivateApi")
    private fun getProp(name: String): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            // Reads SystemProperties.get by reflection; any failure or non-string result becomes
            // an empty string, which the is* checks treat as absent.
            clazz.getMethod("get", String::class.java).invoke(null, name) as? String ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    fun isLenovo(): Boolean = brandIs("lenovo")

    fun isMotorola(): Boolean = brandIs("motorola")

    fun isHonor(): Boolean = brandIs("honor")

    fun isMiui(): Boolean = getProp("ro.miui.ui.version.name").isNotEmpty()

    fun isXiaomi(): Boolean = brandIs("xiaomi", "redmi")

    fun isBlackShark(): Boolean = brandIs("blackshark")

    fun isVivo(): Boolean = brandIs("vivo")

    fun isOnePlus(): Boolean = brandIs("oneplus")

    fun isOppo(): Boolean = brandIs("oppo", "realme")

    fun isEmui(): Boolean = getProp("ro.build.version.emui").isNotEmpty()

    fun isHuawei(): Boolean = brandIs("huawei")

    fun isSamsung(): Boolean = brandIs("samsung")
}
