/*
 * Gives callers the shared ValueDto serializer instance.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ValueDtoCompanion {

    @NotNull
    public final KSerializer<ValueDto> serializer() {
        return ValueDtoSerializer.INSTANCE;
    }
}
