/*
 * Shows an app update prompt and runs the download, either straight through the update helper or,
 * for a web-hosted source, by loading a download page in an embedded WebView and scripting it
 * until the page starts a file download. On that web path, page-finish and progress events inject
 * a script that sends the page HTML back through the JavaScript bridge. That HTML is checked
 * against keywords, which schedules either the configured scripts or page reloads on the
 * main-looper handler. The download listener passes the captured URL to the helper. The helper's
 * callbacks clear every pending handler task and close or route the dialog, and a timeout task
 * ends the web attempt with a manual download page.
 */
package galbedex.lib.ui.update

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.github.commons.base.entity.AbstractTimer
import com.github.commons.util.DateUtils
import com.github.commons.util.FileUtils
import com.github.commons.util.Logger
import com.github.commons.util.UiUtils
import com.github.commons.util.ToastUtils
import com.github.widget.dialog.BaseDialog

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import galbedex.lib.MKMP
import galbedex.lib.databinding.BasemoduleAppUpdateDialogBinding
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.net.impl.ErrorLogger

/**
 * APP更新
 **/
class AppUpdateDialog(
    activity: AppCompatActivity,
    private val helper: AppUpdateHelper,
    callback: AppUpdateCallback,
    private val timeoutMillis: Long = 60 * 1000L,
    private val binding: BasemoduleAppUpdateDialogBinding = BasemoduleAppUpdateDialogBinding.inflate(activity.layoutInflater),
) : BaseDialog<AppUpdateDialog>(activity, binding.root, 0) {

    /**
     * May be null; show() then skips the dialog, and all view setup in init runs only when it is
     * present.
     */
    private val info = helper.provider.updateInfo
    /**
     * Nullable so each exit path can drop it after routing once.
     */
    private var callback: AppUpdateCallback? = callback
    private val handler = Handler(Looper.getMainLooper())
    private val manualDialog = ManualDownPgyerAppDialog(activity)
    /**
     * Assigned in init only when info is non-null, which is also the only case in which the
     * buttons and WebView that use it are wired.
     */
    private var downloadCallback: AppUpdateHelper.DownloadCallback? = null
    /**
     * Once set, page content from the bridge and URLs from the download listener are ignored.
     */
    private var timedOut = false // 是否下载超时

    private val timeoutRunnable = Runnable {
        onTimedOut() // 下载超时
    }

    private fun onTimedOut() { //下载超时来到这个方法
        timedOut = true
        // Only a web-sourced update with a page URL gets the manual-download page; every other
        // case ends with the timeout toast and routing.
        if (info?.source == "pgyer_web") { // 蒲公英网页源才显示手动下载弹窗
            val url = info?.pgyerWebUrl
            if (!url.isNullOrBlank()) {
                showManualDownload(info)
                return
            }
        }
        onDownloadTimeout() // 这里是下载超时
    }

    private val progressRunnable = Runnable {
        onProgressComplete() // 进度完成来到这个地方
    }

    /**
     * Fallback for when onPageFinished has not marked the page loaded: it records the current URL
     * and injects the same extraction script.
     */
    private fun onProgressComplete() {
        if (!pageLoaded) { // onPageFinished 未处理时补充提取页面内容
            pageUrl = binding.webView.url ?: ""
            Logger.d(TAG, "onProgressChanged, progress = 100，url = $pageUrl")
            // Shares the 500 ms window with onPageFinished so one page load does not send its HTML
            // twice: if onPageFinished injected at time t, a call at t+300 skips injection.
            if (System.currentTimeMillis() - lastPageTime > 500) {
                binding.webView.loadUrl("javascript:window.${JS_INTERFACE_NAME}.onPageContent(document.body.innerHTML);")
            }
            lastPageTime = System.currentTimeMillis()
            pageLoaded = true
        }
    }

    /**
     * Fakes progress while the page is being scripted: each tick adds 1 up to 99, so the bar never
     * shows completion before real progress arrives; it stops itself once the dialog is dismissed.
     */
    class ProgressTicker(private val dialog: AppUpdateDialog) : AbstractTimer(true) {
        var progress: Int = 0

        override fun onTick() {
            if (!dialog.isShowing) return stop() // 弹窗已关闭
            if (progress < 99) {
                progress++
                dialog.binding.progressBar.progress = progress
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true // 启用 JavaScript
        binding.webView.settings.allowFileAccess = false // 不允许访问文件
        binding.webView.settings.allowFileAccessFromFileURLs = false // 不允许从文件 URL 访问其他文件
        binding.webView.settings.allowUniversalAccessFromFileURLs = false // 不允许从文件 URL 访问所有源
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.useWideViewPort = true//将图片调整到适合webview的大小
        binding.webView.settings.domStorageEnabled = true // 开启DOM缓存
        binding.webView.settings.loadWithOverviewMode = true//缩小至不带滚动条页面显示
        binding.webView.settings.builtInZoomControls = true //显示缩放按钮
        binding.webView.settings.displayZoomControls = false //隐去缩放按钮
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true // 允许 JavaScript 打开窗口
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.setSupportMultipleWindows(true)
        // Exposes JsContentBridge to page scripts as window.contentProvider, the name the injected
        // javascript: URLs call.
        binding.webView.addJavascriptInterface(
            JsContentBridge(),
            JS_INTERFACE_NAME
        )

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageLoaded = true
                pageUrl = url ?: ""
                Logger.d(TAG, "onPageFinished url = $url")
                if (System.currentTimeMillis() - lastPageTime > 500) {
                    view?.loadUrl("javascript:window.${JS_INTERFACE_NAME}.onPageContent(document.body.innerHTML);")
                }
                lastPageTime = System.currentTimeMillis()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Cleared on every navigation so the progress fallback knows this page has not
                // been handled yet.
                pageLoaded = false
            }

            // Loads followed links in this same WebView, keeping the scripted flow inside the
            // dialog.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url ?: "")
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request?.url.toString())
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Each progress-100 event cancels and reposts the fallback, so it runs only 2
                // seconds after the last such event.
                if (newProgress >= 100) {
                    handler.removeCallbacks(progressRunnable)
                    handler.postDelayed(progressRunnable, 2000)
                }
            }
        }
        // Any file download the page starts, from a script or a redirect, arrives here.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    /**
     * reloadCount caps reloads at 10 for the dialog's whole life and is never reset; scriptIndex
     * points at the next script and returns to 0 on each reload.
     */
    private var reloadCount = 0
    private var scriptIndex = 0
    private var scripts: List<String>? = null
    /**
     * Set by the first captured download URL; it stops further reloads, scripts and downloads.
     */
    private var downloadTriggered = false

    /**
     * lastPageTime and pageLoaded coordinate onPageFinished with the progress fallback so each
     * page is extracted once.
     */
    private var lastPageTime: Long = 0
    private var pageLoaded = false
    private var pageUrl = ""

    /**
     * 注册给js使用的方法onPageContent
     */
    inner class JsContentBridge {
        /**
         * The WebView calls this on its JavaScript bridge thread, not the main thread, so
         * follow-up work goes through the main-looper handler. New content cancels a pending
         * reload or check, which is what stops a finished reload's own 5-second repeat.
         */
        @android.webkit.JavascriptInterface
        fun onPageContent(html: String?) {
            handler.removeCallbacks(reloadRunnable)
            handler.removeCallbacks(checkRunnable)
            if (html.isNullOrBlank() || timedOut) {
                ErrorLogger.append(
                    StringBuilder("js接口onPageContent，"),
                    if (timedOut) "下载任务已超时，不再处理" else "提取的网页内容为空",
                    TAG
                )
                return
            }
            pageContent = html
            // The check runs 5 seconds after the latest content; newer content arriving first
            // cancels it above.
            handler.postDelayed(checkRunnable, 5000)
        }
    }

    private val checkRunnable = Runnable {
        checkPageContent() // 判断当前的页面是否包含蒲公英相关信息 执行js 执行步骤的数据
    }
    private var pageContent = ""

    private fun checkPageContent() {
        // Keywords present: on a download URL it reloads in 5 seconds, otherwise it starts scripts
        // in 1 second. No keywords and not a download URL: reload in 1 second.
        if (pageContent.contains(info!!.pgyerWebCanRunJsKeywords!!)) {
            Logger.d(TAG, "页内容包含脚本关键字")
            if (isDownloadUrl(pageUrl)) { // 当前地址包含下载地址，等待5s，执行重新加载页面
                handler.postDelayed(reloadRunnable, 5000)
            } else { // 没下载地址，执行 js 脚本
                Logger.d(TAG, "当前url不是下载链接，url = $pageUrl")
                handler.postDelayed(scriptRunnable, 1000)
            }
        } else if (!isDownloadUrl(pageUrl)) {
            Logger.d(TAG, "网页内容不包含脚本关键字")
            handler.postDelayed(reloadRunnable, 1000)
        }
    }

    /**
     * Reposts itself every 5 seconds, but the reloaded page's content normally cancels that repost
     * in the bridge, so the repeat fires only when no content comes back. After 10 reloads it
     * stops and the timeout task decides.
     */
    private val reloadRunnable = object : Runnable {
        override fun run() {
            if (reloadCount < 10 && !downloadTriggered) {
                scriptIndex = 0 //重新从0开始执行js脚本
                reloadCount++
                Logger.d(TAG, "重新加载：$reloadCount")
                binding.webView.reload()

                handler.postDelayed(this, 5000)
            }
        }
    }

    private val scriptRunnable = object : Runnable {
        override fun run() {
            if (downloadTriggered) return
            // With no scripts the timeout handling runs at once; the pending timeout is removed
            // first so it cannot fire a second time.
            if (scripts.isNullOrEmpty()) {
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, 0)
                return
            }
            // Each script gets 10 seconds: with three scripts they run at 0, 10 and 20 seconds,
            // and at 30 seconds the index is 3, so a reload follows 1 second later.
            if (scriptIndex >= scripts!!.size) {
                Logger.d(TAG, "js脚本执行完仍未开始下载")
                handler.postDelayed(reloadRunnable, 1000)
            } else {
                val script = scripts!![scriptIndex]
                Logger.d(TAG, "执行js脚本：$script")
                binding.webView.loadUrl(script)
                handler.postDelayed(this, 10000)
                scriptIndex++
            }
        }
    }

    /**
     * Keywords are ';'-separated groups of ','-separated parts, and a URL matches when it contains
     * every part of any one group. With "a,b;c", ".../a/b" and ".../c" match, ".../a" does not. A
     * null URL or null keyword string gives false.
     */
    private fun isDownloadUrl(url: String?): Boolean {
        val keywords = info!!.pgyerWebDownUrlKeywords
        keywords?.split(";")?.forEach { keyword ->
            val keywordArray = keyword.split(",") //,分隔开的关键字需要包含全部关键字才符合匹配
            var isDownloadUrl = true
            keywordArray.forEach { k ->
                if (!(url?.contains(k) ?: false)) { //有一个不包含就认为不是下载地址
                    isDownloadUrl = false
                }
            }
            if (isDownloadUrl) {
                return true
            }
        }
        return false
    }

    /**
     * 下载处理
     */
    private fun handleDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        Logger.d(TAG, "获取到下载链接 = $url")
        // After a timeout the URL is ignored; otherwise only the first URL starts a download.
        if (!timedOut) {
            if (!downloadTriggered) {
                helper.download(url, downloadCallback!!)
            }
            downloadTriggered = true
        }
    }

    private fun showManualDownload(info: UpdateInfo) {
        // Cancelling here counts as having tried to download, so finishUpdate does not postpone
        // the next prompt; a URL picked on the page resets the bar and uses the same helper
        // callback.
        manualDialog.showDownloadPage(info.pgyerWebUrl!!, object : ManualDownPgyerAppCallback {
            override fun onCancel() {
                finishUpdate(info, true)
            }

            override fun onDownloadUrl(url: String) {
                binding.progressBar.progress = 0
                helper.download(url, downloadCallback!!)
            }
        })
    }

    init {
        // 0.85屏幕宽度
        setSize(
            (UiUtils.getScreenWidth() * 0.85).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Back presses and outside taps cannot close it; it closes only through its own exit
        // paths.
        setCancelable(false)
        if (info != null) {
            binding.tvVersion.text = "版本号：${info.versionName}"
            binding.tvSize.text = "包大小：${FileUtils.formatFileSize(info.fileSize ?: 0, null)}"
            // publishTime is read as epoch milliseconds, and a missing value formats as the epoch
            // itself.
            binding.tvPublishTime.text =
                "发布时间：${
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(
                        info.publishTime ?: 0L
                    )
                }"
            binding.tvNewFeature.text = info.newFeature
            // Captured by both button listeners: pressing download sets it, so a later cancel does
            // not postpone the next prompt.
            var hasDoDownload = false // 是否进行下载流程了
            binding.btnCancel.setOnClickListener {
                finishUpdate(info, hasDoDownload)
            }
            val timer = ProgressTicker(this)
            downloadCallback = object : AppUpdateHelper.DownloadCallback {
                override fun onStart() {
                    // The real download has begun, so every pending timeout, reload, script and
                    // check task is dropped and the fake progress freezes.
                    handler.removeCallbacksAndMessages(null)

                    timer.stop()
                }

                override fun onCancel() {
                    handler.removeCallbacksAndMessages(null)
                    dismiss()
                    // Routing is skipped when the host activity is already going away; the
                    // callback is cleared either way.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (info?.force == true) {
                            this@AppUpdateDialog.callback?.callExitApp()
                        } else {
                            this@AppUpdateDialog.callback?.callNavigate()
                        }
                    }
                    this@AppUpdateDialog.callback = null
                }

                override fun onFail(msg: String) {
                    handler.removeCallbacksAndMessages(null)
                    ToastUtils.showShort(msg)
                    dismiss()
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (info?.force == true) {
                            this@AppUpdateDialog.callback?.callExitApp()
                        } else {
                            this@AppUpdateDialog.callback?.callNavigate()
                        }
                    }
                    this@AppUpdateDialog.callback = null
                }

                override fun onProgress(progress: Int) {
                    // The bar only moves forward: if the ticker stopped at 40, real progress of 30
                    // is not shown but 41 is.
                    if (progress > timer.progress) {
                        binding.progressBar.progress = progress
                    }
                }
            }
            setupWebView() //设置WebView
            binding.btnDownload.setOnClickListener {
                hasDoDownload = true
                onDownloadClick(activity, timer, it)
            }
        }
    }

    private fun onDownloadClick(activity: AppCompatActivity, timer: ProgressTicker, view: View) {
        // With isDebugMode on, the first list item opens the manual page and the second downloads
        // automatically; otherwise it always downloads automatically.
        if (MKMP.instance.isDebugMode) {
            AlertDialog.Builder(activity).setItems(
                arrayOf<CharSequence>(
                    "手动下载",
                    "自动下载"
                )
            ) { _, which ->
                if (which == 0) {
                    showManualDownload(info!!)
                } else {
                    startDownload(info!!, timer)
                }
            }.show()
        } else {
            startDownload(info!!, timer)
        }
    }

    private fun finishUpdate(info: UpdateInfo, hasDoDownload: Boolean) {
        // Drops every pending task before closing so no scheduled reload or timeout touches the
        // dismissed dialog.
        handler.removeCallbacksAndMessages(null)
        dismiss()
        helper.cancelDownload()
        if (info.force == true) {
            callback?.callExitApp()
        } else {
            if (!hasDoDownload) { //没点击下载才表示取消，超过10天后再提示更新
                // The next prompt waits until the start of today, as DateUtils computes it, plus
                // 10 days.
                helper.promptNextTime = DateUtils.getStartOfDay(System.currentTimeMillis()) + TimeUnit.DAYS.toMillis(10)
            }
            callback?.callNavigate()
        }
        callback = null
    }

    override fun show(): AppUpdateDialog //重写show方法
    {
        // Without update info the dialog is never shown and the caller goes straight to
        // navigation.
        if (info == null) {
            callback?.callNavigate() //通知界面最新版本跳转导航流程
            return this
        }
        return super.show()
    }

    private fun startDownload(info: UpdateInfo, timer: AbstractTimer) {
        binding.progressBar.visibility = View.VISIBLE
        binding.btnDownload.visibility = View.INVISIBLE

        // 是否需要等待下载地址页面
        val needPgyerWebSource = info.source == "pgyer_web"
        // Only a web-sourced update with a page URL goes through the WebView; an existing apk or
        // any other source goes to the helper with a null URL.
        if (needPgyerWebSource && !info.pgyerWebUrl.isNullOrBlank()) {
            if (helper.apkExists()) {
                helper.download(null, downloadCallback!!)
            } else {
                timer.start(0, 500)
                // Scripts are split on the full-width comma "，", not the ASCII comma.
                scripts = info.pgyerWebInstallJs!!.split("，").toList()
                // Armed before the page loads; a real download's onStart removes it.
                handler.postDelayed(timeoutRunnable, timeoutMillis) // 超过timeoutMillis 还没有下载，则显示手动下载
                binding.webView.loadUrl(info.pgyerWebUrl!!) //加载页面
            }
        } else {
            helper.download(null, downloadCallback!!)
        }
    }

    private fun onDownloadTimeout() { // 非蒲公英源下载超时，则不用提示手动下载的弹窗
        ToastUtils.showShort("下载超时")
        dismiss()
        // Same routing as a failed download: exit for a forced update, navigate otherwise, but
        // only while the activity is alive.
        if (!getActivity().isFinishing && !getActivity().isDestroyed) {
            if (info?.force == true) {
                callback?.callExitApp()
            } else {
                callback?.callNavigate()
            }
        }
        callback = null
    }

    companion object {
        private const val TAG = "AppUpdateDialog"
        /**
         * Used both when registering the bridge and inside the injected javascript: URLs, so the
         * two stay in step.
         */
        private const val JS_INTERFACE_NAME = "contentProvider"
    }
}
