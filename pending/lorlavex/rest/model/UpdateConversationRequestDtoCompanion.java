/*
 * Exposes the shared UpdateConversationRequestDtoSerializer.INSTANCE as the serializer for
 * UpdateConversationRequestDto through a companion object.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class UpdateConversationRequestDtoCompanion {
    @q_2
    public final KSerializer<UpdateConversationRequestDto> serializer() {
        return UpdateConversationRequestDtoSerializer.INSTANCE;
    }
}
