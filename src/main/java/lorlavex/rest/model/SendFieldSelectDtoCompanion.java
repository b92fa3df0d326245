/*
 * Returns the single shared SendFieldSelectDtoSerializer instance, which is the serializer used
 * for SendFieldSelectDto values.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class SendFieldSelectDtoCompanion {
    @NotNull
    public final KSerializer<SendFieldSelectDto> serializer() {
        return SendFieldSelectDtoSerializer.INSTANCE;
    }
}
