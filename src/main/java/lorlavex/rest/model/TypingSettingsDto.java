/*
 * Whether typing activity is shown, as the user settings give it.
 */
package lorlavex.rest.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class TypingSettingsDto {
    public static final Companion Companion = new Companion();

    public final boolean enabled;

    /** The form TypingSettingsDtoSerializer builds it with: the mask of the elements read, then the values. */
    public TypingSettingsDto(int seen, boolean enabled) {
        if ((seen & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, TypingSettingsDtoSerializer.descriptor);
        }
        this.enabled = enabled;
    }

    public TypingSettingsDto(boolean enabled) {
        this.enabled = enabled;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<TypingSettingsDto> serializer() {
            return TypingSettingsDtoSerializer.INSTANCE;
        }
    }
}
