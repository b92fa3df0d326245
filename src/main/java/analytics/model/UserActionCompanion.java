/*
 * Hands out the single UserActionSerializer instance, typed as a KSerializer for UserAction.
 */
package analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserActionCompanion {
    @NotNull
    public final KSerializer<UserAction> serializer() {
        return UserActionSerializer.INSTANCE;
    }
}
