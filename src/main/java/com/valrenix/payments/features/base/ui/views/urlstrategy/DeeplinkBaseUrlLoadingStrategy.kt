package com.valrenix.payments.features.base.ui.views.urlstrategy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import com.valrenix.payments.features.base.ui.views.CustomWebView

internal abstract class DeeplinkBaseUrlLoadingStrategy : BaseUrlLoadingStrategy() {

    private fun startMarket(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    abstract fun onAppNotInstalled(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions?,
        intent: Intent,
    )

    override fun handleUrlLoading(
        view: WebView,
        url: String,
        options: CustomWebView.WebViewOptions?,
        intent: Intent,
        context: Context,
    ) {
        try {
            view.stopLoading()
            // Throws NameNotFoundException when the package is not installed, which skips the
            // launch and both callbacks so that onAppNotInstalled handles the fallback.
            view.context.packageManager.getPackageInfo(intent.`package` ?: "", 0)
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            options?.onStopLoading?.invoke()
            options?.onSdkAbandoned?.invoke()
        } catch (e: PackageManager.NameNotFoundException) {
            onAppNotInstalled(view, url, options, intent)
        } catch (e: ActivityNotFoundException) {
            onAppNotInstalled(view, url, options, intent)
        }

        // Runs after the launch attempt whatever its outcome; onStopLoading is invoked even when
        // the store cannot be opened, while onSdkAbandoned only follows a successful start.
        if (url.startsWith("market://")) {
            try {
                startMarket(url, context)
                options?.onSdkAbandoned?.invoke()
            } catch (e: Exception) {

            }
            options?.onStopLoading?.invoke()
        }
    }
}
