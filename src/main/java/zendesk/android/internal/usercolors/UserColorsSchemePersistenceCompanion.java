/*
 * Supplies the shared UserColorsSchemePersistenceSerializer instance as the serializer for
 * UserColorsSchemePersistence.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class UserColorsSchemePersistenceCompanion {
    @NotNull
    public final KSerializer<UserColorsSchemePersistence> serializer() {
        return UserColorsSchemePersistenceSerializer.INSTANCE;
    }
}
