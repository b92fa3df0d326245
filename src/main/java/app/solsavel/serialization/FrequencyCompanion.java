/*
 * Returns the shared FrequencySerializer instance as the KSerializer for the Frequency enum.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.Frequency;

public final class FrequencyCompanion {
    @xh.q_2
    public final KSerializer<Frequency> serializer() {
        return FrequencySerializer.INSTANCE;
    }
}
