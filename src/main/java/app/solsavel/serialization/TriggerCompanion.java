/*
 * Returns the shared TriggerSerializer instance as the KSerializer for Trigger.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class TriggerCompanion {
    @xh.q_2
    public final KSerializer<Trigger> serializer() {
        return TriggerSerializer.INSTANCE;
    }
}
