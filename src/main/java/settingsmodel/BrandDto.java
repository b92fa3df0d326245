/*
 * The brand a channel's messaging shows: its name.
 */
package settingsmodel;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class BrandDto {
    public static final Companion Companion = new Companion();

    public final String name;

    /** The form BrandDtoSerializer builds it with: the mask of the elements read, then the values. */
    public BrandDto(int seen, String name) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, BrandDtoSerializer.descriptor);
        }
        this.name = name;
    }

    public BrandDto(String name) {
        this.name = name;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<BrandDto> serializer() {
            return BrandDtoSerializer.INSTANCE;
        }
    }
}
