/*
 * Serializable conversation record with participants, messages and metadata; timestamps are
 * nullable doubles and most fields may be null.
 */
package lorlavex.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.ConversationRoutingStatus

/**
 * routingStatus falls back to UNKNOWN when missing from input, and metadata values need a
 * contextual serializer registered at runtime.
 */
@Serializable
data class ConversationDto(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: String,
    val isDefault: Boolean,
    val appMakers: List<String>?,
    val appMakerLastRead: Double?,
    val lastUpdatedAt: Double?,
    val participants: List<@Serializable(with = ParticipantDtoSerializer::class) ParticipantDto>?,
    val messages: List<@Serializable(with = MessageDtoSerializer::class) MessageDto>?,
    val status: String?,
    val metadata: Map<String, @Contextual Any>?,
    val routingStatus: ConversationRoutingStatus = ConversationRoutingStatus.UNKNOWN,
    val createdAt: Double?
)
