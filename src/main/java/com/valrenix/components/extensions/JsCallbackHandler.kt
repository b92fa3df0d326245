/*
 * Bridges page JavaScript to Kotlin: cancels the pending native timeout, then pushes the page's
 * result string, or empty for null, into the subject.
 */
package com.valrenix.components.extensions

import android.os.Handler
import android.webkit.JavascriptInterface
import io.reactivex.subjects.BehaviorSubject

class JsCallbackHandler(
    private val handler: Handler,
    private val timeoutRunnable: Runnable,
    private val callback: BehaviorSubject<String>
) {
    @JavascriptInterface
    fun onCallback(data: String?) {
        handler.removeCallbacks(timeoutRunnable)
        callback.onNext(data.orEmpty())
    }
}
