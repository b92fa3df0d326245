/*
 * Body for opening a conversation of a given type and intent, optionally seeded with messages, a
 * postback and metadata whose values need a contextual serializer for Any.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.internal.rest.model.Intent
import zendesk.conversationkit.android.model.ConversationType

@Serializable
data class CreateConversationRequestDto(
    val type: ConversationType,
    val intent: Intent,
    val client: @Serializable(with = ClientDtoSerializer::class) ClientDto,
    val signedCampaignData: String? = null,
    val messages: List<@Serializable(with = MessageDtoSerializer::class) MessageDto>? = null,
    val postback: @Serializable(with = PostbackDtoSerializer::class) PostbackDto? = null,
    val metadata: Map<String, @Contextual Any>? = null
)
