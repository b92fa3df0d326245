/*
 * Adapts the LorlaVex interface onto a ConversationKitEngine. Almost every call wraps its
 * arguments in an action object, passes it to engine.execute and returns whatever the engine
 * returns. The current user and the unread count are read from engine.authState directly rather
 * than through an action. Listeners live in the engine's own list. One mutex serializes
 * createUser, loginUser and logoutUser, while every other action runs without it.
 */
package zendesk.conversationkit.android

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.Message
import app.conversation.model.User
import zendesk.conversationkit.android.internal.AnonymousAuthState
import zendesk.conversationkit.android.internal.AuthenticatedAuthState
import zendesk.conversationkit.android.internal.ClearSession
import zendesk.conversationkit.android.internal.ClearStorage
import zendesk.conversationkit.android.internal.ConversationKitEngine
import zendesk.conversationkit.android.internal.CreateUser
import zendesk.conversationkit.android.internal.FetchConversation
import zendesk.conversationkit.android.internal.LoadMessages
import zendesk.conversationkit.android.internal.LoginUser
import zendesk.conversationkit.android.internal.LogoutUser
import zendesk.conversationkit.android.internal.MarkAllRead
import zendesk.conversationkit.android.internal.MarkRead
import zendesk.conversationkit.android.internal.RegisterPushToken
import zendesk.conversationkit.android.internal.RemoveConversation
import zendesk.conversationkit.android.internal.SendLocation
import zendesk.conversationkit.android.internal.SendFormResponse
import zendesk.conversationkit.android.internal.SendMessage
import zendesk.conversationkit.android.internal.SendPostback
import zendesk.conversationkit.android.internal.SetAuthToken
import zendesk.conversationkit.android.internal.SetConversationStatus
import zendesk.conversationkit.android.internal.SetExternalId
import zendesk.conversationkit.android.internal.SetLocale
import zendesk.conversationkit.android.internal.TrackActivity
import zendesk.conversationkit.android.internal.UnreadFetcher
import zendesk.conversationkit.android.internal.UpdateUserDetails
import zendesk.conversationkit.android.internal.UpdateVisitType
import zendesk.conversationkit.android.internal.metadata.DefaultMetadata
import zendesk.conversationkit.android.internal.metadata.Metadata
import zendesk.conversationkit.android.model.ActivityData
import zendesk.conversationkit.android.model.VisitType

internal class DefaultLorlaVex(
    private val engine: ConversationKitEngine,
    metadata: DefaultMetadata,
) : LorlaVex {

    /**
     * Kept as the Metadata interface, so getMetadata hands callers only that view of the
     * DefaultMetadata passed in.
     */
    private val metadataStore: Metadata = metadata
    /**
     * Shared by createUser, loginUser and logoutUser: a second caller suspends in withLock until
     * the first one's execute returns, so a logout issued during a login runs after the login
     * finishes. Mutex is not reentrant, so calling one of these three from inside another would
     * never resume.
     */
    private val mutex = Mutex()
    /**
     * Exposes the engine's state flow as is, so collectors see engine state directly.
     */
    val stateFlow = engine.stateFlow

    override suspend fun fetchConversation(messageCount: Int?) =
        engine.execute(FetchConversation(messageCount = messageCount))

    override suspend fun clearSession() = engine.execute(ClearSession)

    override suspend fun getCurrentUser(): User? {
        // Only an authenticated state can yield a user; any other state gives null, and so does a
        // missing fetchUserFn or fetcher.
        return when (val authState = engine.authState) {
            is AuthenticatedAuthState -> authState.fetchUserFn?.fetcher?.fetchUser()
            else -> null
        }
    }

    override suspend fun registerPushToken(token: String) =
        engine.execute(RegisterPushToken(token = token))

    override suspend fun sendMessage(messageAction: String, meta: Message?, conversationId: String?): Either<Failure, Unit> =
        engine.execute(SendMessage(messageAction = messageAction, meta = meta, conversationId = conversationId))

    override suspend fun sendPostback(actionId: String, conversationId: String?) =
        engine.execute(SendPostback(actionId = actionId, conversationId = conversationId))

    override suspend fun sendFormResponse(fields: Map<String, String>, quotedMessageId: String, conversationId: String?) =
        engine.execute(SendFormResponse(fields = fields, quotedMessageId = quotedMessageId, conversationId = conversationId))

    override fun removeListener(listener: LorlaVexEventListener) {
        // Every entry equal to listener is removed, so a listener added twice through addListener
        // goes in one call.
        engine.listeners.removeAll { it == listener }
    }

    override fun addListener(listener: LorlaVexEventListener) {
        engine.listeners.add(listener)
    }

    override fun getConfig() = engine.config

    override suspend fun setLocale(locale: String, options: Message?) {
        engine.execute(SetLocale(locale = locale, options = options))
    }

    override suspend fun updateVisitType(visitType: VisitType) {
        engine.execute(UpdateVisitType(visitType = visitType))
    }

    /**
     * The engine dispatches batches, so the single event is wrapped in a one-element list.
     */
    override fun dispatchEvents(event: ProactiveMessageStatusChanged) =
        engine.dispatchEvents(events = listOf(event))

    override suspend fun loadMessages(messagingCount: Int?, conversationId: String?, before: Double?) =
        engine.execute(LoadMessages(conversationId = conversationId, loadCount = messagingCount, before = before))

    override fun getMetadata(): Metadata = metadataStore

    /**
     * Held under the shared mutex so a login cannot interleave with user creation or logout.
     */
    override suspend fun loginUser(token: String) = mutex.withLock {
        engine.execute(LoginUser(jwt = token))
    }

    override suspend fun markRead(messageId: Int) =
        engine.execute(MarkRead(messageId = messageId))

    override suspend fun removeConversation(conversationId: Int) {
        engine.execute(RemoveConversation(conversationId = conversationId))
    }

    /**
     * The value goes in as rawValue, leaving any interpretation to the action.
     */
    override suspend fun updateUserDetails(key: String, value: String) =
        engine.execute(UpdateUserDetails(key = key, rawValue = value))

    override suspend fun clearStorage() {
        engine.execute(ClearStorage)
    }

    override suspend fun trackActivity(data: ActivityData, url: String) {
        engine.execute(TrackActivity(data = data, url = url))
    }

    override suspend fun setConversationStatus(conversationId: Int, status: Boolean) =
        engine.execute(SetConversationStatus(conversationId = conversationId, status = status))

    /**
     * Locked like login and logout, since creating a user also changes identity.
     */
    override suspend fun createUser(messagingCount: Int?) = mutex.withLock {
        engine.execute(CreateUser(messagingCount = messagingCount))
    }

    override suspend fun setAuthToken(headerValue: String) =
        engine.execute(SetAuthToken(headerValue = headerValue))

    override suspend fun markAllRead() {
        engine.execute(MarkAllRead)
    }

    override suspend fun sendLocation(
        latitude: String,
        longitude: Double
    ) = engine.execute(SendLocation(latitude = latitude, longitude = longitude))

    override suspend fun fetchUnread(): Either<Failure, Int?> {
        // The when has no else, so the auth state must be one of these two kinds; the fetcher
        // comes from whichever state is current at call time.
        val unreadFetcher: UnreadFetcher = when (val authState = engine.authState) {
            is AnonymousAuthState -> authState.unreadFetcher
            is AuthenticatedAuthState -> authState.unreadFetcher
        }
        // The fetcher's Either is returned unchanged, so a failure reaches the caller without a
        // retry.
        return unreadFetcher.fetch()
    }

    /**
     * Waits for any running createUser or loginUser before logging out.
     */
    override suspend fun logoutUser() = mutex.withLock {
        engine.execute(LogoutUser)
    }

    override suspend fun setExternalId(externalId: String) {
        engine.execute(SetExternalId(externalId = externalId))
    }
}
