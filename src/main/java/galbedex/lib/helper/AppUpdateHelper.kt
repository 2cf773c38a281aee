/*
 * Compares the provider's UpdateInfo with the running app's version code, downloads the APK into
 * an update directory and opens it with an ACTION_VIEW install intent. download starts a call on
 * the shared OkHttp client, whose callbacks run on a background thread. Each result goes through
 * post, which moves to the main thread and drops results from any call that is no longer the
 * current one. The call and callback fields are the shared state: download replaces both,
 * cancelDownload clears the call, and a final success or failure clears it too.
 */
package galbedex.lib.helper

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.github.commons.util.Logger
import galbedex.lib.MKMP
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.ui.update.UpdatePromptStore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * APP更新：判断新版本，下载安装包并交给系统安装
 */
class AppUpdateHelper(private val activity: AppCompatActivity, val provider: UpdateInfoProvider) {
    private val handler = Handler(Looper.getMainLooper())
    private var call: Call? = null
    private var callback: DownloadCallback? = null

    interface DownloadCallback {
        fun onStart()

        fun onCancel()

        fun onFail(msg: String)

        fun onProgress(progress: Int)
    }

    /**
     * 下次提示更新的时间，按版本号存于UpdatePromptStore
     */
    var promptNextTime: Long
        get() = UpdatePromptStore.getPromptTime(provider.updateInfo?.versionCode ?: 0)
        set(value) = UpdatePromptStore.setPromptTime(provider.updateInfo?.versionCode ?: 0, value)

    /**
     * 是否有比当前App更新的版本
     */
    fun hasNew(): Boolean {
        val versionCode = provider.updateInfo?.versionCode ?: return false
        // Reports an update only when the server's code is strictly greater: with 12 on the server
        // and 12 installed, the result is false.
        return versionCode > MKMP.instance.provider.versionCode()
    }

    private fun apkFile(): File {
        val dir = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "update")
        // Named by package and target version, so for example a.b with versionCode 12 gives
        // update/a.b_12.apk and an APK for another version is not reused. Without UpdateInfo, the
        // name ends in _null.apk.
        return File(dir, "${activity.packageName}_${provider.updateInfo?.versionCode}.apk")
    }

    /**
     * 新版本安装包是否已下载完成
     */
    fun apkExists(): Boolean = apkFile().exists()

    /**
     * 下载安装包，完成后打开安装界面；url为空时使用版本信息中的下载地址，已下载过则直接安装
     */
    fun download(url: String?, callback: DownloadCallback) {
        // Cancels and forgets any earlier download first, so that call's late callbacks fail the
        // identity check in post.
        call?.cancel()
        call = null
        this.callback = callback
        val file = apkFile()
        // An APK that is already complete skips the network: onStart, onProgress(100) and install
        // run at once on the caller's thread, and call stays null.
        if (file.exists()) {
            callback.onStart()
            callback.onProgress(100)
            install(file)
            return
        }
        val request = try {
            // When url is null and there is no downloadUrl, the empty string reaches OkHttp, which
            // rejects it with IllegalArgumentException, as it does any malformed address.
            Request.Builder().url(url ?: provider.updateInfo?.downloadUrl ?: "").build()
        } catch (e: IllegalArgumentException) {
            callback.onFail("下载地址无效")
            return
        }
        val newCall = client.newCall(request)
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e(TAG, "下载失败：${e.message}")
                post(call, true) { it.onFail("下载失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        onFailure(call, IOException("HTTP ${response.code}"))
                        return
                    }
                    post(call, false) { it.onStart() }
                    val body = response.body!!
                    val total = body.contentLength()
                    // Writing to a .tmp sibling and renaming it at the end means apkFile exists
                    // only once the download is complete, and both apkExists and the early return
                    // in download rely on that.
                    val tmp = File(file.parentFile, file.name + ".tmp")
                    try {
                        file.parentFile?.mkdirs()
                        var read = 0L
                        var lastProgress = -1
                        body.byteStream().use { input ->
                            tmp.outputStream().use { output ->
                                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                var n = input.read(buffer)
                                while (n >= 0) {
                                    output.write(buffer, 0, n)
                                    read += n
                                    // Percent of the known length: 1,500,000 of 3,000,000 bytes
                                    // gives 50. When contentLength is -1 (unknown), progress stays
                                    // 0 until the final onProgress(100), and posting only on
                                    // change caps progress messages at 101.
                                    val progress = if (total > 0) (read * 100 / total).toInt() else 0
                                    if (progress != lastProgress) {
                                        lastProgress = progress
                                        post(call, false) { cb -> cb.onProgress(progress) }
                                    }
                                    n = input.read(buffer)
                                }
                            }
                        }
                        if (!tmp.renameTo(file)) throw IOException("保存安装包失败")
                    } catch (e: IOException) {
                        tmp.delete()
                        onFailure(call, e)
                        return
                    }
                    post(call, true) {
                        it.onProgress(100)
                        install(file)
                    }
                }
            }
        })
    }

    // 回调在主线程，只回调当前未取消的下载
    private fun post(call: Call, last: Boolean, action: (DownloadCallback) -> Unit) {
        handler.post {
            val cb = callback
            // Identity ties the event to the exact call it came from, and the check runs when the
            // message executes, so a cancel or a newer download issued after posting still
            // suppresses it.
            if (call === this.call && cb != null) {
                if (last) this.call = null
                action(cb)
            }
        }
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
        val c = call ?: return
        // Cleared before cancel, so the onFailure that OkHttp raises for the cancelled call is
        // dropped by post.
        call = null
        c.cancel()
        // Captured now, so onCancel reaches the cancelled download's callback even if download is
        // called again before the post runs.
        val cb = callback
        handler.post { cb?.onCancel() }
    }

    private fun install(file: File) {
        // getUriForFile needs a FileProvider declared with this authority whose paths cover the
        // update directory; otherwise it throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }

    companion object {
        private const val TAG = "AppUpdateHelper"
        private val client = OkHttpClient()
    }
}
