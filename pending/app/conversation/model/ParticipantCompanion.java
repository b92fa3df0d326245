/*
 * Returns ParticipantSerializer.INSTANCE, the shared four-element serializer, as the Participant
 * serializer for every caller.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ParticipantCompanion {
    public ParticipantCompanion() {
    }

    @NotNull
    public final KSerializer<Participant> serializer() {
        return ParticipantSerializer.INSTANCE;
    }
}
