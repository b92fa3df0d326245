package com.valrenix.payments.features.base.ui.views.urlstrategy

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.valrenix.components.extensions.decodeURL
import com.valrenix.payments.features.base.ui.views.CustomWebView

abstract class BaseUrlLoadingStrategy : YunoUrlLoadingStrategy {

    private fun getIntentFromUri(uri: String): Intent {
        val intentParts = uri.split("#Intent;")

        val intent = Intent(Intent.ACTION_VIEW)
        if (intentParts.isNotEmpty()) {
            val baseUri = intentParts[0]
            val params =
                if (intentParts.size > 1) {
                    intentParts[1]
                        .split(";")
                        .associate { param ->
                            val keyValue = param.split("=")
                            keyValue[0] to keyValue.getOrNull(1)
                        }
                } else {
                    emptyMap()
                }

            val scheme = params["scheme"]
            val decodedUri = Uri.decode(baseUri).replace("intent://", scheme?.let { "$it://" } ?: "//")
            intent.data = Uri.parse(decodedUri)

            // Additional data from the Intent
            val googlePackage = params["package"]
            googlePackage?.let { intent.`package` = it }

            val browserFallbackUrl = params["S.browser_fallback_url"]
            browserFallbackUrl
                ?.let { Uri.decode(it) }
                ?.takeIf { isWebUrl(it) }
                ?.let { intent.putExtra("browser_fallback_url", it) }
        }
        return intent
    }

    private fun isWebUrl(url: String): Boolean {
        // The scheme comparison ignores case, and a URL without a scheme does not count as a web
        // URL.
        val scheme = Uri.parse(url).scheme?.lowercase()
        return scheme == "http" || scheme == "https"
    }

    private fun validateUrl(url: String, options: CustomWebView.WebViewOptions?) {
        val onSuccessUrl = options?.onSuccess?.first.decodeURL()
        val onErrorUrl = options?.onError?.first.decodeURL()

        // Success is tested first, so a URL containing both targets fires only onSuccess; this
        // check runs from both onPageStarted and shouldOverrideUrlLoading.
        when {
            url.contains(onSuccessUrl.toString()) -> {
                options?.onSuccess?.second?.invoke()
            }
            url.contains(onErrorUrl.toString()) -> {
                options?.onError?.second?.invoke()
            }
        }
    }

    abstract fun handleUrlLoading(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions?,
        intent: Intent,
        context: Context,
    )

    override fun onPageFinished(
        view: WebView?,
        url: String?,
        callback: ((Boolean) -> Unit)?,
        options: CustomWebView.WebViewOptions?,
    ) {
        callback?.invoke(false)
        options?.onStopLoading?.invoke()
    }

    override fun onPageStarted(
        webView: WebView,
        url: String,
        favicon: Bitmap?,
        options: CustomWebView.WebViewOptions?,
        callback: ((Boolean) -> Unit)?,
    ) {
        Log.e("Webview", url)
        callback?.invoke(true)
        validateUrl(url, options)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions?,
        context: Context,
    ): Boolean {
        Log.e("Webview", url)

        // Only https URLs are left to the WebView; any other scheme (deeplinks) is handled here.
        if (url.startsWith("https://")) {
            return false
        }
        validateUrl(url, options)

        // Intent links and store links go to handleUrlLoading; other schemes are only validated.
        if (url.startsWith("intent://") || url.startsWith("market://")) {
            val intent =
                if (url.startsWith("intent://")) getIntentFromUri(url) else Intent(Intent.ACTION_VIEW, Uri.parse(url))
            handleUrlLoading(view, url, options, intent, context)
        }
        return true
    }
}
