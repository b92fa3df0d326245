/*
 * Hosts a web page in a WebView that runs the checkout flow and reports back through a JavaScript
 * bridge. On creation the view builds the page address from SDK settings, enables JavaScript and
 * cookies, registers the bridge and loads the page. When the page finishes loading, it injects a
 * script built from checkout data, API key, language, a stored recognition token and the flow
 * type. Page messages arrive off the UI thread and are posted to it, then dispatched by type to
 * the callbacks set through setUpView, to the loader overlay, or to preferences.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.valrenix.components.extensions.getYunoLanguage
import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.R
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.views.YunoLoader
import com.valrenix.payments.features.payment.common.C2PManager
import com.valrenix.payments.features.payment.common.C2PManagerImpl
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.OneTimeToken
import com.valrenix.payments.features.payment.models.OneTimeTokenModel
import com.valrenix.payments.preferences.PreferencesKey

internal class ClickToPayWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val flowType: String? = null,
) : WebView(context, attrs), C2PManager by C2PManagerImpl() {

    /**
     * The loader is a child covering the whole view, and only LOADING messages from the page
     * change its state.
     */
    private val loader: YunoLoader by lazy { YunoLoader(context) }
    private var onCompleteForm: ((OneTimeToken) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onError: ((Int) -> Unit)? = null

    private val apiKey: String by lazy {
        Yuno.getInstance(context).apiKey
    }

    /**
     * Resolved lazily through inject, so a missing registration yields null instead of failing,
     * and that null is passed on to the script builder.
     */
    private val checkoutModel: CheckoutModel? by lazy { context.inject() }
    private val paramsSdkSettingsRepository: SdkSettingsRepository? by lazy { context.inject() }
    /**
     * Resolved eagerly with injectProp, so construction throws if none is registered; it must be
     * ready before init because setupWebView reads it.
     */
    private val prefsManager: PrefsManager = context.injectProp()
    private var c2pUrl: String

    init {
        val sdkSettings = paramsSdkSettingsRepository?.value?.sdkSettings
        // The platform query is always appended, so the address is never null even when settings
        // or the URL are missing. A setting (system property) can point the page at another
        // server, e.g. a local one, as BaseUrl's does for the API.
        c2pUrl = System.getProperty("com.valrenix.payments.c2pUrl", sdkSettings?.c2pWebViewUrl.orEmpty()) + "?platform=ANDROID"
        // setupWebView loads c2pUrl and reads prefsManager, so it must run after both are
        // assigned.
        setupWebView()
        loader.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        addView(loader)
    }

    /**
     * Parses one bridge message with Gson and routes it by its type field. Unknown types are
     * ignored, and OTT or LOADING messages without a body do nothing. It runs on the UI thread
     * because MessageBridge posts it.
     */
    fun handleResponseC2p(jsonResponse: String) {
        val response = Gson().fromJson(jsonResponse, WebViewResponse::class.java)
        when (response.type) {
            TYPE_OTT -> {
                response.ottBody?.let { body ->
                    val ott = OneTimeToken(
                        body.token,
                        oneTimeTokenModel = OneTimeTokenModel(
                            token = body.token,
                            vaultedToken = body.vaultedToken,
                            vaultOnSuccess = body.vaultOnSuccess,
                            type = body.type,
                            cardData = body.cardData,
                            customer = body.customer,
                        ),
                    )
                    // The token goes both in the first argument and inside the model, so consumers
                    // see the same value in either place.
                    onCompleteForm?.invoke(ott)
                }
            }

            TYPE_ERROR -> {
                // The page's own error details are dropped; the callback receives only a fixed
                // string resource id.
                onError?.invoke(R.string.payment_click_to_pay_error)
            }

            TYPE_CLOSE -> {
                onClose?.invoke()
            }

            TYPE_LOADING -> {
                response.loadingBody?.let { loader.setState(it.isLoading, "clickToPayWebView") }
            }

            TYPE_RECOGNITION_TOKEN -> {
                saveRecognitionToken(response.recognitionToken)
            }

            TYPE_DELETE_RECOGNITION_TOKEN -> {
                saveRecognitionToken(null)
            }
        }
    }

    /**
     * Every save uses one fixed key, so each save replaces the previous token; a later instance of
     * this view reads it back in setupWebView.
     */
    private fun saveRecognitionToken(token: String?) {
        prefsManager.set(
            value = token,
            context = context,
            key = PreferencesKey.RecognitionToken,
        )
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        settings.javaScriptEnabled = true
        // CookieManager.getInstance is process-wide, so accepting cookies here also affects other
        // WebViews in the app.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(this@ClickToPayWebView, true)
        }
        // The page reaches MessageBridge as window.Android.
        addJavascriptInterface(
            MessageBridge(view = this),
            "Android",
        )
        // The token is read once at setup, so one saved later is sent only by a newly created
        // view.
        val recognitionToken = prefsManager.getString(
            context = context,
            preferenceKey = PreferencesKey.RecognitionToken,
        )
        webViewClient = object : WebViewClient() {
            // This runs after every page finish, including reloads, so the script is injected each
            // time.
            override fun onPageFinished(view: WebView?, url: String?) {
                val script = getC2PScript(
                    checkoutModel,
                    apiKey,
                    getYunoLanguage(context),
                    recognitionToken,
                    flowType,
                )
                view?.evaluateJavascript(script, null)
            }
        }
        WebView.setWebContentsDebuggingEnabled(DEBUG)
        loadUrl(c2pUrl)
    }

    /**
     * Page JavaScript calls this on a WebView background thread; post hands the message to the UI
     * thread, and the Boolean only reports whether it was queued.
     */
    class MessageBridge(private val view: ClickToPayWebView) {
        @JavascriptInterface
        fun messageFromWeb(message: String): Boolean {
            return view.post {
                view.handleResponseC2p(message)
            }
        }
    }

    /**
     * Until this is called, page messages that need a callback are silently skipped.
     */
    internal fun setUpView(
        onClose: () -> Unit,
        onCompleteForm: ((OneTimeToken) -> Unit),
        onError: (Int) -> Unit,
    ) {
        this.onClose = onClose
        this.onError = onError
        this.onCompleteForm = onCompleteForm
    }

    companion object {
        private const val DEBUG = false
        private const val TYPE_LOADING = "LOADING"
        private const val TYPE_OTT = "OTT"
        private const val TYPE_ERROR = "ERROR"
        private const val TYPE_CLOSE = "CLOSE"
        private const val TYPE_RECOGNITION_TOKEN = "RECOGNITION_TOKEN"
        private const val TYPE_DELETE_RECOGNITION_TOKEN = "DELETE_RECOGNITION_TOKEN"
    }
}

// Resolves a dependency from the injector, or null when it was never registered
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Context.inject(): T? {
    // Lookup keyed by T's qualified class name: a cached instance first, then a creator run once
    // and cached, then a factory run anew on every call.
    val injector = getInjector()
    val name = T::class.java.name
    return when {
        injector.instances.containsKey(name) -> injector.instances[name] as T?
        injector.creators.containsKey(name) -> {
            val instance = (injector.creators[name] as () -> Any).invoke()
            injector.instances[name] = instance
            instance as T?
        }
        injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke() as T?
        else -> null
    }
}

// Resolves a dependency from the injector and fails when it was never registered
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Context.injectProp(): T {
    // Same lookup as inject, but an unregistered type throws, naming the class, instead of
    // returning null.
    val injector = getInjector()
    val name = T::class.java.name
    return when {
        injector.instances.containsKey(name) -> injector.instances[name] as T
        injector.creators.containsKey(name) -> {
            val instance = (injector.creators[name] as () -> Any).invoke()
            injector.instances[name] = instance
            instance as T
        }
        injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke() as T
        else -> throw Exception("Object not injected ${T::class.java.simpleName}")
    }
}
