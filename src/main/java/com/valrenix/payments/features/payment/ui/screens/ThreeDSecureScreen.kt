/*
 * Hosts a 3-D Secure challenge page in a full-size WebView with JavaScript and DOM storage
 * enabled. setUpView picks a page builder from the provider string, loads the resulting HTML and
 * registers a bridge object. When the page calls the bridge, the stored onFinished callback runs
 * on the main thread with the token, or with an empty string when no token is set.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.valrenix.components.extensions.setUpScriptChallengeCybersource
import com.valrenix.components.extensions.setUpScriptChallengeNetcetera
import com.valrenix.payments.features.payment.models.PaymentActionThreeDSecureRedirect

internal class ThreeDSecureScreen(context : Context) :  WebView(context) {
    private var onFinished: ((String) -> Unit)? = null
    private var token : String? = null

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Shared by every callback. onFinished is read when the runnable runs, so setUpView must have
     * stored it first.
     */
    private val runnable = Runnable { onFinished?.let { it(token ?: "") } }
    init{
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun setUpView(actionCode: PaymentActionThreeDSecureRedirect, onFinished: (String) -> Unit) {
        this.onFinished = onFinished

        // An unrecognised provider yields an empty page.
        val html = when (actionCode.provider) {
            "NETCETERA_3DS" -> { setUpScriptChallengeNetcetera(actionCode)}
            "CYBERSOURCE_3DS" -> { setUpScriptChallengeCybersource(actionCode)}
            else -> ""
        }
        // The asset base URL lets relative references in the generated HTML resolve to files
        // bundled in the app's assets.
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        // Called from the challenge page's script once the 3DS flow ends
        val javascriptInterface = object {
            @JavascriptInterface
            fun onCallback(receivedData: String?) {
                // JavaScript bridge methods run off the main thread, so the result is handed to
                // the main-looper handler before onFinished is called.
                token = receivedData
                handler.postDelayed(runnable, 0)
            }
        }
        addJavascriptInterface(javascriptInterface, "AndroidCallbackHandler")
    }
}
