package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

/**
 * Exposes SunCoConfigDtoSerializer's shared instance as the serializer for SunCoConfigDto.
 */
public final class SunCoConfigDtoCompanion {
    @NotNull
    public final KSerializer<SunCoConfigDto> serializer() {
        return SunCoConfigDtoSerializer.instance;
    }
}
