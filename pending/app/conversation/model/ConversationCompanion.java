/*
 * Gives access to the shared ConversationSerializer instance for Conversation values.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.NotNull;

public final class ConversationCompanion {

    @NotNull
    public KSerializer<Conversation> serializer() {
        return ConversationSerializer.INSTANCE;
    }
}
