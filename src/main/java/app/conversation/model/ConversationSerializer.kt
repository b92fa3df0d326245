/*
 * Shared name: the serialization plug-in's serializer of Conversation.
 */
package app.conversation.model

import kotlinx.serialization.KSerializer

object ConversationSerializer {
    @JvmField
    val INSTANCE: KSerializer<Conversation> = Conversation.serializer()
}
