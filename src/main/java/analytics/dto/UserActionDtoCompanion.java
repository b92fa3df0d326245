/*
 * Gives callers the shared UserActionDto serializer instance.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class UserActionDtoCompanion {

    @NotNull
    public final KSerializer<UserActionDto> serializer() {
        return UserActionDtoSerializer.INSTANCE;
    }
}
