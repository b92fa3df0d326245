/*
 * Returns the shared ValueSerializer instance from valueserialization as the KSerializer for the
 * Value base type.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import valueserialization.ValueSerializer;

public final class ValueCompanion {
    @xh.q_2
    public final KSerializer<Value> serializer() {
        return ValueSerializer.INSTANCE;
    }
}
