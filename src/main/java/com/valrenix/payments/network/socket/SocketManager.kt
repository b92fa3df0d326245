/*
 * The status socket of a payment or enrollment: a WebSocket on the environment's API host. Once
 * open, the listener is told (and sends the code to watch); each message is read as a
 * ReceiveMessage. A failed connection is reported as a failed retry, so the caller falls back to
 * polling the status.
 */
package com.valrenix.payments.network.socket

import com.google.gson.Gson
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.network.manager.BaseUrl
import com.valrenix.payments.network.manager.EnvMode
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketManager(
    private val envMode: EnvMode,
    private val apiKey: String,
    private val getCountryDataUseCase: GetCountryDataUseCase,
) {
    private var webSocket: WebSocket? = null

    fun createSocket(listener: SocketMessageListener, isEnrollment: Boolean = false) {
        val url = BaseUrl.resolveUrl(envMode).replaceFirst("http", "ws") +
            if (isEnrollment) "enrollments/status" else "payments/status"
        val request = Request.Builder().url(url).addHeader("public-api-key", apiKey).build()
        webSocket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) =
                listener.onConnectSuccess(TAG, "Socket connected")

            override fun onMessage(webSocket: WebSocket, text: String) =
                listener.onMessage(TAG, runCatching { Gson().fromJson(text, ReceiveMessage::class.java) }.getOrNull())

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = listener.onClose(TAG, reason)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                listener.onConnectFailed(TAG, t.message.orEmpty())
                listener.onRetryFailed()
            }
        })
    }

    fun sendMessage(message: SendMessage) {
        webSocket?.send(Gson().toJson(message))
    }

    fun close(reason: String) {
        webSocket?.close(1000, reason)
        webSocket = null
    }

    private companion object {
        const val TAG = "SocketManager"
    }
}
