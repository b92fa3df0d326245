/*
 * Returns the shared SendMessageRequestDtoSerializer instance, reached through
 * SendMessageRequestDto's static Companion field.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SendMessageRequestDtoCompanion {
    @NotNull
    public final KSerializer<SendMessageRequestDto> serializer() {
        return SendMessageRequestDtoSerializer.INSTANCE;
    }
}
