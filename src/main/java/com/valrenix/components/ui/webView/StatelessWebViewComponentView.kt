package com.valrenix.components.ui.webView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.webView.StatelessWebViewComponentViewModel

import java.net.URISyntaxException

@SuppressLint("ViewConstructor")
class StatelessWebViewComponentView(
    context: Context,
    private val model: StatelessWebViewComponentViewModel
) : WebView(context) {
    /**
     * Carries the URL to load when options is assigned.
     */
    internal class WebViewOptions(
        val startUrl: String
    )

    /**
     * Every assignment triggers a load, including null, which calls loadUrl with an empty string.
     */
    internal var options: WebViewOptions? = null
        set(value) {
            field = value
            loadUrl(field?.startUrl ?: "")
        }

    /**
     * Receives true when a page starts loading and false when it finishes; when null, nobody is
     * notified.
     */
    internal var onLoaderPage: ((Boolean) -> Unit)? = null

    init {
        configWebView()
        addListeners()
        setUpStyle(model)
        setModel()
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    private fun configWebView() {
        // File and content access are allowed, but script access from file URLs to other origins
        // or files is turned off.
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            allowFileAccess = true
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            allowContentAccess = true
            setSupportZoom(true)
        }
    }

    private fun addListeners() {
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Log.e("Webview", url)
                onLoaderPage?.invoke(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                onLoaderPage?.invoke(false)
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                model.onChange?.invoke(url)
                // Clearing component and selector and adding BROWSABLE means the parsed intent can
                // only match activities through its action, data and category filters. If no
                // activity matches, the browser_fallback_url extra is loaded, when present. If
                // parsing throws, control falls through to return false and the WebView loads the
                // URL itself.
                if (url.startsWith("intent://")) {
                    try {
                        val context = view.context
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            view.stopLoading()
                            val packageManager = context.packageManager
                            val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            if (info != null) {
                                context.startActivity(intent)
                            } else {
                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                fallbackUrl?.let { view.loadUrl(it) }
                            }
                            return true
                        }
                    } catch (e: URISyntaxException) {
                    }
                } else if (url.startsWith("market://")) {
                    // Any failure to start the store activity is swallowed, and true is still
                    // returned, so market URLs are never loaded in the page.
                    try {
                        startMarket(url)
                    } catch (e: Exception) {
                    }
                    return true
                }
                return false
            }

            // context here is the enclosing WebView's context.
            private fun startMarket(url: String) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Loads the initial URL and reports it to onChange. When initial_url is null, nothing loads
     * until options is assigned.
     */
    private fun setModel() {
        model.initial_url?.let { url ->
            loadUrl(url)
            model.onChange?.invoke(url)

        }
    }
}
