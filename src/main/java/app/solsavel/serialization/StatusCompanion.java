/*
 * StatusCompanion returns the single shared StatusSerializer for Status values.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

import zendesk.android.internal.proactivemessaging.model.Status;

public final class StatusCompanion {
    @xh.q_2
    public final KSerializer<Status> serializer() {
        return StatusSerializer.INSTANCE;
    }
}
