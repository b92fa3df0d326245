/*
 * Hands out the shared TypingDtoSerializer singleton as the KSerializer for TypingDto.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class TypingDtoCompanion {

    @NotNull
    public final KSerializer<TypingDto> serializer() {
        return TypingDtoSerializer.INSTANCE;
    }
}
