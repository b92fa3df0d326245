/*
 * Hands kotlinx.serialization the serializer of PendingStatus.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

public final class PendingStatusCompanion {
    public KSerializer<PendingStatus> serializer() {
        return PendingStatusSerializer.INSTANCE;
    }
}
