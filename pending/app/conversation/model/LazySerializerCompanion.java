/*
 * Returns MessageAction's serializer on each call by reading
 * MessageAction.$cachedSerializer$delegate and casting its value to KSerializer.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LazySerializerCompanion {
    public LazySerializerCompanion() {
    }

    @NotNull
    public final KSerializer<MessageAction> serializer() {
        return (KSerializer) MessageAction.$cachedSerializer$delegate.getValue();
    }
}
