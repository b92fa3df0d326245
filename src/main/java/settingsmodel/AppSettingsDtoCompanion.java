/*
 * Returns the shared AppSettingsDtoSerializer singleton as AppSettingsDto's KSerializer.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class AppSettingsDtoCompanion {
    @NotNull
    public final KSerializer<AppSettingsDto> serializer() {
        return AppSettingsDtoSerializer.INSTANCE;
    }
}
