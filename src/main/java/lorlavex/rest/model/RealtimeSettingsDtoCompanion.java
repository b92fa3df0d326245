/*
 * Returns the shared RealtimeSettingsDtoSerializer instance, reached through the static Companion
 * field of RealtimeSettingsDto.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class RealtimeSettingsDtoCompanion {
    @NotNull
    public final KSerializer<RealtimeSettingsDto> serializer() {
        return RealtimeSettingsDtoSerializer.INSTANCE;
    }
}
