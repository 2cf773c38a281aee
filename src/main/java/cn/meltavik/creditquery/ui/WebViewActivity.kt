/*
 * Shows the page named by the "url" extra in a WebView, with the "title" extra as heading, a close
 * button and, if "can_open_in_browser" is set, a button that hands the start page to an external
 * browser. The client's URL hooks keep currentUrl up to date. onBackPressed compares currentUrl
 * with initialUrl to choose between stepping the page back and leaving the screen. initWebView
 * applies the settings and both clients before the first load.
 */
package cn.meltavik.creditquery.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.WebViewActivityBinding
import galbedex.lib.ui.BaseSimpleBindingActivity

class WebViewActivity : BaseSimpleBindingActivity<WebViewActivityBinding>() {
    /**
     * Fixed start page, used by the back fallback and by the browser button.
     */
    private var initialUrl = ""
    /**
     * Equal to initialUrl exactly when the screen treats the user as being on the start page.
     */
    private var currentUrl = ""
    private val webClient = UrlWebViewClient()
    private val chromeClient = ProgressWebChromeClient()

    override fun getLayoutId(): Int {
        return R.layout.web_view_activity
    }

    override fun onBackPressed() {
        // Example: start at A, then tap a link to B, so the history is [A, B] at index 1. Back
        // returns to A and resets currentUrl, and the next back closes the screen.
        if (currentUrl != initialUrl) {
            if (binding.webView.canGoBack()) {
                // Going back to the first entry is back at the start page
                if (binding.webView.copyBackForwardList().currentIndex == 1) currentUrl = initialUrl
                binding.webView.goBack()
            } else {
                // When there is no history to step back through but the tracked URL differs, the
                // start page is reloaded instead of the screen closing.
                currentUrl = initialUrl
                binding.webView.loadUrl(currentUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialUrl = intent.getStringExtra("url").orEmpty()
        // 链接为空时直接关闭页面
        if (TextUtils.isEmpty(initialUrl)) {
            finish()
            return
        }
        currentUrl = initialUrl
        binding.tvTitle.text = intent.getStringExtra("title")
        initWebView(binding.webView, webClient, chromeClient)
        binding.webView.loadUrl(initialUrl)
        binding.ivBack.setOnClickListener(::onCloseClick)
        if (intent.getBooleanExtra("can_open_in_browser", false)) {
            binding.btnOpenInBrowser.visibility = View.VISIBLE
            binding.btnOpenInBrowser.setOnClickListener(::onOpenBrowserClick)
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onOpenBrowserClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(initialUrl)))
    }

    private inner class UrlWebViewClient : WebViewClient() {
        /**
         * Path used by older platform versions: the client loads the URL into the same WebView
         * itself and returns true, so each hop stays in the app and updates currentUrl. A null URL
         * becomes an empty string.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            view?.loadUrl(currentUrl)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // From API 24 the request carries the target URL, which is recorded here. Passing it
            // to the base string overload returns that overload's default of false, so the WebView
            // performs the load itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) currentUrl = request?.url.toString()
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }

    private inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {
            // Once loading reaches 100 percent, hiding the progress bar is posted on the WebView
            // with a one-second delay and runs on the UI thread.
            if (progress >= 100) {
                binding.webView.postDelayed({
                    binding.progressBar.visibility = View.GONE
                }, 1000L)
            }
        }
    }

    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(
            webView: WebView,
            webViewClient: WebViewClient,
            webChromeClient: WebChromeClient
        ) {
            // These settings live in the companion so any WebView can share them. JavaScript and
            // DOM storage are on, and file URLs cannot reach other files or origins. Caching is
            // off, zoom has no on-screen controls, pages fit a wide viewport, and HTTP content is
            // refused inside HTTPS pages.
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.setSupportZoom(true)
            webView.settings.useWideViewPort = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webView.settings.setSupportMultipleWindows(true)
            webView.setWebChromeClient(webChromeClient)
            webView.setWebViewClient(webViewClient)
        }
    }
}
