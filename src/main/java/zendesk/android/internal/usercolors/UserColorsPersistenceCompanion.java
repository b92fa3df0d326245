/*
 * Supplies the shared UserColorsPersistenceSerializer instance as the serializer for
 * UserColorsPersistence.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class UserColorsPersistenceCompanion {
    @NotNull
    public final KSerializer<UserColorsPersistence> serializer() {
        return UserColorsPersistenceSerializer.INSTANCE;
    }
}
