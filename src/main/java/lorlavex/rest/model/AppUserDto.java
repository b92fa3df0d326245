/*
 * An app user as the service sends it: ids, profile, the clients it writes from (in use and
 * pending) and its custom properties.
 */
package lorlavex.rest.model;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class AppUserDto {
    public static final AppUserDtoCompanion Companion = new AppUserDtoCompanion();
    /** Serializers of clients, pendingClients and properties (indices 7 to 9). */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null,
            new ArrayListSerializer(ClientDtoSerializer.INSTANCE), new ArrayListSerializer(ClientDtoSerializer.INSTANCE),
            new LinkedHashMapSerializer(StringSerializer.INSTANCE,
                    new kotlinx.serialization.ContextualSerializer(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Object.class)))};

    public final String id;
    public final String userId;
    public final String givenName;
    public final String surname;
    public final String email;
    public final String locale;
    public final String signedUpAt;
    public final List clients;
    public final List pendingClients;
    public final Map properties;

    /** The form AppUserDtoSerializer builds it with: the mask of the elements read, then the values. */
    public AppUserDto(int seen, String id, String userId, String givenName, String surname, String email, String locale,
            String signedUpAt, List clients, List pendingClients, Map properties) {
        if ((seen & 1023) != 1023) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1023, AppUserDtoSerializer.descriptor);
        }
        this.id = id;
        this.userId = userId;
        this.givenName = givenName;
        this.surname = surname;
        this.email = email;
        this.locale = locale;
        this.signedUpAt = signedUpAt;
        this.clients = clients;
        this.pendingClients = pendingClients;
        this.properties = properties;
    }
}
