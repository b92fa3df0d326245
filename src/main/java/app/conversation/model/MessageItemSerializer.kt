/*
 * Shared name: the serialization plug-in's serializer of MessageItem.
 */
package app.conversation.model

import kotlinx.serialization.KSerializer

object MessageItemSerializer {
    @JvmField
    val INSTANCE: KSerializer<MessageItem> = MessageItem.serializer()
}
