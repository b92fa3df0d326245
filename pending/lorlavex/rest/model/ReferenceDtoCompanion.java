/*
 * Returns the shared MetadataDtoSerializer instance as the KSerializer for MetadataDto values.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ReferenceDtoCompanion {
    @NotNull
    public final KSerializer<MetadataDto> serializer() {
        return MetadataDtoSerializer.INSTANCE;
    }
}
