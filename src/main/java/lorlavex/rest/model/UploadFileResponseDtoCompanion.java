/*
 * Returns the shared UploadFileResponseDtoSerializer instance, reached through
 * UploadFileResponseDto's static Companion field.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class UploadFileResponseDtoCompanion {
    @NotNull
    public final KSerializer<UploadFileResponseDto> serializer() {
        return UploadFileResponseDtoSerializer.INSTANCE;
    }
}
