/*
 * Gives access to the shared ConversationSerializer instance for Conversation values.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConversationCompanion {

    @NotNull
    public KSerializer<Conversation> serializer() {
        return ConversationSerializer.INSTANCE;
    }
}
