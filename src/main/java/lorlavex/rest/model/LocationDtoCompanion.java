/*
 * Returns the single shared LocationDtoSerializer instance as the serializer for LocationDto.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LocationDtoCompanion {
    @NotNull
    public final KSerializer<LocationDto> serializer() {
        return LocationDtoSerializer.INSTANCE;
    }
}
