/*
 * Returns the single RestRetryPolicyDtoSerializer instance, typed as the KSerializer for
 * RestRetryPolicyDto, rather than creating one.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class RestRetryPolicyDtoCompanion {
    @NotNull
    public final KSerializer<RestRetryPolicyDto> serializer() {
        return RestRetryPolicyDtoSerializer.INSTANCE;
    }
}
