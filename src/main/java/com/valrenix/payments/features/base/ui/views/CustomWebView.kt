/*
 * WebView that loads either a start URL or inline HTML taken from its options and hands page
 * start, page finish and URL override decisions to a BaseUrlLoadingStrategy,
 * DeeplinkWebViewUrlLoadingStrategy by default. Assigning options starts the load at once, while
 * the strategy reads options and onLoaderPage anew on every event, so an onLoaderPage set after
 * options can miss the first events.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valrenix.payments.features.base.ui.views.urlstrategy.BaseUrlLoadingStrategy
import com.valrenix.payments.features.base.ui.views.urlstrategy.DeeplinkWebViewUrlLoadingStrategy

class CustomWebView @JvmOverloads constructor(
    context: Context,
    private val urlLoadingStrategy: BaseUrlLoadingStrategy = DeeplinkWebViewUrlLoadingStrategy(),
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    internal var onLoaderPage: ((Boolean) -> Unit)? = null
    internal var options: WebViewOptions? = null
        set(value) {
            field = value
            // startUrl wins; renderHtml loads only when startUrl is null, as UTF-8 text/html after
            // trimIndent strips shared indentation (no character read as URL escaping), and
            // assigning null loads nothing.
            value?.startUrl?.let(::loadUrl) ?: options?.renderHtml?.let {
                loadDataWithBaseURL(
                    null,
                    it.trimIndent(),
                    "text/html",
                    "UTF-8",
                    null,
                )
            }
        }

    fun setOptions(options: WebViewOptions?) { this.options = options }
    @JvmName("setOnLoaderPageListener")
    internal fun setOnLoaderPage(listener: ((Boolean) -> Unit)?) { onLoaderPage = listener }

    init {
        configWebView()
        addListeners()
    }

    private fun addListeners() {
        webChromeClient = WebChromeClient()
        // Every callback forwards to urlLoadingStrategy with the options current at that moment,
        // so assigning new options changes how later events are handled.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                urlLoadingStrategy.onPageFinished(view, url, onLoaderPage, options)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                urlLoadingStrategy.onPageStarted(view, url, favicon, options, onLoaderPage)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return urlLoadingStrategy.shouldOverrideUrlLoading(view, url, options, context)
            }
        }
    }

    /**
     * JavaScript and DOM storage are on, file access and file-URL access are off, content access
     * is on, and content debugging is disabled.
     */
    private fun configWebView() = with(settings) {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        allowFileAccess = false
        domStorageEnabled = true
        allowUniversalAccessFromFileURLs = false
        allowFileAccessFromFileURLs = false
        allowContentAccess = true
        setSupportZoom(true)
        setWebContentsDebuggingEnabled(false)
    }

    /**
     * Load source plus callbacks read by the strategy; onSuccess and onError each pair a string
     * with a callback.
     */
    class WebViewOptions(
        val startUrl: String? = null,
        val renderHtml: String? = null,
        val onSuccess: Pair<String, () -> Unit>? = null,
        val onError: Pair<String, () -> Unit>? = null,
        val onStopLoading: () -> Unit = { },
        val onSdkAbandoned: () -> Unit = {},
    ) {
        // The names the activities also give these options: the page start hides the loader as
        // onStopLoading does, and leaving for another app or finishing counts as abandoned.
        constructor(
            url: String? = null, initialUrl: String? = null, html: String? = null,
            redirectSuccessUrl: Pair<String, () -> Unit>? = null, onSuccessAction: Pair<String, () -> Unit>? = null,
            redirectErrorUrl: Pair<String, () -> Unit>? = null, onErrorAction: Pair<String, () -> Unit>? = null,
            onPageStartedAction: () -> Unit = {}, onFinishPayment: () -> Unit = {}, onLoadExternalUrlAction: () -> Unit = {},
        ) : this(
            url ?: initialUrl, html, redirectSuccessUrl ?: onSuccessAction, redirectErrorUrl ?: onErrorAction,
            onPageStartedAction, { onFinishPayment(); onLoadExternalUrlAction() },
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = event?.let {
        // Back goes to the previous page inside the view and consumes the key; with no history, or
        // for any other key or a null event, default handling applies.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBack()) {
                goBack()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else super.onKeyDown(keyCode, event)
    } ?: super.onKeyDown(keyCode, event)

}
