/*
 * Immutable participant record that is serialized with a contextual LocalDateTime, plus an
 * overload of copy that marks the participant as read.
 */
package app.conversation.model

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Participant(
    @JvmField val id: String,
    @JvmField val userId: String,
    @JvmField val unreadCount: Int,
    @Contextual
    @JvmField val lastRead: LocalDateTime?
) {
    /**
     * Keeps id and userId, sets lastRead to newRead and always resets unreadCount to 0.
     */
    fun copy(newRead: LocalDateTime?): Participant =
        Participant(
            id = this.id,
            userId = userId,
            lastRead = newRead,
            unreadCount = 0
        )
}
