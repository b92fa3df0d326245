/*
 * Contract for strategies that react to WebView page start and finish and decide whether
 * navigation is intercepted; options and listener default to null, so implementations must handle
 * their absence.
 */
package com.valrenix.payments.features.base.ui.views.urlstrategy

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import com.valrenix.payments.features.base.ui.views.CustomWebView

interface YunoUrlLoadingStrategy {
    fun onPageStarted(
        view: WebView,
        url:String,
        icon: Bitmap?,
        options: CustomWebView.WebViewOptions? = null,
        listener: ((Boolean) -> Unit)?=null
    )

    fun onPageFinished(
        view: WebView?,
        url:String?,
        listener: ((Boolean) -> Unit)?=null,
        options: CustomWebView.WebViewOptions? = null,
    )

    /**
     * Context has no default but follows a defaulted options parameter, so callers omitting
     * options must pass context by name.
     */
    fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions? = null,
        context: Context
    ): Boolean
}
