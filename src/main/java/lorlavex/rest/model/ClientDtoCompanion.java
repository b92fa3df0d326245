/*
 * Returns the single shared ClientDtoSerializer instance as the serializer for ClientDto.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ClientDtoCompanion {
    @NotNull
    public final KSerializer<ClientDto> serializer() {
        return ClientDtoSerializer.INSTANCE;
    }
}
