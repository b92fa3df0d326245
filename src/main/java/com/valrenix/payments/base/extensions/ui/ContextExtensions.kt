/*
 * Starts WebViewActivity from any Context, passing the URL and title as string extras under the
 * keys "startUrl" and "title".
 */
package com.valrenix.payments.base.extensions.ui

import android.content.Context
import android.content.Intent
import com.valrenix.payments.features.base.ui.WebViewActivity

internal inline fun Context.startWebViewActivity(
    startUrl: String,
    title: String,
) {
    val intent = Intent(this, WebViewActivity::class.java).apply {
        putExtra("startUrl", startUrl)
        putExtra("title", title)
    }
    startActivity(intent)
}
