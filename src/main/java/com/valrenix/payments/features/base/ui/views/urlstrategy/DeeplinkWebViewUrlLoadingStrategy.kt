/*
 * Handles a missing app by loading the intent's web fallback URL in the same WebView; unlike the
 * Custom Tab variant, it reports only that loading stopped and does not report the SDK as
 * abandoned.
 */
package com.valrenix.payments.features.base.ui.views.urlstrategy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.valrenix.payments.features.base.ui.views.CustomWebView

internal class DeeplinkWebViewUrlLoadingStrategy : DeeplinkBaseUrlLoadingStrategy() {

    override fun onAppNotInstalled(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions?,
        intent: Intent,
    ) {
        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
        fallbackUrl?.let {
            view.loadUrl(Uri.parse(it).toString())
        }
        options?.onStopLoading?.invoke()
    }
}
