/*
 * Returns the shared ActivityDataRequestDtoSerializer instance, reached through
 * ActivityDataRequestDto's static Companion field.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ActivityDataRequestDtoCompanion {
    @NotNull
    public final KSerializer<ActivityDataRequestDto> serializer() {
        return ActivityDataRequestDtoSerializer.INSTANCE;
    }
}
