/*
 * The integration a channel talks to the messaging service through.
 */
package settingsmodel;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class IntegrationDto {
    public static final Companion Companion = new Companion();

    public final String id;

    /** The form IntegrationDtoSerializer builds it with: the mask of the elements read, then the values. */
    public IntegrationDto(int seen, String id) {
        if ((seen & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, IntegrationDtoSerializer.descriptor);
        }
        this.id = id;
    }

    public IntegrationDto(String id) {
        this.id = id;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<IntegrationDto> serializer() {
            return IntegrationDtoSerializer.INSTANCE;
        }
    }
}
