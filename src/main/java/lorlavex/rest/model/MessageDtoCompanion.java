/*
 * Returns the shared MessageDtoSerializer singleton as the KSerializer used for MessageDto values.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class MessageDtoCompanion {

    @NotNull
    public final KSerializer<MessageDto> serializer() {
        return MessageDtoSerializer.INSTANCE;
    }
}
