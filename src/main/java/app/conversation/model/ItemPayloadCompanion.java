/*
 * Returns MessageItemSerializer.INSTANCE as the MessageItem serializer, so every caller shares
 * that one instance.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ItemPayloadCompanion {
    public ItemPayloadCompanion() {
    }

    @NotNull
    public final KSerializer<MessageItem> serializer() {
        return MessageItemSerializer.INSTANCE;
    }
}
