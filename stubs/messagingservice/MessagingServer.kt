/*
 * Stand-in for the messaging service the SDK talks to (not reachable here): an HTTP server on
 * 127.0.0.1 that keeps channels, app users, conversations, messages, postbacks, push tokens and
 * analytics events in memory and answers the REST paths the SDK calls from what it keeps and is
 * sent. A channel key names its settings URL on this server; a JWT is checked against the app's
 * secret (HS256) and names the user by external_id. businessMessage stands for an agent writing.
 * Beside it, the realtime channel: a WebSocket server speaking Bayeux (Faye) that takes
 * handshakes, subscriptions to a user's channel (checked against the user's session token or JWT)
 * and connects, and pushes to the participants' subscribers the business messages and typing it
 * is given; dropRealtime cuts every realtime connection, as a lost network would.
 */
package messagingservice

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.java_websocket.WebSocket
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/** Messages a conversation's message list answers at most (the latest before the `before` cutoff); hasPrevious tells of older ones. */
const val MESSAGE_PAGE = 100

class MessagingServer(val jwtSecret: String = UUID.randomUUID().toString()) {
    class Channel(val integrationId: String, val messagingEnabled: Boolean)
    class AppUser(val id: String, val externalId: String?, val sessionToken: String?) {
        var locale: String? = null
        val clients = LinkedHashMap<String, JsonObject>()
    }
    class Participant(val appUserId: String, var unreadCount: Int = 0, var lastRead: Double? = null)
    class Conversation(val id: String) {
        val participants = CopyOnWriteArrayList<Participant>()
        val messages = CopyOnWriteArrayList<JsonObject>()
    }

    val appId = "app-" + UUID.randomUUID().toString().take(8)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val channels = LinkedHashMap<String, Channel>()
    val appUsers = LinkedHashMap<String, AppUser>()
    val conversations = LinkedHashMap<String, Conversation>()
    val postbacks = CopyOnWriteArrayList<JsonObject>()
    val analyticsEvents = CopyOnWriteArrayList<JsonElement>()
    val proactiveEvents = CopyOnWriteArrayList<JsonElement>()
    private val campaigns = LinkedHashMap<String, MutableList<JsonObject>>()
    private val brands = LinkedHashMap<String, MutableList<JsonObject>>()
    private val articles = LinkedHashMap<Long, JsonObject>()
    /** The help-centre votes it was sent: article id and +1 (up) or -1 (down). */
    val votes = CopyOnWriteArrayList<Pair<Long, Int>>()
    private val json = Json { ignoreUnknownKeys = true }

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    /** The realtime subscribers: each socket and the app user whose channel it subscribed to. */
    val realtimeSubscribers = ConcurrentHashMap<WebSocket, String>()
    private val realtimeClients = ConcurrentHashMap<WebSocket, String>()
    private val realtimeConnected = ConcurrentHashMap.newKeySet<WebSocket>()
    private val realtimeStarted = CountDownLatch(1)
    private val realtime = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        override fun onStart() = realtimeStarted.countDown()
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = Unit
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            realtimeSubscribers.remove(conn)
            realtimeClients.remove(conn)
            realtimeConnected.remove(conn)
        }
        override fun onError(conn: WebSocket?, ex: Exception) = Unit
        override fun onMessage(conn: WebSocket, message: String) {
            val answers = json.parseToJsonElement(message).jsonArray.mapNotNull { bayeux(conn, it.jsonObject) }
            if (answers.isNotEmpty()) conn.send(JsonArray(answers).toString())
        }
    }

    fun start(): MessagingServer {
        server.createContext("/") { exchange ->
            val (status, body) = try {
                synchronized(this) { route(exchange) }
            } catch (e: HttpError) {
                e.status to buildJsonObject { put("error", e.message) }
            } catch (e: Exception) {
                400 to buildJsonObject { put("error", e.toString()) }
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        realtime.start()
        realtimeStarted.await()
        return this
    }

    fun stop() {
        server.stop(0)
        realtime.stop(100)
    }

    /**
     * A Bayeux message on a realtime socket: handshake (a new client id), subscribe (to the channel
     * of the user its ext authenticates) and connect (the first is answered, later ones are held as
     * long polls are); answers the reply, or null for a held connect.
     */
    private fun bayeux(conn: WebSocket, message: JsonObject): JsonObject? {
        val channel = message["channel"]?.jsonPrimitive?.content
        val reply = mutableMapOf<String, JsonElement>("channel" to (message["channel"] ?: JsonNull), "successful" to JsonPrimitive(true))
        try {
            when (channel) {
                "/meta/handshake" -> {
                    val clientId = UUID.randomUUID().toString()
                    realtimeClients[conn] = clientId
                    reply["clientId"] = JsonPrimitive(clientId)
                }
                "/meta/subscribe" -> {
                    if (realtimeClients[conn] != message["clientId"]?.jsonPrimitive?.content) throw HttpError(401, "unknown client")
                    val ext = message["ext"]?.jsonObject ?: throw HttpError(401, "no credentials")
                    val appUserId = ext["appUserId"]?.jsonPrimitive?.content
                    val auth = ext["jwt"]?.jsonPrimitive?.content?.let { "Bearer $it" }
                        ?: "Basic " + Base64.getEncoder().encodeToString("$appUserId:${ext["sessionToken"]?.jsonPrimitive?.content}".toByteArray())
                    val user = synchronized(this) { authenticate(auth, appUserId.orEmpty()) }
                    val subscription = message["subscription"]?.jsonPrimitive?.content
                    if (subscription != "/sdk/apps/$appId/appusers/${user.id}") throw HttpError(403, "not this user's channel: $subscription")
                    realtimeSubscribers[conn] = user.id
                    reply["subscription"] = JsonPrimitive(subscription)
                }
                "/meta/connect" -> {
                    if (realtimeClients[conn] != message["clientId"]?.jsonPrimitive?.content) throw HttpError(401, "unknown client")
                    if (!realtimeSubscribers.containsKey(conn)) throw HttpError(403, "not subscribed")
                    if (!realtimeConnected.add(conn)) return null
                }
                else -> throw HttpError(400, "no channel $channel")
            }
        } catch (e: HttpError) {
            reply["successful"] = JsonPrimitive(false)
            reply["error"] = JsonPrimitive("${e.status}::${e.message}")
        }
        return JsonObject(reply)
    }

    /** Pushes a realtime event of the conversation to each subscriber of its participants. */
    private fun push(conversation: Conversation, event: JsonObject) {
        val ids = conversation.participants.map { it.appUserId }
        realtimeSubscribers.filterValues { it in ids }.forEach { (conn, appUserId) ->
            val data = buildJsonObject { put("events", JsonArray(listOf(JsonObject(event + ("conversation" to buildJsonObject { put("_id", conversation.id) }))))) }
            conn.send(JsonArray(listOf(buildJsonObject { put("channel", "/sdk/apps/$appId/appusers/$appUserId"); put("data", data) })).toString())
        }
    }

    /** A business member starts (true) or stops typing in a conversation; its participants' subscribers are told. */
    @Synchronized
    fun businessTyping(conversationId: String, typing: Boolean) {
        push(conversations[conversationId] ?: throw HttpError(404, "no conversation $conversationId"), buildJsonObject {
            put("type", "activity")
            put("activity", buildJsonObject { put("type", if (typing) "typing:start" else "typing:stop") })
        })
    }

    /** Cuts every realtime connection without a close handshake (the clients see the network drop). */
    fun dropRealtime() = realtime.connections.forEach { it.closeConnection(CloseFrame.ABNORMAL_CLOSE, "dropped") }

    /** A new channel; answers its channel key (Base64 JSON naming the channel's settings URL). */
    @Synchronized
    @JvmOverloads
    fun channelKey(messagingEnabled: Boolean = true): String {
        val channel = Channel("int-" + UUID.randomUUID().toString().take(8), messagingEnabled)
        channels[channel.integrationId] = channel
        val content = buildJsonObject { put("settings_url", "$baseUrl/mobile_sdk_api/settings/${channel.integrationId}.json") }
        return Base64.getEncoder().encodeToString(content.toString().toByteArray())
    }

    /** A JWT for the user with this external id, signed with the app's secret. */
    @JvmOverloads
    fun jwt(externalId: String, secret: String = jwtSecret): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(buildJsonObject { put("external_id", externalId); put("scope", "user") }.toString().toByteArray())
        return "$header.$payload.${encoder.encodeToString(sign("$header.$payload", secret))}"
    }

    /**
     * The business sets up a proactive campaign on a channel's integration: an active campaign,
     * triggered by a page view whose URL contains urlPart, sent once, with this message.
     */
    @Synchronized
    fun campaign(channelKey: String, urlPart: String, message: String): String {
        val settingsUrl = Json.parseToJsonElement(String(Base64.getDecoder().decode(channelKey))).jsonObject["settings_url"]!!.jsonPrimitive.content
        val integrationId = settingsUrl.substringAfterLast('/').removeSuffix(".json")
        val id = "campaign-" + UUID.randomUUID().toString().take(8)
        campaigns.getOrPut(integrationId) { mutableListOf() } += buildJsonObject {
            put("campaign_id", id)
            put("status", "active")
            put("paths", buildJsonArray {
                add(buildJsonObject {
                    put("path_id", "path-1"); put("zrl_version", "1")
                    put("condition", buildJsonObject {
                        put("type", "condition"); put("function", "and")
                        put("args", buildJsonArray {
                            add(buildJsonObject {
                                put("type", "expression")
                                put("function", "contains"); put("target", "page_url")
                                put("args", buildJsonArray { add(JsonPrimitive(urlPart)) })
                            })
                        })
                    })
                })
            })
            put("trigger", buildJsonObject { put("type", "page_view") })
            put("schedule", buildJsonObject { put("frequency", "once") })
            put("integration", buildJsonObject { put("id", integrationId); put("type", "android") })
            put("message", message)
            put("version", 1)
        }
        return id
    }

    /** The business adds a help-centre brand to a channel (its host mapping empty for none); answers its id. */
    @JvmOverloads
    @Synchronized
    fun brand(channelKey: String, subdomain: String, hostMapping: String = "$baseUrl/"): Long {
        val settingsUrl = Json.parseToJsonElement(String(Base64.getDecoder().decode(channelKey))).jsonObject["settings_url"]!!.jsonPrimitive.content
        val integrationId = settingsUrl.substringAfterLast('/').removeSuffix(".json")
        val list = brands.getOrPut(integrationId) { mutableListOf() }
        val id = brands.values.sumOf { it.size } + 1L
        list += buildJsonObject { put("id", id); put("channel_id", integrationId); put("subdomain", subdomain); put("host_mapping", hostMapping) }
        return id
    }

    /** The business publishes a help-centre article; answers its id. */
    @JvmOverloads
    @Synchronized
    fun article(title: String, body: String, locale: String = "en-us"): Long {
        val id = articles.size + 1L
        articles[id] = buildJsonObject {
            put("id", id); put("locale", locale); put("html_url", "$baseUrl/hc/$locale/articles/$id"); put("title", title); put("body", body)
        }
        return id
    }

    /** A business member writes in a conversation: text, with postback buttons (id to text), or a form. */
    @Synchronized
    @JvmOverloads
    fun businessMessage(conversationId: String, text: String, postbacks: Map<String, String> = emptyMap(), formFields: List<String> = emptyList()): JsonObject {
        val conversation = conversations[conversationId] ?: throw HttpError(404, "no conversation $conversationId")
        val message = buildJsonObject {
            put("_id", UUID.randomUUID().toString())
            put("authorId", "business")
            put("role", "business")
            put("name", "Agent")
            put("received", now())
            if (formFields.isEmpty()) {
                put("type", "text")
                put("text", text)
                put("actions", buildJsonArray {
                    postbacks.forEach { (id, label) ->
                        add(buildJsonObject { put("_id", id); put("id", id); put("type", "postback"); put("text", label); put("payload", id) })
                    }
                })
            } else {
                put("type", "form")
                put("text", text)
                put("fields", buildJsonArray { formFields.forEach { add(buildJsonObject { put("_id", it); put("name", it); put("label", it); put("type", if (it == "email") "email" else "text") }) } })
            }
        }
        conversation.messages += message
        conversation.participants.forEach { it.unreadCount++ }
        push(conversation, buildJsonObject { put("type", "message"); put("message", message) })
        return message
    }

    /** A business member sends a message of any kind: content is its JSON (type, text, media, carousel items, form fields, ...). */
    @Synchronized
    fun businessContent(conversationId: String, content: String): JsonObject {
        val conversation = conversations[conversationId] ?: throw HttpError(404, "no conversation $conversationId")
        val message = JsonObject(withActionIds(json.parseToJsonElement(content).jsonObject) + mapOf(
            "_id" to JsonPrimitive(UUID.randomUUID().toString()),
            "authorId" to JsonPrimitive("business"),
            "role" to JsonPrimitive("business"),
            "name" to JsonPrimitive("Agent"),
            "received" to JsonPrimitive(now()),
        ))
        conversation.messages += message
        conversation.participants.forEach { it.unreadCount++ }
        push(conversation, buildJsonObject { put("type", "message"); put("message", message) })
        return message
    }

    /** Gives each action of a message (and of its items) lacking one the `_id` a service keeps and the `id` the SDK reads: the other's, else a new one. */
    private fun withActionIds(message: JsonObject): JsonObject = JsonObject(message.mapValues { (key, value) ->
        if (value !is JsonArray) value
        else if (key == "items") JsonArray(value.map { withActionIds(it.jsonObject) })
        else if (key != "actions") value
        else JsonArray(value.map { val id = it.jsonObject["_id"] ?: it.jsonObject["id"] ?: JsonPrimitive(UUID.randomUUID().toString()); JsonObject(mapOf("_id" to id, "id" to id) + it.jsonObject) })
    })

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement> {
        val path = exchange.requestURI.path.trim('/').split('/')
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { json.parseToJsonElement(it) }
        return when {
            method == "GET" && path.size == 3 && path[0] == "mobile_sdk_api" && path[1] == "settings" -> 200 to settings(path[2].removeSuffix(".json"))
            method == "POST" && path == listOf("frontendevents", "dl") -> {
                if (exchange.requestURI.query?.contains("client=$appId") != true) throw HttpError(400, "no client")
                analyticsEvents += body ?: JsonNull
                200 to JsonObject(emptyMap())
            }
            method == "POST" && path == listOf("frontendevents", "pm") -> {
                val campaignId = body!!.jsonObject["proactiveCampaign"]!!.jsonObject["campaignId"]!!.jsonPrimitive.content
                if (campaigns.values.none { list -> list.any { it["campaign_id"]!!.jsonPrimitive.content == campaignId } }) throw HttpError(404, "no campaign $campaignId")
                proactiveEvents += body
                200 to JsonObject(emptyMap())
            }
            method == "GET" && path == listOf("embeddable", "brands.json") -> {
                val channelId = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("channel_id=") }?.substringAfter('=')
                    ?: throw HttpError(400, "no channel_id")
                200 to buildJsonObject { put("brands", JsonArray(brands[channelId].orEmpty())) }
            }
            method == "GET" && path.size == 6 && path.take(3) == listOf("api", "v2", "help_center") && path[4] == "articles" -> {
                val article = articles[path[5].removeSuffix(".json").toLongOrNull()]?.takeIf { it["locale"]!!.jsonPrimitive.content == path[3] }
                    ?: throw HttpError(404, "no article ${path[5]}")
                200 to buildJsonObject { put("article", article) }
            }
            method == "POST" && path.size == 6 && path.take(4) == listOf("api", "v2", "help_center", "articles") && path[5] in setOf("up.json", "down.json") -> {
                val id = path[4].toLongOrNull()?.takeIf { it in articles } ?: throw HttpError(404, "no article ${path[4]}")
                val value = if (path[5] == "up.json") 1 else -1
                votes += id to value
                200 to buildJsonObject { put("vote", buildJsonObject { put("item_id", id); put("value", value) }) }
            }
            method == "GET" && path.size == 6 && path.take(5) == listOf("api", "services", "end_user_connector", "wait_time", "conversations") ->
                200 to waitTime(conversation(path[5]), authenticateAny(exchange.requestHeaders.getFirst("Authorization")))
            path.size >= 3 && path[0] == "v2" && path[1] == "apps" -> {
                if (path[2] != appId) throw HttpError(404, "no app ${path[2]}")
                appRoute(method, path.drop(3), exchange, body?.jsonObject)
            }
            else -> throw HttpError(404, "no route $method ${exchange.requestURI}")
        }
    }

    private fun appRoute(method: String, path: List<String>, exchange: HttpExchange, body: JsonObject?): Pair<Int, JsonElement> {
        val auth = exchange.requestHeaders.getFirst("Authorization")
        return when {
            method == "POST" && path == listOf("appusers") -> createAppUser(body!!)
            method == "POST" && path == listOf("login") -> login(auth, body!!)
            method == "POST" && path.size == 3 && path[0] == "appusers" && path[2] == "logout" -> {
                val user = authenticate(auth, path[1])
                body?.get("client")?.jsonObject?.get("id")?.jsonPrimitive?.content?.let { user.clients.remove(it) }
                200 to JsonObject(emptyMap())
            }
            method == "PUT" && path.size == 2 && path[0] == "appusers" -> {
                authenticate(auth, path[1]).locale = body!!["locale"]?.jsonPrimitive?.content
                200 to JsonObject(emptyMap())
            }
            method == "GET" && path.size == 3 && path[0] == "appusers" && path[2] == "conversations" -> {
                val user = authenticate(auth, path[1])
                200 to userResponse(user, withToken = false)
            }
            method == "PUT" && path.size == 4 && path[0] == "appusers" && path[2] == "clients" -> {
                val user = authenticate(auth, path[1])
                val client = user.clients[path[3]] ?: buildJsonObject { put("id", path[3]) }
                user.clients[path[3]] = JsonObject(client + body!!)
                200 to JsonObject(emptyMap())
            }
            method == "GET" && path.size == 3 && path[0] == "integrations" && path[2] == "campaigns" ->
                200 to JsonArray(campaigns[path[1]].orEmpty())
            path.size == 3 && path[0] == "conversations" -> conversationRoute(method, conversation(path[1]), path[2], auth, body, exchange)
            else -> throw HttpError(404, "no route $method ${path.joinToString("/")}")
        }
    }

    private fun conversationRoute(method: String, conversation: Conversation, action: String, auth: String?, body: JsonObject?, exchange: HttpExchange): Pair<Int, JsonElement> {
        val user = authenticateAny(auth)
        val me = conversation.participants.firstOrNull { it.appUserId == user.id } ?: throw HttpError(403, "not a participant")
        return when {
            method == "GET" && action == "messages" -> {
                val before = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("before=") }?.substringAfter('=')?.toDouble()
                val all = conversation.messages.filter { before == null || it["received"]!!.jsonPrimitive.content.toDouble() < before }
                val messages = all.takeLast(MESSAGE_PAGE)
                200 to buildJsonObject {
                    put("conversation", conversationJson(conversation, withMessages = false))
                    put("messages", JsonArray(messages))
                    put("hasPrevious", all.size > MESSAGE_PAGE)
                    put("appUser", appUserJson(user))
                    put("appUsers", JsonObject(emptyMap()))
                }
            }
            method == "POST" && action == "messages" -> {
                val content = body!!["message"]!!.jsonObject
                val message = JsonObject(content + mapOf(
                    "_id" to JsonPrimitive(UUID.randomUUID().toString()),
                    "authorId" to JsonPrimitive(user.id),
                    "role" to JsonPrimitive("appUser"),
                    "received" to JsonPrimitive(now()),
                ))
                conversation.messages += message
                conversation.participants.filter { it !== me }.forEach { it.unreadCount++ }
                200 to buildJsonObject { put("messages", JsonArray(listOf(message))) }
            }
            method == "POST" && action == "postback" -> {
                val actionId = body!!["postback"]!!.jsonObject["actionId"]!!.jsonPrimitive.content
                val offered = conversation.messages.any { message ->
                    val items = (message["items"] as? JsonArray).orEmpty().flatMap { (it.jsonObject["actions"] as? JsonArray).orEmpty() }
                    ((message["actions"] as? JsonArray).orEmpty() + items).any { it.jsonObject["_id"]?.jsonPrimitive?.content == actionId }
                }
                if (!offered) throw HttpError(400, "no action $actionId in this conversation")
                postbacks += buildJsonObject { put("conversationId", conversation.id); put("appUserId", user.id); put("actionId", actionId) }
                200 to JsonObject(emptyMap())
            }
            method == "POST" && action == "activity" -> {
                if (body!!["activity"]?.jsonObject?.get("type")?.jsonPrimitive?.content == "conversation:read") {
                    me.unreadCount = 0
                    me.lastRead = now()
                }
                200 to JsonObject(emptyMap())
            }
            else -> throw HttpError(404, "no route $method conversations/${conversation.id}/$action")
        }
    }

    /**
     * Where a conversation stands: it waits when its last message is the user's; its place counts
     * the waiting conversations whose last user message came earlier; the response time spans the
     * quickest and slowest business replies seen so far (none before any reply).
     */
    private fun waitTime(conversation: Conversation, user: AppUser): JsonObject {
        if (conversation.participants.none { it.appUserId == user.id }) throw HttpError(403, "not a participant")
        fun received(message: JsonObject) = message["received"]!!.jsonPrimitive.content.toDouble()
        fun waitingSince(c: Conversation) = c.messages.lastOrNull()?.takeIf { it["role"]?.jsonPrimitive?.content == "appUser" }?.let { received(it) }
        val since = waitingSince(conversation)
        val position = if (since == null) 0 else 1 + conversations.values.count { other -> other !== conversation && (waitingSince(other) ?: Double.MAX_VALUE) < since }
        val delays = conversations.values.flatMap { c ->
            c.messages.zipWithNext().filter { (a, b) -> a["role"]?.jsonPrimitive?.content == "appUser" && b["role"]?.jsonPrimitive?.content == "business" }
                .map { (a, b) -> (received(b) - received(a)).toInt() }
        }
        return buildJsonObject {
            put("queue_position", position)
            put("lowest_queue_position", position)
            put("response_time", if (delays.isEmpty()) JsonNull else buildJsonObject { put("lower", delays.min()); put("upper", delays.max()) })
            put("is_initial_routing", conversation.messages.none { it["role"]?.jsonPrimitive?.content == "business" })
        }
    }

    private fun createAppUser(body: JsonObject): Pair<Int, JsonElement> {
        val user = AppUser(UUID.randomUUID().toString(), null, UUID.randomUUID().toString())
        addClient(user, body["client"]?.jsonObject)
        appUsers[user.id] = user
        if (body["conversation"] != null && body["conversation"] !is JsonNull) newConversation(user)
        return 201 to userResponse(user, withToken = true)
    }

    private fun login(auth: String?, body: JsonObject): Pair<Int, JsonElement> {
        val externalId = verifiedExternalId(auth)
        if (body["userId"]?.jsonPrimitive?.content != externalId) throw HttpError(401, "the JWT is for another user")
        val user = appUsers.values.firstOrNull { it.externalId == externalId }
            ?: AppUser(UUID.randomUUID().toString(), externalId, null).also { appUsers[it.id] = it; newConversation(it) }
        addClient(user, body["client"]?.jsonObject)
        return 200 to userResponse(user, withToken = false)
    }

    private fun authenticateAny(auth: String?): AppUser = when {
        auth == null -> throw HttpError(401, "no credentials")
        auth.startsWith("Bearer ") -> appUsers.values.firstOrNull { it.externalId == verifiedExternalId(auth) } ?: throw HttpError(401, "unknown user")
        auth.startsWith("Basic ") -> {
            val (id, token) = String(Base64.getDecoder().decode(auth.removePrefix("Basic "))).split(':', limit = 2)
            appUsers[id]?.takeIf { it.sessionToken != null && it.sessionToken == token } ?: throw HttpError(401, "bad session token")
        }
        else -> throw HttpError(401, "bad credentials")
    }

    private fun authenticate(auth: String?, appUserId: String): AppUser =
        authenticateAny(auth).takeIf { it.id == appUserId } ?: throw HttpError(403, "not this user")

    private fun verifiedExternalId(auth: String?): String {
        val jwt = auth?.removePrefix("Bearer ") ?: throw HttpError(401, "no JWT")
        val parts = jwt.split('.')
        if (parts.size != 3) throw HttpError(401, "not a JWT")
        val expected = Base64.getUrlEncoder().withoutPadding().encodeToString(sign("${parts[0]}.${parts[1]}", jwtSecret))
        if (expected != parts[2]) throw HttpError(401, "bad JWT signature")
        val payload = json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        return payload["external_id"]?.jsonPrimitive?.content ?: throw HttpError(401, "the JWT names no external_id")
    }

    private fun addClient(user: AppUser, client: JsonObject?) {
        val id = client?.get("id")?.jsonPrimitive?.content ?: return
        user.clients[id] = client
    }

    private fun newConversation(user: AppUser) {
        val conversation = Conversation(UUID.randomUUID().toString())
        conversation.participants += Participant(user.id)
        conversations[conversation.id] = conversation
    }

    private fun conversation(id: String) = conversations[id] ?: throw HttpError(404, "no conversation $id")

    private fun userResponse(user: AppUser, withToken: Boolean) = buildJsonObject {
        put("settings", buildJsonObject {
            put("realtime", buildJsonObject {
                put("enabled", true); put("baseUrl", "ws://127.0.0.1:${realtime.port}"); put("retryInterval", 10); put("maxConnectionAttempts", 3); put("connectionDelay", 0)
            })
            put("typing", buildJsonObject { put("enabled", true) })
        })
        put("conversations", JsonArray(conversations.values.filter { c -> c.participants.any { it.appUserId == user.id } }.map { conversationJson(it, withMessages = true) }))
        put("conversationsPagination", buildJsonObject { put("hasMore", false) })
        put("appUser", appUserJson(user))
        put("appUsers", JsonObject(emptyMap()))
        if (withToken) put("sessionToken", user.sessionToken)
    }

    private fun appUserJson(user: AppUser) = buildJsonObject {
        put("_id", user.id)
        put("userId", user.externalId)
        put("givenName", JsonNull); put("surname", JsonNull); put("email", JsonNull)
        put("locale", user.locale)
        put("signedUpAt", JsonNull)
        put("clients", JsonArray(user.clients.values.toList()))
        put("pendingClients", JsonArray(emptyList()))
        put("properties", JsonObject(emptyMap()))
    }

    private fun conversationJson(conversation: Conversation, withMessages: Boolean) = buildJsonObject {
        put("id", conversation.id)
        put("displayName", JsonNull); put("description", JsonNull); put("iconUrl", JsonNull)
        put("type", "personal")
        put("isDefault", true)
        put("appMakers", JsonArray(emptyList()))
        put("appMakerLastRead", JsonNull)
        put("lastUpdatedAt", conversation.messages.lastOrNull()?.get("received") ?: JsonNull)
        put("participants", JsonArray(conversation.participants.map { p ->
            buildJsonObject { put("_id", p.appUserId + ":" + conversation.id); put("appUserId", p.appUserId); put("unreadCount", p.unreadCount); put("lastRead", p.lastRead) }
        }))
        put("messages", JsonArray(if (withMessages) conversation.messages.takeLast(1) else emptyList()))
        put("status", "active")
        put("metadata", JsonNull)
        put("createdAt", JsonNull)
    }

    private fun settings(integrationId: String): JsonObject {
        val channel = channels[integrationId] ?: throw HttpError(404, "no channel $integrationId")
        return buildJsonObject {
            put("settings", buildJsonObject {
                put("identifier", integrationId)
                put("light_theme", JsonObject(emptyMap()))
                put("dark_theme", JsonObject(emptyMap()))
                put("attachments_enabled", true)
                put("native_messaging", buildJsonObject {
                    put("integration_id", integrationId); put("platform", "android"); put("enabled", channel.messagingEnabled)
                    put("title", "Support")
                })
                put("sunco_config", buildJsonObject {
                    put("app", buildJsonObject { put("_id", appId); put("status", "active"); put("name", "App"); put("settings", buildJsonObject { put("multiConvoEnabled", false) }) })
                    put("baseUrl", buildJsonObject { put("android", baseUrl) })
                    put("integration", buildJsonObject { put("_id", integrationId) })
                    put("restRetryPolicy", buildJsonObject {
                        put("intervals", buildJsonObject { put("regular", 15); put("aggressive", 5) }); put("backoffMultiplier", 2); put("maxRetries", 3)
                    })
                    put("integrations", JsonArray(emptyList()))
                })
            })
        }
    }


    private fun now() = System.currentTimeMillis() / 1000.0

    private fun sign(data: String, secret: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }.doFinal(data.toByteArray())

    class HttpError(val status: Int, message: String) : Exception(message)
}
