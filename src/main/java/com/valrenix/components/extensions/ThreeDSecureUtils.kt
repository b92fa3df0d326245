/*
 * Runs a 3-D Secure browser-data step in a hidden WebView and returns its outcome as a single
 * string. threeDSecureProfile makes a BehaviorSubject and, on the main looper, showProfileWebView
 * builds provider-specific HTML, arms a native timeout and registers JsCallbackHandler as
 * AndroidCallbackHandler. The first value into the subject wins: either the page calls the bridge,
 * which cancels the timeout, or the timeout emits "CANCEL". That first value completes the
 * returned Single and also destroys the WebView. The two challenge-page builders produce HTML that
 * reports through the same AndroidCallbackHandler name, so any WebView showing them needs that
 * interface registered.
 */
package com.valrenix.components.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.features.payment.models.PaymentActionThreeDSecureRedirect
import com.valrenix.payments.network.manager.EnvMode
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * On load, the page posts the JWT form into the step-up iframe. It forwards to the bridge any
 * message whose data has a url and type 'yuno-redirect', passing event.data itself.
 */
fun setUpScriptChallengeCybersource(actionCode: PaymentActionThreeDSecureRedirect) = """
        <!DOCTYPE html>
        <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1">
                <style>
                    iframe[name="step-up-iframe"] {
                        position: absolute;
                        top: 0;  
                        left: 0;
                        width: 100%;
                        height: 1100px;
                    }
                </style>
            </head>
            
            <body>
                <iframe name="step-up-iframe" src="tu_url_aqui"></iframe>
                <form id="step-up-form" target="step-up-iframe" method="post" action="${actionCode.initUrl}">
                    <input type="hidden" name="JWT" value="${actionCode.accessToken}" />
                    <input type="hidden" name="MD" value="" />
                </form>
                
                <script>
                    window.onload = function () {
                        var stepUpForm = document.querySelector('#step-up-form');
                        if (stepUpForm) 
                            stepUpForm.submit();
                    };
                    window.addEventListener("message", function (event) {
                        if (event?.data?.url && event?.data?.type === 'yuno-redirect') {
                            AndroidCallbackHandler.onCallback(event.data);
                        }
                    }, false);
                </script>
            </body>
        </html>
    """.trimIndent()

/**
 * On load, the page starts the challenge in an iframe inside the container div through the asset
 * script's function. It reports the fixed string "CHALLENGE_FINISHED" instead of the message
 * payload.
 */
fun setUpScriptChallengeNetcetera(actionCode: PaymentActionThreeDSecureRedirect) = """
<!DOCTYPE html>
<html>

<head>
  <meta charset="UTF-8">
  <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1">
  <script src="file:///android_asset/nca-3ds-web-sdk.js" type="text/javascript"></script>
</head>

<body>
  <div id="yuno-collectBrowserDataIframe-netcetera"></div>

  <script>
    window.openChallenge = () => {
      var iframeContainer = document.getElementById("yuno-collectBrowserDataIframe-netcetera")
      createIFrameAndInit3DSChallengeRequest('${actionCode.initUrl}', '${actionCode.accessToken}', '05', 'threeDSCReq05', iframeContainer)
      
      window.addEventListener("message", function (event) {
        if (event?.data?.url && event?.data?.type === 'yuno-redirect') {
            AndroidCallbackHandler.onCallback("CHALLENGE_FINISHED");
        }
      }, false)
    }
    window.onload = openChallenge;
  </script>
</body>
</html>
    """.trimIndent()

/**
 * This is the same string the CYBERSOURCE_3DS page sends on its own timeout, so callers see one
 * cancel value from either source.
 */
private fun emitCancel(callback: BehaviorSubject<String>) = callback.onNext("CANCEL")

private fun showProfileWebView(
    context: Context,
    providerId: String,
    redirectUrl: String?,
    accessToken: String?,
    threeDSecureTimeout: Long?,
    callback: BehaviorSubject<String>,
) {
    val mainHandler = Handler(Looper.getMainLooper())
    // Emits "CANCEL" if no callback arrives from the page in time
    val timeoutRunnable = Runnable { emitCancel(callback) }
    // The NETCETERA_3DS page waits threeDSecureTimeout ms before reporting, so the native wait
    // adds the default on top. For example, 10000 becomes 16000 ms. Every other provider, or a
    // null timeout, waits 6000 ms.
    val timeoutDelay = if (providerId == "NETCETERA_3DS" && threeDSecureTimeout != null) threeDSecureTimeout + CALLBACK_DEFAULT else CALLBACK_DEFAULT
    mainHandler.postDelayed(timeoutRunnable, timeoutDelay)

    // This picks the only message origin the CYBERSOURCE_3DS page accepts. Any environment other
    // than production uses the sandbox host.
    val cardinalUrl = if (Yuno.getInstance(context).environment == EnvMode.production) {
        CARDINAL_PROD
    } else {
        CARDINAL_SBX
    }

    // The CYBERSOURCE_3DS page reports the first matching message, or 'CANCEL' after 5000 ms, and
    // callbackDone keeps it to one report. For an unknown provider the HTML is empty, so only the
    // native timeout can emit.
    val html = when (providerId) {
        "CYBERSOURCE_3DS" -> """
                <!DOCTYPE html>
                <body>
                <iframe id="cardinal_collection_iframe" name="collectionIframe" height="10" width="10" style="display:none;"></iframe>
                <form id="cardinal_collection_form" method="POST" target="collectionIframe" action="${redirectUrl}">
                <input id="cardinal_collection_form_input" type="hidden" name="JWT" value="${accessToken}">
                </form>
                <script type="text/javascript">
                    var response = false;
                    let callbackDone = false;
                    window.onload = function () {
                        var cardinalCollectionForm = document.querySelector('#cardinal_collection_form');
                        if (cardinalCollectionForm)
                            cardinalCollectionForm.submit();
                        }
                        setTimeout(() => {
                           if (response === false && !callbackDone){
                                callbackDone = true;
                                AndroidCallbackHandler.onCallback('CANCEL');
                           }
                        }, 5000);
                        window.addEventListener("message", function (event) {
                            if (event.origin === "$cardinalUrl" && !callbackDone) {
                                response = true;
                                callbackDone = true;
                                AndroidCallbackHandler.onCallback(event.data);                                                     
                        }}, false);
                </script>
                </body>
                </html>
            """.trimIndent()

        "NETCETERA_3DS" -> """
                <!DOCTYPE html>
                <html>
                <head>
                  <meta charset="UTF-8">
                  <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1">
                  <script src="file:///android_asset/nca-3ds-web-sdk.js" type="text/javascript"></script>
                </head>
                <body>
                  <div id="yuno-collectBrowserDataIframe-netcetera"></div>
                  <script>
                    window.collectURL = () => {
                      var iframeContainer = document.getElementById("yuno-collectBrowserDataIframe-netcetera")
                      createIframeAndInit3DSMethod('${redirectUrl}', '${accessToken}', 'threeDSMethodIFrame', iframeContainer)
                      setTimeout(() => {
                         AndroidCallbackHandler.onCallback("COLLECT_FINISHED");
                      }, ${threeDSecureTimeout});
                    }
                    window.onload = function () {
                      collectURL();
                    }
                  </script>
                </body>
                </html>
            """.trimIndent()

        else -> ""
    }

    WebView(context).apply {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }.also { webView ->
        webView.addJavascriptInterface(JsCallbackHandler(mainHandler, timeoutRunnable, callback), "AndroidCallbackHandler")
        // Whichever path emits first, the WebView is destroyed. The destroy is posted to the main
        // looper because the bridge method is called off the UI thread.
        callback.firstElement().subscribe { mainHandler.post { webView.destroy() } }
    }
}

/**
 * Callers receive "CANCEL", "COLLECT_FINISHED" or the page's message data as the Single's value.
 */
@SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
fun threeDSecureProfile(
    providerId: String,
    threeDSecureTimeout: Long? = null,
    redirectUrl: String? = null,
    accessToken: String? = null,
    context: Context,
): Single<String> {
    val callback: BehaviorSubject<String> = BehaviorSubject.create()
    // The WebView is created inside a main-looper post, so this function can be called from any
    // thread and returns before the page loads.
    Handler(Looper.getMainLooper()).post {
        showProfileWebView(context, providerId, redirectUrl, accessToken, threeDSecureTimeout, callback)
    }
    // Only the first emitted value reaches the Single, and later emissions, such as a late page
    // callback after the timeout, are ignored.
    return callback.firstOrError()
}

/**
 * This is the native timeout in milliseconds, and also the margin added to the NETCETERA_3DS wait.
 */
private const val CALLBACK_DEFAULT = 6000L
private const val CARDINAL_PROD = "https://centinelapi.cardinalcommerce.com"
private const val CARDINAL_SBX = "https://centinelapistag.cardinalcommerce.com"
