package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

/**
 * Exposes OtherDtoSerializer's shared instance as the serializer for OtherDto.
 */
public final class OtherDtoCompanion {
    @NotNull
    public final KSerializer<OtherDto> serializer() {
        return OtherDtoSerializer.instance;
    }
}
