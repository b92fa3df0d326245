/*
 * The requests DefaultLorlaVex hands ConversationKitEngine.execute, one class each.
 */
package zendesk.conversationkit.android.internal

import model.Message
import zendesk.conversationkit.android.model.ActivityData
import zendesk.conversationkit.android.model.VisitType

sealed class Action

data class FetchConversation(val messageCount: Int?) : Action()
object ClearSession : Action()
data class RegisterPushToken(val token: String) : Action()
data class SendMessage(val messageAction: String, val meta: Message?, val conversationId: String? = null) : Action()
data class SendPostback(val actionId: String, val conversationId: String?) : Action()
data class SendFormResponse(val fields: Map<String, String>, val quotedMessageId: String, val conversationId: String?) : Action()
data class SetLocale(val locale: String, val options: Message?) : Action()
data class UpdateVisitType(val visitType: VisitType) : Action()
data class LoadMessages(val conversationId: String?, val loadCount: Int?, val before: Double? = null) : Action()
data class LoginUser(val jwt: String) : Action()
data class MarkRead(val messageId: Int) : Action()
data class RemoveConversation(val conversationId: Int) : Action()
data class UpdateUserDetails(val key: String, val rawValue: String) : Action()
object ClearStorage : Action()
data class TrackActivity(val data: ActivityData, val url: String) : Action()
data class SetConversationStatus(val conversationId: Int, val status: Boolean) : Action()
data class CreateUser(val messagingCount: Int?) : Action()
data class SetAuthToken(val headerValue: String) : Action()
object MarkAllRead : Action()
data class SendLocation(val latitude: String, val longitude: Double) : Action()
object LogoutUser : Action()
data class SetExternalId(val externalId: String) : Action()
