/*
 * Returns the single shared ParticipantDtoSerializer instance as the serializer for
 * ParticipantDto.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ParticipantDtoCompanion {
    @NotNull
    public final KSerializer<ParticipantDto> serializer() {
        return ParticipantDtoSerializer.INSTANCE;
    }
}
