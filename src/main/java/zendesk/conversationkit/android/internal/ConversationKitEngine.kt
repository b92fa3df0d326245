/*
 * Runs the conversation kit's actions against the messaging service and keeps who it speaks for.
 * The user is created (anonymous, with a session token) or logged in (with a JWT), kept in the
 * user store so it survives a restart, and forgotten on logout. Each action answers Success with
 * its value or Failure with the cause, and tells the listeners what changed (messages received
 * and updated, conversations, user, push token, postbacks). While a user exists its realtime
 * channel (FayeConnection) is open and brings messages, typing and connection changes.
 */
package zendesk.conversationkit.android.internal

import android.util.Base64
import app.conversation.form.SelectOption
import app.conversation.model.Author
import app.conversation.model.Carousel
import app.conversation.model.EmailField
import app.conversation.model.Field
import app.conversation.model.FifthMessageContent
import app.conversation.model.FileMessage
import app.conversation.model.FourthMessageContent
import app.conversation.model.MediaContent
import app.conversation.model.MessageItem
import app.conversation.model.SecondField
import app.conversation.model.SizedLinkAction
import app.conversation.model.ThirdField
import app.conversation.model.Conversation
import app.conversation.model.EssentialMessage
import app.conversation.model.FourthMessageAction
import app.conversation.model.LinkAction
import app.conversation.model.MessageAction
import app.conversation.model.MessageContent
import app.conversation.model.Participant
import app.conversation.model.PendingStatus
import app.conversation.model.RealtimeSettings
import app.conversation.model.SentStatus
import app.conversation.model.TextContent
import app.conversation.model.TypingSettings
import app.conversation.model.UnsupportedContent
import app.conversation.model.User
import app.storage.KeyValueStore
import app.user.model.LoginRequestBody
import app.user.model.LogoutRequestBody
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lorlavex.rest.model.ActivityDataDto
import lorlavex.rest.model.ActivityDataRequestDto
import lorlavex.rest.model.AppUserRequestDto
import lorlavex.rest.model.AppUserResponseDto
import lorlavex.rest.model.AuthorDto
import lorlavex.rest.model.ClientDto
import lorlavex.rest.model.ConversationDto
import lorlavex.rest.model.CreateConversationRequestDto
import lorlavex.rest.model.EmailFieldDto
import lorlavex.rest.model.FormResponse
import lorlavex.rest.model.MessageActionDto
import lorlavex.rest.model.MessageDto
import lorlavex.rest.model.MessageFieldDto
import lorlavex.rest.model.MessageFieldOptionDto
import lorlavex.rest.model.MessageItemDto
import lorlavex.rest.model.ParticipantDto
import lorlavex.rest.model.PostbackDto
import lorlavex.rest.model.SecondFieldDto
import lorlavex.rest.model.SendFieldSelectDto
import lorlavex.rest.model.SendMessageRequestDto
import lorlavex.rest.model.SendPostbackRequestDto
import lorlavex.rest.model.TextMessageDto
import lorlavex.rest.model.ThirdFieldDto
import lorlavex.rest.model.UpdateAppUserLocaleDto
import lorlavex.rest.model.UpdatePushTokenDto
import zendesk.conversationkit.android.ConversationAddedSuccess
import zendesk.conversationkit.android.ConversationEvent
import zendesk.conversationkit.android.Either
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.LoadMoreMessages
import zendesk.conversationkit.android.LogoutUserCompleted
import zendesk.conversationkit.android.LorlaVexEventListener
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.conversationkit.android.PersistedUserReceived
import zendesk.conversationkit.android.PostbackFailure
import zendesk.conversationkit.android.PostbackSuccess
import zendesk.conversationkit.android.PushTokenUpdateResult
import zendesk.conversationkit.android.SendMessageFailed
import zendesk.conversationkit.android.Success
import zendesk.conversationkit.android.UserUpdated
import zendesk.conversationkit.android.internal.faye.FayeConnection
import zendesk.conversationkit.android.internal.rest.ConversationKitService
import zendesk.conversationkit.android.internal.rest.model.Intent
import zendesk.conversationkit.android.model.AuthorSubtype
import zendesk.conversationkit.android.model.AuthorType
import zendesk.conversationkit.android.model.ConversationRoutingStatus
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.conversationkit.android.model.ConversationType
import zendesk.conversationkit.android.model.MessageActionSize
import zendesk.conversationkit.android.model.MessageItemSize

class ConversationKitEngine(
    val config: Config,
    private val service: ConversationKitService,
    private val userStore: KeyValueStore,
    private val clientId: String,
    private val metadata: Map<String, Any>,
) {
    val listeners: MutableList<LorlaVexEventListener> = CopyOnWriteArrayList()

    private val state = MutableStateFlow(restoredState())
    val stateFlow: StateFlow<AuthState> = state

    val authState: AuthState
        get() = state.value

    private var pushToken: String? = null

    /** The fields of each form read, by its message id: a reply names them with their ids and labels. */
    private val formFields = java.util.concurrent.ConcurrentHashMap<String, List<MessageFieldDto>>()

    private val fayeConnection = FayeConnection(config.appId, ::messageOf, ::dispatchEvents)

    init {
        (authState as? AuthenticatedAuthState)?.let { fayeConnection.connect(it.user) }
    }

    fun dispatchEvents(events: List<ConversationEvent>) {
        for (event in events) {
            for (listener in listeners) {
                listener.handleEvent(event)
            }
        }
    }

    suspend fun execute(action: Action): Either<Failure, Any?> = try {
        run(action)
    } catch (e: Exception) {
        when (action) {
            is SendMessage, is SendFormResponse -> dispatchEvents(listOf(SendMessageFailed(e)))
            is SendPostback -> dispatchEvents(listOf(PostbackFailure(e)))
            else -> Unit
        }
        Failure(e)
    }

    private suspend fun run(action: Action): Either<Failure, Any?> = when (action) {
        is CreateUser -> createUser()
        is LoginUser -> loginUser(action.jwt)
        LogoutUser -> logoutUser()
        is FetchConversation -> fetchConversations()
        is LoadMessages -> loadMessages(action.conversationId, action.before)
        is SendMessage -> sendContent(
            TextMessageDto(role = ROLE_APP_USER, metadata = action.meta ?: metadata.ifEmpty { null }, text = action.messageAction),
            text = action.messageAction,
            conversationId = action.conversationId,
        )
        is SendFormResponse -> sendContent(formResponse(action), text = null, conversationId = action.conversationId)
        is SendPostback -> sendPostback(action)
        is RegisterPushToken -> registerPushToken(action.token)
        is SetLocale -> setLocale(action.locale)
        MarkAllRead -> markAllRead()
        ClearSession, ClearStorage -> clear()
        else -> Failure(UnsupportedOperationException(action.toString()))
    }

    private suspend fun createUser(): Either<Failure, Any?> {
        val response = service.createAppUser(
            config.appId,
            AppUserRequestDto(
                client(),
                Intent.CONVERSATION_START,
                null,
                CreateConversationRequestDto(ConversationType.PERSONAL, Intent.CONVERSATION_START, client(), metadata = metadata.ifEmpty { null }),
            ),
        )
        val user = userOf(response, jwt = null)
        becomeUser(user)
        dispatchEvents(listOf(PersistedUserReceived(user)) + user.conversations.map { ConversationAddedSuccess(it) })
        return Success(user)
    }

    private suspend fun loginUser(jwt: String): Either<Failure, Any?> {
        val previous = (authState as? AuthenticatedAuthState)?.user
        val response = service.loginAppUser(
            config.appId,
            "Bearer $jwt",
            LoginRequestBody(externalIdOf(jwt), previous?.id, previous?.sessionToken, client()),
        )
        val user = userOf(response, jwt = jwt)
        becomeUser(user)
        dispatchEvents(listOf(UserUpdated(user)))
        return Success(user)
    }

    private suspend fun logoutUser(): Either<Failure, Any?> {
        val user = requireUser()
        service.logoutAppUser(config.appId, user.id, authorization(user), LogoutRequestBody(client()))
        forgetUser()
        val result = Success(Unit)
        dispatchEvents(listOf(LogoutUserCompleted(result)))
        return result
    }

    private suspend fun fetchConversations(): Either<Failure, Any?> {
        val user = requireUser()
        val response = service.getConversations(config.appId, user.id, authorization(user))
        @Suppress("UNCHECKED_CAST")
        val conversations = (response.conversations as List<ConversationDto>).map { conversationOf(it, user.id, hasPrevious = false) }
        return Success(conversations)
    }

    private suspend fun loadMessages(conversationId: String?, before: Double?): Either<Failure, Any?> {
        val user = requireUser()
        val id = conversationId ?: defaultConversationId(user)
        val response = service.getMessages(config.appId, id, authorization(user), before)
        @Suppress("UNCHECKED_CAST")
        val messages = (response.messages as List<MessageDto>).map { messageOf(it) }
        dispatchEvents(listOf(LoadMoreMessages(messages, id)))
        val conversation = conversationOf(response.conversation, user.id, hasPrevious = response.hasPrevious == true)
        return Success(conversation.copy(messages = messages))
    }

    private suspend fun sendContent(
        content: lorlavex.rest.model.MessageContent,
        text: String?,
        conversationId: String? = null,
    ): Either<Failure, Any?> {
        val user = requireUser()
        val id = conversationId ?: defaultConversationId(user)
        val localId = UUID.randomUUID().toString()
        val pending = EssentialMessage(
            id = localId,
            author = Author(user.id, AuthorType.USER),
            status = PendingStatus(),
            sentAt = null,
            received = LocalDateTime.now(),
            score = 0.0,
            content = if (text != null) TextContent(text, null, null as List<*>?) else UnsupportedContent(localId),
            metadata = null,
            reference = null,
            localId = localId,
            failureReason = null,
        )
        dispatchEvents(listOf(MessageReceived(id, pending)))
        val response = service.sendMessage(config.appId, id, authorization(user), SendMessageRequestDto(author(user), content))
        @Suppress("UNCHECKED_CAST")
        val sent = (response.messages as List<MessageDto>).map { messageOf(it).copy(localId = localId) }
        dispatchEvents(sent.map { MessageUpdated(id, it) })
        return Success(sent.lastOrNull())
    }

    /** The reply to a form: each value under its field's id, name and label, as the form (the quoted message) holds them; a choice's value is its option's name, sent with its label. */
    private fun formResponse(action: SendFormResponse): FormResponse {
        val fields = formFields[action.quotedMessageId].orEmpty()
        return FormResponse(
            role = ROLE_APP_USER,
            fields = action.fields.map { (name, value) ->
                val field = fields.firstOrNull { it.name == name }
                when (field?.type ?: name) {
                    "email" -> EmailFieldDto(field?.id ?: name, name, field?.label ?: name, value)
                    "select" -> SecondFieldDto(field?.id ?: name, name, field?.label ?: name,
                        (field?.options as List<*>?).orEmpty().map { it as MessageFieldOptionDto }.filter { it.name == value }.map { SendFieldSelectDto(it.name, it.label) })
                    else -> ThirdFieldDto(field?.id ?: name, name, field?.label ?: name, value)
                }
            },
            quotedMessageId = action.quotedMessageId,
        )
    }

    private suspend fun sendPostback(action: SendPostback): Either<Failure, Any?> {
        val user = requireUser()
        val id = action.conversationId ?: defaultConversationId(user)
        service.sendPostback(config.appId, id, authorization(user), SendPostbackRequestDto(author(user), PostbackDto(action.actionId)))
        dispatchEvents(listOf(PostbackSuccess(action.actionId)))
        return Success(action.actionId)
    }

    private suspend fun registerPushToken(token: String): Either<Failure, Any?> {
        pushToken = token
        val user = (authState as? AuthenticatedAuthState)?.user
        val result: Either<Failure, Any?> = if (user == null) {
            Success(Unit)
        } else {
            service.updatePushToken(config.appId, user.id, clientId, authorization(user), UpdatePushTokenDto(token, config.integrationId))
            Success(Unit)
        }
        dispatchEvents(listOf(PushTokenUpdateResult(result, token)))
        return result
    }

    private suspend fun setLocale(locale: String): Either<Failure, Any?> {
        val user = requireUser()
        service.updateAppUserLocale(config.appId, user.id, authorization(user), UpdateAppUserLocaleDto(locale))
        return Success(Unit)
    }

    private suspend fun markAllRead(): Either<Failure, Any?> {
        val user = requireUser()
        for (conversation in user.conversations) {
            service.sendActivity(config.appId, conversation.id, authorization(user),
                ActivityDataRequestDto(author(user), ActivityDataDto(ACTIVITY_CONVERSATION_READ)))
        }
        return Success(Unit)
    }

    private fun clear(): Either<Failure, Any?> {
        forgetUser()
        return Success(Unit)
    }

    /** The unread count of an existing user: what the service counts for it over all conversations. */
    private suspend fun unreadCount(): Either<Failure, Int?> = try {
        val user = requireUser()
        val response = service.getConversations(config.appId, user.id, authorization(user))
        @Suppress("UNCHECKED_CAST")
        val count = (response.conversations as List<ConversationDto>).sumOf { conversation ->
            conversation.participants.orEmpty().filter { it.appUserId == user.id }.sumOf { it.unreadCount ?: 0 }
        }
        Success(count)
    } catch (e: Exception) {
        Failure(e)
    }

    private fun becomeUser(user: User) {
        userStore.put(User::class.java, KEY_USER, user)
        state.value = authenticated(user)
        fayeConnection.connect(user)
    }

    /** Closes the realtime channel (the instance is replaced or forgotten). */
    fun close() = fayeConnection.disconnect()

    private fun forgetUser() {
        userStore.remove(KEY_USER)
        fayeConnection.disconnect()
        state.value = AnonymousAuthState { Success(0) }
    }

    private fun restoredState(): AuthState {
        val user = userStore.get(User::class.java, KEY_USER) as User?
        return if (user != null) authenticated(user) else AnonymousAuthState { Success(0) }
    }

    private fun authenticated(user: User) = AuthenticatedAuthState(
        user = user,
        unreadFetcher = { unreadCount() },
        fetchUserFn = FetchUserFn { (authState as? AuthenticatedAuthState)?.user },
    )

    fun requireUser(): User =
        (authState as? AuthenticatedAuthState)?.user ?: throw IllegalStateException("No user: create one or log in first")

    fun defaultConversationId(user: User): String =
        user.conversations.firstOrNull()?.id ?: throw IllegalStateException("The user has no conversation")

    /** The Authorization header the service takes for this user: its JWT, or its id and session token. */
    fun authorization(user: User): String = user.jwt?.let { "Bearer $it" }
        ?: "Basic " + Base64.encodeToString("${user.id}:${user.sessionToken}".toByteArray(), Base64.NO_WRAP)

    private fun author(user: User) = AuthorDto(ROLE_APP_USER, user.id, client())

    private fun client() = ClientDto(clientId, config.integrationId, pushToken, config.appVersion, null)

    private fun userOf(response: AppUserResponseDto, jwt: String?): User {
        val appUser = response.appUser
        val realtime = response.settings.realtime
        @Suppress("UNCHECKED_CAST")
        val conversations = (response.conversations as List<ConversationDto>).map { conversationOf(it, appUser.id, hasPrevious = false) }
        return User(
            id = appUser.id,
            externalId = appUser.userId,
            givenName = appUser.givenName,
            surname = appUser.surname,
            email = appUser.email,
            locale = appUser.locale,
            signedUpAt = appUser.signedUpAt,
            conversations = conversations,
            realtimeSettings = RealtimeSettings(realtime.enabled, realtime.baseUrl, realtime.retryInterval, realtime.maxConnectionAttempts, realtime.connectionDelay),
            typingSettings = TypingSettings(response.settings.typing.enabled),
            sessionToken = response.sessionToken,
            jwt = jwt,
            hasMore = response.conversationsPagination?.hasMore == true,
        )
    }

    private fun conversationOf(dto: ConversationDto, userId: String, hasPrevious: Boolean): Conversation {
        val participants = dto.participants.orEmpty().map { participantOf(it) }
        return Conversation(
            id = dto.id,
            displayName = dto.displayName,
            description = dto.description,
            iconUrl = dto.iconUrl,
            type = ConversationType.entries.firstOrNull { it.name.equals(dto.type, ignoreCase = true) } ?: ConversationType.PERSONAL,
            isDefault = dto.isDefault,
            business = dto.appMakers.orEmpty(),
            businessLastRead = dto.appMakerLastRead?.let { timeOf(it) },
            lastUpdatedAt = dto.lastUpdatedAt,
            myself = participants.firstOrNull { it.userId == userId },
            participants = participants,
            messages = dto.messages.orEmpty().map { messageOf(it) },
            hasPrevious = hasPrevious,
            status = if (dto.status == "closed") ConversationStatus.CLOSED else ConversationStatus.ACTIVE,
            metadata = dto.metadata,
            routingStatus = dto.routingStatus,
            createdAt = dto.createdAt?.let { timeOf(it) },
        )
    }

    private fun participantOf(dto: ParticipantDto) =
        Participant(dto.id, dto.appUserId, dto.unreadCount ?: 0, dto.lastRead?.let { timeOf(it) })

    private fun messageOf(dto: MessageDto): EssentialMessage = EssentialMessage(
        id = dto.id,
        author = Author(
            dto.authorId,
            if (dto.role == ROLE_APP_USER) AuthorType.USER else AuthorType.BUSINESS,
            (dto.subroles as List<*>?).orEmpty().mapNotNull { role -> AuthorSubtype.entries.firstOrNull { it.name == role } },
            dto.name.orEmpty(),
            dto.avatarUrl,
        ),
        status = SentStatus(dto.id),
        sentAt = timeOf(dto.received),
        received = timeOf(dto.received),
        score = 0.0,
        content = contentOf(dto),
        metadata = @Suppress("UNCHECKED_CAST") (dto.metadata as Map<String, Any>?),
        reference = dto.quotedMessageId,
        localId = dto.id,
        failureReason = null,
    )

    private fun contentOf(dto: MessageDto): MessageContent = when (dto.type) {
        "text" -> TextContent(dto.text.orEmpty(), null, (dto.actions as List<*>?)?.map { actionOf(it as MessageActionDto) })
        "image" -> MediaContent(dto.text, null, dto.mediaUrl.orEmpty(), null, dto.mediaType, dto.mediaSize ?: 0L)
        "file" -> FileMessage(dto.text, null, dto.mediaUrl.orEmpty(), dto.mediaType, dto.mediaSize ?: 0L, null)
        "carousel" -> Carousel(ArrayList((dto.items as List<*>?).orEmpty().map { item ->
            item as MessageItemDto
            MessageItem(item.title, item.description, (item.actions as List<*>?).orEmpty().map { actionOf(it as MessageActionDto) },
                MessageItemSize.entries.firstOrNull { it.name.equals(item.size, ignoreCase = true) } ?: MessageItemSize.LARGE,
                @Suppress("UNCHECKED_CAST") (item.metadata as Map<String, Any>?), item.mediaUrl, item.mediaType)
        }))
        "form" -> FourthMessageContent((dto.fields as List<*>?).orEmpty().map { it as MessageFieldDto }.also { formFields[dto.id] = it }.map { fieldOf(it) }, false)
        "formResponse" -> FifthMessageContent(dto.quotedMessageId, (dto.fields as List<*>?).orEmpty().map { fieldOf(it as MessageFieldDto) })
        else -> UnsupportedContent(dto.id)
    }

    private fun fieldOf(dto: MessageFieldDto): Field = when (dto.type) {
        "email" -> EmailField(dto.id, dto.name, dto.label, dto.placeholder, dto.email)
        "select" -> SecondField(dto.id, dto.name, dto.label, dto.placeholder,
            (dto.options as List<*>?).orEmpty().map { optionOf(it as MessageFieldOptionDto) }, (dto.select as List<*>?).orEmpty().map { optionOf(it as MessageFieldOptionDto) })
        else -> ThirdField(dto.id, dto.name, dto.label, dto.placeholder, dto.minSize ?: 0, dto.maxSize ?: 0, dto.text)
    }

    private fun optionOf(dto: MessageFieldOptionDto) = SelectOption(dto.name, dto.label)

    private fun actionOf(dto: MessageActionDto): MessageAction = when (dto.type) {
        "link" -> LinkAction(dto.id, text = dto.text.orEmpty(), uri = dto.uri.orEmpty(), default = dto.default == true)
        "webview" -> SizedLinkAction(dto.id, dto.text.orEmpty(), dto.uri.orEmpty(),
            MessageActionSize.entries.firstOrNull { it.name.equals(dto.size, ignoreCase = true) } ?: MessageActionSize.FULL)
        "reply" -> app.conversation.model.ReplyAction(dto.id, dto.text.orEmpty(), dto.payload.orEmpty())
        else -> FourthMessageAction(dto.id, text = dto.text.orEmpty(), payload = dto.payload.orEmpty())
    }

    private fun timeOf(seconds: Double): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli((seconds * 1000).toLong()), ZoneId.systemDefault())

    private fun externalIdOf(jwt: String): String {
        val payload = jwt.split('.').getOrNull(1) ?: throw IllegalArgumentException("Not a JWT")
        val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        return Regex("\"external_id\"\\s*:\\s*\"([^\"]*)\"").find(json)?.groupValues?.get(1)
            ?: throw IllegalArgumentException("The JWT names no external_id")
    }

    private companion object {
        const val ROLE_APP_USER = "appUser"
        const val ACTIVITY_CONVERSATION_READ = "conversation:read"
        const val KEY_USER = "user"
    }
}
