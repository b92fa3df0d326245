/*
 * Posts collected device data as a JSON body to a given URL and retries on failure.
 * sendDeviceInformation builds the request through getStringRequestObject and places it on the
 * queue returned by Volley.newRequestQueue. The request's error listener calls retryAfterError, which schedules
 * resendDeviceInformation on the main thread. That in turn calls sendDeviceInformation again with
 * the same data and URL. retryCount is shared by every send made through one instance.
 */
package br.com.solbetix.android_sdk.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

open class DeviceInformationSenderService {

    // region Retry Logic

    private var retryCount = 0
    /**
     * Delay in seconds; 5.0 becomes 5000 ms when posted.
     */
    private var minimumDelay = 5.0
    private fun retryAfterError(context: Context, storedData: Map<String, Any>, currentURL: String, error: VolleyError) {
        // retryCount is only ever incremented, so one instance makes at most three retries in
        // total across all its sends; after that, errors have no effect.
        if (this.retryCount < 3) {
            this.retryCount++
            Handler(Looper.getMainLooper()).postDelayed({
                this.resendDeviceInformation(context, storedData, currentURL)
            }, (this.minimumDelay * 1000).toLong())
        }
    }

    private fun resendDeviceInformation(context: Context, storedData: Map<String, Any>, currentURL: String) {
        this.sendDeviceInformation(context, storedData, currentURL)
    }

    // endregion

    // region Object Instances

    private fun getStringRequestObject(context: Context, storedData: Map<String, Any>, currentURL: String): StringRequest {
        // The map is wrapped once here, and getBody serializes it to text on each call, encoded as
        // UTF-8 by toByteArray to match the declared content type.
        val jsonInfo = JSONObject(storedData)

        return object : StringRequest(
            Request.Method.POST,
            currentURL,
            Response.Listener<String> { response ->
                doNothing(response)
            },
            Response.ErrorListener { error ->
                retryAfterError(context, storedData, currentURL, error)
            }
        ) {
            override fun getBody(): ByteArray {
                return jsonInfo.toString().toByteArray()
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }

            // Only this single header is sent, and the map is rebuilt on every call.
            override fun getHeaders(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["X-UOW"] = "-risk-api"
                return params
            }
        }
    }

    // endregion

    // region Public Methods

    open fun sendDeviceInformation(context: Context, storedData: Map<String, Any>, currentURL: String) {
        val queue = Volley.newRequestQueue(context)
        val jsonObjectRequest = this.getStringRequestObject(context, storedData, currentURL)
        jsonObjectRequest.setRequestQueue(queue)
        // The queue registers the request, gives it its sequence and puts it on the network or
        // cache queue depending on shouldCache.
        queue.add(jsonObjectRequest)
    }

    // endregion
}

/**
 * Success responses are discarded; only failures have any effect, through the retry path.
 */
private fun doNothing(response: String) {}
