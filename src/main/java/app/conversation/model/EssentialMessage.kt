/*
 * Serializable message whose equality, hash code and text form are all delegated to an
 * EssentialMessageData snapshot of it, and whose timeStamp prefers sentAt and falls back to
 * received.
 */
package app.conversation.model

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Message model. Equality, hash code and text form are taken from [EssentialMessageData].
 */
@Serializable
data class EssentialMessage(
    @JvmField val id: String,
    @JvmField val author: Author,
    @JvmField val status: MessageStatus,
    @Contextual
    @JvmField val sentAt: LocalDateTime?,
    @Contextual
    @JvmField val received: LocalDateTime,
    @JvmField val score: Double,
    @JvmField val content: MessageContent,
    @JvmField val metadata: Map<String, @Contextual Any>?,
    @JvmField val reference: String?,
    @JvmField val localId: String,
    @JvmField val failureReason: String?
) {
    val timeStamp: LocalDateTime
        get() = sentAt ?: received

    /**
     * Compares the author id with the participant's userId, so a null participant matches only if
     * author.id is itself null.
     */
    fun isAuthoredBy(participant: Participant?): Boolean = (this.author.id == participant?.userId)

    override fun equals(other: Any?): Boolean {
        if (other is EssentialMessage) {
            // Which fields count is decided by EssentialMessageData, and hashCode uses the same
            // snapshot, so equal messages always hash alike.
            return EssentialMessageData(this) == EssentialMessageData(other)
        }
        return false
    }

    override fun hashCode(): Int {
        return EssentialMessageData(this).hashCode()
    }

    // EssentialMessageData prints its own class name; it is shown as "Message" here.
    override fun toString(): String {
        // Only the first match is replaced, which is the leading class name, so field values that
        // contain that name stay as they are.
        return EssentialMessageData(this).toString().replaceFirst("EssentialMessageData", "Message")
    }
}
