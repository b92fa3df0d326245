/*
 * Starts a device-fingerprint script for the current checkout session and returns that session id.
 * It takes the checkout model from the injector and picks an organization id by environment. It
 * then builds a script tag carrying both and loads it into a new WebView with JavaScript on.
 */
package com.valrenix.components.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

import com.valrenix.payments.core.Yuno
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.network.manager.EnvMode

private const val ORG_ID_PROD = "YOUR_PROD_ORG_ID"
private const val ORG_ID_TEST = "YOUR_TEST_ORG_ID"

@SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
@JvmName("cyberSourceFraudOfContext")
internal fun Context.cyberSourceFraud(): String = cyberSourceFraud(this)

internal fun cyberSourceFraud(context: Context) : String {
    val injector = getInjector(context)
    val name = CheckoutModel::class.java.name
    // Resolve the checkout model from a stored instance, a one-time creator or a factory
    val model = when {
        // A creator runs only once. Its result is stored in instances, so later calls take this
        // first branch. A factory builds a fresh model on every call.
        injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel?
        injector.creators.containsKey(name) -> {
            val instance = injector.creators.getValue(name).invoke()
            injector.instances[name] = instance
            instance as CheckoutModel?
        }
        injector.factories.containsKey(name) -> injector.factories.getValue(name).invoke() as CheckoutModel?
        else -> null
    }
    // Every environment other than production uses the test organization id.
    val orgId = when (Yuno.getInstance(context).environment) {
        EnvMode.production -> ORG_ID_PROD
        else -> ORG_ID_TEST
    }
    // If no model was found, the session id goes into the tag as the text null.
    val scriptTags = """
        <script src="https://h.online-metrix.net/fp/tags.js?org_id=$orgId&session_id=${model?.checkoutSession}" type="text/javascript"></script>
        """.trimIndent()

    // Create a WebView
    WebView(context).let {
        // Enable JavaScript if necessary
        it.settings.javaScriptEnabled = true

        WebView.setWebContentsDebuggingEnabled(false)

        // Load the HTML content into the WebView
        it.loadData(scriptTags, "text/html", "utf-8")
    }

    // Returns an empty string when no checkout model could be found.
    return model?.checkoutSession ?: ""
}
