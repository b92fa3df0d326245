/*
 * Returns the single shared BoolValueSerializer instance as the KSerializer for BoolValue.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class BoolValueCompanion {
    @xh.q_2
    public final KSerializer<BoolValue> serializer() {
        return BoolValueSerializer.INSTANCE;
    }
}
