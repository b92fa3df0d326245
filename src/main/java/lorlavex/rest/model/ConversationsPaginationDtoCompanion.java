/*
 * Returns the shared ConversationsPaginationDtoSerializer instance, reached through the static
 * Companion field of ConversationsPaginationDto.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ConversationsPaginationDtoCompanion {
    @NotNull
    public final KSerializer<ConversationsPaginationDto> serializer() {
        return ConversationsPaginationDtoSerializer.INSTANCE;
    }
}
