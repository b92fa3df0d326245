/*
 * Returns the single RetryIntervalDtoSerializer instance, typed as the KSerializer for
 * RetryIntervalDto, rather than creating one.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class RetryIntervalDtoCompanion {
    @NotNull
    public final KSerializer<RetryIntervalDto> serializer() {
        return RetryIntervalDtoSerializer.INSTANCE;
    }
}
