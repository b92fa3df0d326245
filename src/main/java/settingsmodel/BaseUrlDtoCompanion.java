package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

/**
 * Exposes BaseUrlDtoSerializer's shared instance as the serializer for BaseUrlDto.
 */
public final class BaseUrlDtoCompanion {
    @NotNull
    public final KSerializer<BaseUrlDto> serializer() {
        return BaseUrlDtoSerializer.instance;
    }
}
