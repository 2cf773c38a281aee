/*
 * Hands a callback a device id, calling it before the method returns; the id is read from MMKV, or
 * created once and saved there.
 */
package galbedex.lib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import galbedex.lib.MKMP
import java.util.UUID

object SysInfoUtil {
    private const val KEY_DEV_UNIQUE_ID = "mkmp_dev_unique_id"

    /**
     * 设备唯一标识：ANDROID_ID，取不到时使用本地保存的随机ID
     */
    @SuppressLint("HardwareIds")
    fun getDevUniqueId(context: Context, callback: (String?) -> Unit) {
        val mmkv = MKMP.instance.getMMKV()
        // A stored id wins, so ANDROID_ID is read only on the first call or after the key is
        // cleared.
        var id = mmkv.decodeString(KEY_DEV_UNIQUE_ID)
        if (id.isNullOrEmpty()) {
            id = try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Throwable) {
                null
            }
            if (id.isNullOrEmpty()) {
                // Falls back to a 32-character hex UUID when ANDROID_ID is null, empty or throws.
                id = UUID.randomUUID().toString().replace("-", "")
            }
            mmkv.encode(KEY_DEV_UNIQUE_ID, id)
        }
        callback(id)
    }
}
