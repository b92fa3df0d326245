package app.conversation.model

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.ConversationRoutingStatus
import zendesk.conversationkit.android.model.ConversationStatus
import zendesk.conversationkit.android.model.ConversationType

/**
 * Conversation model built from [Participant] and [EssentialMessage].
 */
@Serializable
data class Conversation(
    @JvmField val id: String,
    @JvmField val displayName: String?,
    @JvmField val description: String?,
    @JvmField val iconUrl: String?,
    @JvmField val type: ConversationType,
    @JvmField val isDefault: Boolean,
    @JvmField val business: List<String>,
    @Contextual
    @JvmField val businessLastRead: LocalDateTime?,
    @JvmField val lastUpdatedAt: Double?,
    @JvmField val myself: Participant?,
    @JvmField val participants: List<Participant>,
    @JvmField val messages: List<EssentialMessage>,
    @JvmField val hasPrevious: Boolean,
    @JvmField val status: ConversationStatus,
    @JvmField val metadata: Map<String, @Contextual Any>?,
    @JvmField val routingStatus: ConversationRoutingStatus = ConversationRoutingStatus.UNKNOWN,
    @Contextual
    @JvmField val createdAt: LocalDateTime?
)
