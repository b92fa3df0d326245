/*
 * Returns the MessageContent serializer on each call by reading
 * MessageContent.$cachedSerializer$delegate and casting its value to KSerializer.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class MessageBaseCompanion {
    public MessageBaseCompanion() {
    }

    @NotNull
    public final KSerializer<MessageContent> serializer() {
        return (KSerializer) MessageContent.$cachedSerializer$delegate.getValue();
    }
}
