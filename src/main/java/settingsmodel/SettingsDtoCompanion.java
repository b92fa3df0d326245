/*
 * Exposes SettingsDtoSerializer's shared instance as the serializer for SettingsDto.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SettingsDtoCompanion {
    @NotNull
    public final KSerializer<SettingsDto> serializer() {
        return SettingsDtoSerializer.instance;
    }
}
