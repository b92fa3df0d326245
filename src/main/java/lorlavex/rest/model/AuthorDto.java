/*
 * Who a message or postback is sent as: the role ("appUser"), the app user's id and the client it is sent from.
 */
package lorlavex.rest.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class AuthorDto {
    public static final Companion Companion = new Companion();

    public final String role;
    public final String appUserId;
    public final ClientDto client;

    /** The form AuthorDtoSerializer builds it with: the mask of the elements read, then the values. */
    public AuthorDto(int seen, String role, String appUserId, ClientDto client) {
        if ((seen & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, AuthorDtoSerializer.descriptor);
        }
        this.role = role;
        this.appUserId = appUserId;
        this.client = client;
    }

    public AuthorDto(String role, String appUserId, ClientDto client) {
        this.role = role;
        this.appUserId = appUserId;
        this.client = client;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<AuthorDto> serializer() {
            return AuthorDtoSerializer.INSTANCE;
        }
    }
}
