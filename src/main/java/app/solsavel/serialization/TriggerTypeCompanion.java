/*
 * Returns the shared TriggerTypeSerializer instance as the KSerializer for the TriggerType enum.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.TriggerType;

public final class TriggerTypeCompanion {
    @xh.q_2
    public final KSerializer<TriggerType> serializer() {
        return TriggerTypeSerializer.INSTANCE;
    }
}
