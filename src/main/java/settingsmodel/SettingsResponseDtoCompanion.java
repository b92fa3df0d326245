package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

/**
 * Exposes SettingsResponseDtoSerializer's shared instance as the serializer for
 * SettingsResponseDto.
 */
public final class SettingsResponseDtoCompanion {
    @NotNull
    public final KSerializer<SettingsResponseDto> serializer() {
        return SettingsResponseDtoSerializer.instance;
    }
}
