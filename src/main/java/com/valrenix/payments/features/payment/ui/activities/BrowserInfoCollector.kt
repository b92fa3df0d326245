/*
 * Waits for a hidden web view to publish browser info, then hands that info to a callback and
 * detaches the view from the activity's container.
 */
package com.valrenix.payments.features.payment.ui.activities

import androidx.lifecycle.Observer
import com.valrenix.payments.features.payment.models.BrowserInfo
import com.valrenix.payments.features.payment.ui.screens.BrowserInfoWebView

internal class BrowserInfoCollector(
    private val webView: BrowserInfoWebView,
    private val activity: CompleteFlowActivity,
    private val onBrowserInfoCollected: (BrowserInfo) -> Unit
) {

    /**
     * Each call adds a new lifecycle-bound observer, so calling this twice would deliver every
     * value to the callback twice.
     */
    fun collect() {
        webView.browserInfoData.observe(
            activity,
            Observer { browserInfo ->
                onBrowserInfoCollected(browserInfo)
                // The web view is only needed until the browser info has been delivered
                activity.container.removeView(webView)
            }
        )
    }
}
