/*
 * The conversation kit's API: users, conversations, messages, push token and listeners. Each call
 * that talks to the messaging service answers an Either: Success with the value, or Failure with
 * the cause. DefaultLorlaVex implements it on a ConversationKitEngine.
 */
package zendesk.conversationkit.android

import app.conversation.model.User
import model.Message
import zendesk.conversationkit.android.internal.Config
import zendesk.conversationkit.android.internal.metadata.Metadata
import zendesk.conversationkit.android.model.ActivityData
import zendesk.conversationkit.android.model.VisitType

/** An outcome: Success(value) or Failure(cause). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Either<F, T> = Result

/** A listener of the kit's events. */
typealias LorlaVexEventListener = EventHandler

interface LorlaVex {
    suspend fun fetchConversation(messageCount: Int?): Either<Failure, Any?>
    suspend fun clearSession(): Either<Failure, Any?>
    suspend fun getCurrentUser(): User?
    suspend fun registerPushToken(token: String): Either<Failure, Any?>
    /** Sends text to the conversation with conversationId (null: the default conversation). */
    suspend fun sendMessage(messageAction: String, meta: Message?, conversationId: String? = null): Either<Failure, Unit>
    suspend fun sendPostback(actionId: String, conversationId: String?): Either<Failure, Any?>
    suspend fun sendFormResponse(fields: Map<String, String>, quotedMessageId: String, conversationId: String?): Either<Failure, Any?>
    fun removeListener(listener: LorlaVexEventListener)
    fun addListener(listener: LorlaVexEventListener)
    fun getConfig(): Config
    suspend fun setLocale(locale: String, options: Message?)
    suspend fun updateVisitType(visitType: VisitType)
    fun dispatchEvents(event: ProactiveMessageStatusChanged)
    /** The conversation's latest page of messages, or the page before the time before (epoch seconds). */
    suspend fun loadMessages(messagingCount: Int?, conversationId: String?, before: Double? = null): Either<Failure, Any?>
    fun getMetadata(): Metadata
    suspend fun loginUser(token: String): Either<Failure, Any?>
    suspend fun markRead(messageId: Int): Either<Failure, Any?>
    suspend fun removeConversation(conversationId: Int)
    suspend fun updateUserDetails(key: String, value: String): Either<Failure, Any?>
    suspend fun clearStorage()
    suspend fun trackActivity(data: ActivityData, url: String)
    suspend fun setConversationStatus(conversationId: Int, status: Boolean): Either<Failure, Any?>
    suspend fun createUser(messagingCount: Int?): Either<Failure, Any?>
    suspend fun setAuthToken(headerValue: String): Either<Failure, Any?>
    suspend fun markAllRead()
    suspend fun sendLocation(latitude: String, longitude: Double): Either<Failure, Any?>
    suspend fun fetchUnread(): Either<Failure, Int?>
    suspend fun logoutUser(): Either<Failure, Any?>
    suspend fun setExternalId(externalId: String)
}
