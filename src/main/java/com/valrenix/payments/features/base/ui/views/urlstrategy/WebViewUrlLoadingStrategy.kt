package com.valrenix.payments.features.base.ui.views.urlstrategy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.valrenix.payments.features.base.ui.views.CustomWebView

internal class WebViewUrlLoadingStrategy : BaseUrlLoadingStrategy() {

    override fun handleUrlLoading(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions?,
        intent: Intent,
        context: Context,
    ) {
        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
        fallbackUrl?.let {
            view.loadUrl(Uri.parse(it).toString())
        }
        options?.onStopLoading?.invoke()
    }
}
