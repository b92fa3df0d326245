/*
 * Shared name: the serialization plug-in's serializer of EssentialMessage.
 */
package app.conversation.model

import kotlinx.serialization.KSerializer

object EssentialMessageSerializer {
    @JvmField
    val INSTANCE: KSerializer<EssentialMessage> = EssentialMessage.serializer()
}
