/*
 * Supplies the MessageType serializer by reading MessageType.$cachedSerializer$delegate through
 * getValue() and casting the result to KSerializer.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;
import zendesk.conversationkit.android.model.MessageType;

public final class MessageTypeCompanion {
    public MessageTypeCompanion() {
    }

    @NotNull
    public final KSerializer<MessageType> serializer() {
        return (KSerializer) MessageType.$cachedSerializer$delegate.getValue();
    }
}
