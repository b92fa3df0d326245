/*
 * The conversation kit's realtime channel: Bayeux (Faye) over a WebSocket to `<baseUrl>/faye` of
 * the user's realtime settings. It handshakes, subscribes to the user's channel (the user's id and
 * session token or JWT in `ext`), connects (and sends the next connect each time one is answered),
 * then hands on the events of the data messages: `message` as MessageReceived, `activity` (typing)
 * as ActivityEventReceived; other types are ignored. It tells CONNECTING, CONNECTED and
 * DISCONNECTED as ConnectionStatusChanged; a dropped or refused channel is tried again after
 * retryInterval seconds, at most maxConnectionAttempts times since it last connected. Its work
 * runs on the main thread.
 */
package zendesk.conversationkit.android.internal.faye

import android.os.Handler
import android.os.Looper
import app.conversation.model.ActivityEvent
import app.conversation.model.EssentialMessage
import app.conversation.model.User
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import lorlavex.rest.model.MessageDto
import lorlavex.rest.model.MessageDtoSerializer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import zendesk.conversationkit.android.ActivityEventReceived
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.ConnectionStatusChanged
import zendesk.conversationkit.android.ConversationEvent
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.internal.rest.conversationKitJson
import zendesk.conversationkit.android.model.ActivityData

class FayeConnection(
    private val appId: String,
    private val messageOf: (MessageDto) -> EssentialMessage,
    private val dispatch: (List<ConversationEvent>) -> Unit,
) {
    private val client = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())
    private var user: User? = null
    private var socket: WebSocket? = null
    private var clientId: String? = null
    private var attempts = 0
    private var status: ConnectionStatus? = null
    private val retry = Runnable { user?.let { open(it) } }

    /** Opens the channel for user (after the settings' connection delay) when its settings enable realtime. */
    fun connect(user: User) {
        handler.post {
            close()
            this.user = user
            attempts = 0
            if (user.realtimeSettings.enabled) handler.postDelayed(retry, user.realtimeSettings.connectionDelay * 1000L)
        }
    }

    /** Closes the channel; no retry follows. */
    fun disconnect() {
        handler.post {
            user = null
            close()
        }
    }

    private fun close() {
        handler.removeCallbacks(retry)
        socket?.cancel()
        socket = null
        if (status != null) tell(ConnectionStatus.DISCONNECTED)
    }

    private fun open(user: User) {
        attempts++
        tell(ConnectionStatus.CONNECTING)
        val url = user.realtimeSettings.baseUrl.trimEnd('/') + "/faye"
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = on(webSocket) {
                send(meta("handshake") {
                    put("version", "1.0")
                    put("supportedConnectionTypes", JsonArray(listOf(JsonPrimitive("websocket"))))
                })
            }

            override fun onMessage(webSocket: WebSocket, text: String) = on(webSocket) {
                conversationKitJson.parseToJsonElement(text).jsonArray.forEach { received(user, it.jsonObject) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = on(webSocket) { dropped(user) }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = on(webSocket) { dropped(user) }
        })
    }

    /** Runs body on the main thread while webSocket is still the channel's socket. */
    private fun on(webSocket: WebSocket, body: () -> Unit) {
        handler.post { if (socket === webSocket) body() }
    }

    private fun received(user: User, message: JsonObject) {
        val successful = message["successful"]?.jsonPrimitive?.booleanOrNull
        if (successful == false) return dropped(user)
        when (message["channel"]?.jsonPrimitive?.content) {
            "/meta/handshake" -> {
                clientId = message["clientId"]?.jsonPrimitive?.content
                send(meta("subscribe") {
                    put("subscription", channelOf(user))
                    put("ext", buildJsonObject {
                        put("appUserId", user.id)
                        if (user.jwt != null) put("jwt", user.jwt) else put("sessionToken", user.sessionToken)
                    })
                })
            }
            "/meta/subscribe", "/meta/connect" -> {
                if (message["channel"]?.jsonPrimitive?.content == "/meta/connect") {
                    attempts = 0
                    tell(ConnectionStatus.CONNECTED)
                }
                send(meta("connect") { put("connectionType", "websocket") })
            }
            channelOf(user) -> {
                dispatch(message["data"]!!.jsonObject["events"]!!.jsonArray.mapNotNull { eventOf(it.jsonObject) })
            }
        }
    }

    /** The kit's event for a realtime event of a conversation, or null for the types not handled. */
    private fun eventOf(event: JsonObject): ConversationEvent? {
        // An event without a conversation, or of a type the enum does not name (UNKNOWN), is ignored
        // as the other types are.
        val conversationId = event["conversation"]?.jsonObject?.get("_id")?.jsonPrimitive?.content ?: return null
        return when (runCatching { conversationKitJson.decodeFromJsonElement(WsFayeMessageType.serializer(), event["type"]!!) }.getOrDefault(WsFayeMessageType.UNKNOWN)) {
            WsFayeMessageType.MESSAGE ->
                MessageReceived(conversationId, messageOf(conversationKitJson.decodeFromJsonElement(MessageDtoSerializer.INSTANCE, event["message"]!!)))
            WsFayeMessageType.ACTIVITY -> {
                val activity = event["activity"]!!.jsonObject
                ActivityEventReceived(ActivityEvent(conversationId, conversationKitJson.decodeFromJsonElement(ActivityData.serializer(), activity["type"]!!),
                    activity["avatarUrl"]?.jsonPrimitive?.content))
            }
            else -> null
        }
    }

    private fun dropped(user: User) {
        socket?.cancel()
        socket = null
        tell(ConnectionStatus.DISCONNECTED)
        if (attempts < user.realtimeSettings.maxConnectionAttempts) handler.postDelayed(retry, user.realtimeSettings.retryInterval * 1000L)
    }

    private fun channelOf(user: User) = "/sdk/apps/$appId/appusers/${user.id}"

    private fun meta(name: String, fields: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): JsonElement = buildJsonObject {
        put("channel", "/meta/$name")
        clientId?.takeIf { name != "handshake" }?.let { put("clientId", it) }
        fields()
    }

    private fun send(message: JsonElement) {
        socket?.send(JsonArray(listOf(message)).toString())
    }

    private fun tell(next: ConnectionStatus) {
        if (status == next) return
        status = next
        dispatch(listOf(ConnectionStatusChanged(next)))
    }
}
