/*
 * Handles a missing app by opening the intent's fallback URL in a Custom Tab, then always stops
 * loading and reports the SDK as abandoned, even when there is no fallback.
 */
package com.valrenix.payments.features.base.ui.views.urlstrategy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import com.valrenix.payments.features.base.ui.views.CustomWebView

internal class DeeplinkInAppBrowserUrlLoadingStrategy : DeeplinkBaseUrlLoadingStrategy() {
    override fun onAppNotInstalled(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions?,
        intent: Intent,
    ) {
        // The extra is present only when getIntentFromUri accepted the decoded fallback as an http
        // or https URL.
        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
        fallbackUrl?.let {
            CustomTabsIntent.Builder().build()
                .launchUrl(
                    view.context,
                    Uri.parse(it),
                )
        }
        options?.onStopLoading?.invoke()
        options?.onSdkAbandoned?.invoke()
    }
}
