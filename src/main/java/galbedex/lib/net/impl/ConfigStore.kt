/*
 * Reads the server base URL, the AES key and IV, and the default for request encryption from app
 * resources once, at construction; only requestEncryption can change afterwards.
 */
package galbedex.lib.net.impl

import android.content.Context
import galbedex.lib.R

/**
 * 服务器地址及加密配置，读取自App的资源配置
 */
class ConfigStore(context: Context) {
    val baseUrl: String = context.getString(R.string.mkmp_base_url)
    val key: String = context.getString(R.string.mkmp_aes_key)
    val iv: String = context.getString(R.string.mkmp_aes_iv)

    /**
     * 请求是否加密，获取到App信息后由服务器决定
     */
    @Volatile
    var requestEncryption: Boolean = context.resources.getBoolean(R.bool.mkmp_request_encryption)
}
