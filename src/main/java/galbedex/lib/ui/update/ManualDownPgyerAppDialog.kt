/*
 * Shows a full-screen dialog with a WebView that opens a download page and reports how it ended
 * through ManualDownPgyerAppCallback. showDownloadPage stores the callback, loads the URL and
 * shows the dialog. Then either the close button or a download started by the page dismisses it
 * and calls onCancel or onDownloadUrl. Each path clears the callback afterwards, so a later event
 * calls nothing. The WebView client only lets http and https navigation through.
 */
package galbedex.lib.ui.update

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.commons.util.Logger
import com.github.commons.util.UiUtils
import com.github.widget.dialog.BaseDialog
import galbedex.lib.databinding.BasemoduleManualDownPgyerAppDialogBinding

@SuppressLint("SetJavaScriptEnabled")
class ManualDownPgyerAppDialog(
    activity: Activity,
    val binding: BasemoduleManualDownPgyerAppDialogBinding = BasemoduleManualDownPgyerAppDialogBinding.inflate(
        activity.layoutInflater,
    )
) : BaseDialog<ManualDownPgyerAppDialog>(activity, binding.root, 0) {

    private var callback: ManualDownPgyerAppCallback? = null

    init {
        setSize(UiUtils.getScreenWidth(), UiUtils.getScreenHeight())
        // Back and outside taps are ignored, so the close button and a download are the only ways
        // out.
        setCancelable(false)
        initWebView()
        binding.btnClose.setOnClickListener(View.OnClickListener {
            dismiss()
            callback?.onCancel()
            callback = null
        })
    }

    class ManualDownPgyerWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.d("ManualDownPgyerAppDialog", "onPageFinished url = $url")
        }

        /**
         * On this path, web URLs are reloaded in this same view and true is always returned, so
         * other schemes are dropped.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null && isWebScheme(Uri.parse(url).scheme)) {
                view.loadUrl(url)
            }
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (!isWebScheme(request?.url?.scheme)) {
                return true
            }
            // The base string overload returns false, letting the WebView load the http or https
            // URL itself.
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }

        private fun isWebScheme(scheme: String?): Boolean {
            // A null scheme gives false for both checks, so it is blocked.
            return scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
        }
    }

    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        // The page is fetched fresh on every load instead of from cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.webViewClient = ManualDownPgyerWebViewClient()
        // A download started by the page hands its URL to the callback
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            dismiss()
            callback?.onDownloadUrl(url)
            callback = null
        }
    }

    fun showDownloadPage(
        url: String,
        callback: ManualDownPgyerAppCallback,
    ) {
        // Set before loading so a download that starts at once already finds the callback.
        this.callback = callback
        binding.webView.loadUrl(url)
        show()
    }
}
