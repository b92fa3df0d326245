/*
 * What the service answers when a user is created or logs in: its settings, conversations, the app user and, for a created user, the session token it authenticates with.
 */
package lorlavex.rest.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class AppUserResponseDto {
    public static final Companion Companion = new Companion();

    public final UserSettingsDto settings;
    public final List conversations;
    public final ConversationsPaginationDto conversationsPagination;
    public final AppUserDto appUser;
    public final String sessionToken;

    /** The form AppUserResponseDtoSerializer builds it with: the mask of the elements read, then the values. */
    public AppUserResponseDto(int seen, UserSettingsDto settings, List conversations, ConversationsPaginationDto conversationsPagination, AppUserDto appUser, String sessionToken) {
        if ((seen & 11) != 11) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 11, AppUserResponseDtoSerializer.descriptor);
        }
        this.settings = settings;
        this.conversations = conversations;
        this.conversationsPagination = conversationsPagination;
        this.appUser = appUser;
        this.sessionToken = sessionToken;
    }

    public AppUserResponseDto(UserSettingsDto settings, List conversations, ConversationsPaginationDto conversationsPagination, AppUserDto appUser, String sessionToken) {
        this.settings = settings;
        this.conversations = conversations;
        this.conversationsPagination = conversationsPagination;
        this.appUser = appUser;
        this.sessionToken = sessionToken;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<AppUserResponseDto> serializer() {
            return AppUserResponseDtoSerializer.INSTANCE;
        }
    }
}
