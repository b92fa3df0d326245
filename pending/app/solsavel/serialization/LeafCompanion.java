/*
 * LeafCompanion hands out the single shared LeafSerializer instance for Leaf values.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class LeafCompanion {
    @xh.q_2
    public final KSerializer<Leaf> serializer() {
        return LeafSerializer.INSTANCE;
    }
}
