/*
 * Returns the shared ActivityDataDtoSerializer singleton as the KSerializer used for
 * ActivityDataDto values.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ActivityDataDtoCompanion {

    @NotNull
    public final KSerializer<ActivityDataDto> serializer() {
        return ActivityDataDtoSerializer.INSTANCE;
    }
}
