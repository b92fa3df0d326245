/*
 * Returns the single shared UpdateAppUserLocaleDtoSerializer instance, the serializer used for
 * UpdateAppUserLocaleDto values.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class UpdateAppUserLocaleDtoCompanion {
    @NotNull
    public final KSerializer<UpdateAppUserLocaleDto> serializer() {
        return UpdateAppUserLocaleDtoSerializer.INSTANCE;
    }
}
