/*
 * A user's settings as the service sends them: the realtime channel and typing activity.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

public final class UserSettingsDto {
    public static final Companion Companion = new Companion();

    public final RealtimeSettingsDto realtime;
    public final TypingSettingsDto typing;

    /** The form UserSettingsDtoSerializer builds it with: the mask of the elements read, then the values. */
    public UserSettingsDto(int seen, RealtimeSettingsDto realtime, TypingSettingsDto typing) {
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, UserSettingsDtoSerializer.descriptor);
        }
        this.realtime = realtime;
        this.typing = typing;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<UserSettingsDto> serializer() {
            return UserSettingsDtoSerializer.INSTANCE;
        }
    }
}
