/*
 * Returns the serializer kept in ConversationDtoSerializerHolder, typed for FormResponse, from a
 * companion instance.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class ConversationDtoCompanion {
    @q_2
    public final KSerializer<FormResponse> serializer() {
        return ConversationDtoSerializerHolder.serializer;
    }
}
