/*
 * Returns MessageContent's serializer by taking the value of its serializerLazy holder, cast to
 * KSerializer.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LazyDtoCompanion {
    @NotNull
    public final KSerializer<MessageContent> serializer() {
        return (KSerializer) MessageContent.serializerLazy.getValue();
    }
}
