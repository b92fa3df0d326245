/*
 * Collects browser details by loading a script page into a WebView and receiving the result
 * through a JavaScript bridge. Construction goes only through newInstance. The init block
 * configures settings and starts loading immediately, so observers of browserInfoData should
 * attach right after creation. The page calls JsInterface, which parses the JSON into a
 * BrowserInfo and posts it to the LiveData. C2PManager behaviour is delegated to a C2PManagerImpl
 * instance.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valrenix.payments.features.payment.common.C2PManager
import com.valrenix.payments.features.payment.common.C2PManagerImpl
import com.valrenix.payments.features.payment.models.BrowserInfo

import json.JsonData

class BrowserInfoWebView private constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs), C2PManager by C2PManagerImpl() {

    private val _browserInfoData = MutableLiveData<BrowserInfo>()
    val browserInfoData: LiveData<BrowserInfo> = _browserInfoData

    companion object {
        const val TAG = "BrowserInfoWebView"
        fun newInstance(context: Context): BrowserInfoWebView {
            return BrowserInfoWebView(context)
        }
    }

    init {
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccessFromFileURLs = true
        }

        // Returning false lets every navigation load inside this WebView instead of handing it to
        // another app.
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }

        webChromeClient = WebChromeClient()

        // The bridge is registered before the page loads, so the script can reach
        // onReceiveBrowserInfo under the name AndroidHandler.
        addJavascriptInterface(JsInterface(), "AndroidHandler")

        loadDataWithBaseURL(null, BrowserInfoScriptData().getBrowserInfoScript(), "text/html", "UTF-8", null)
    }

    inner class JsInterface {
        @JavascriptInterface
        fun onReceiveBrowserInfo(browserInfoJson: String) {
            try {
                val json = JsonData(browserInfoJson)

                val browserInfo = BrowserInfo(
                    browserTimeDifference = json.readString("browser_time_difference"),
                    colorDepth = json.readString("color_depth"),
                    javaEnabled = json.readBoolean("java_enabled"),
                    acceptBrowser = json.readString("accept_browser"),
                    acceptContent = json.readString("accept_content"),
                    acceptHeader = json.readString("accept_header")
                )
                // JavascriptInterface methods run on a WebView background thread, not the main
                // thread, which is why the result goes out with postValue rather than setValue.
                _browserInfoData.postValue(browserInfo)

            } catch (e: Exception) {
                // A malformed payload or missing key is only logged; no value is posted, so
                // observers keep whatever they last received.
                e.printStackTrace()
            }
        }
    }
}
