/*
 * Hands out the shared AppDtoSerializer singleton as AppDto's KSerializer.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class AppDtoCompanion {
    @NotNull
    public final KSerializer<AppDto> serializer() {
        return AppDtoSerializer.INSTANCE;
    }
}
