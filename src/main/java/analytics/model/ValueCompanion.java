/*
 * Returns the shared ValueSerializer instance, typed as a KSerializer for Value.
 */
package analytics.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ValueCompanion {
    @NotNull
    public final KSerializer<Value> serializer() {
        return ValueSerializer.INSTANCE;
    }
}
