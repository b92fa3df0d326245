/*
 * Returns the shared ActivityDataDtoSerializer singleton as the KSerializer used for
 * ActivityDataDto values.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;
import app.annotations7.NotNull;

public final class ActivityDataDtoCompanion {

    @NotNull
    public final KSerializer<ActivityDataDto> serializer() {
        return ActivityDataDtoSerializer.INSTANCE;
    }
}
