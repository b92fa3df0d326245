/*
 * Returns the serializer kept in PostbackDtoDescriptorHolder, typed for MessageActionDto, from a
 * companion instance.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class PostbackDtoCompanion {
    @q_2
    public final KSerializer<MessageActionDto> serializer() {
        return PostbackDtoDescriptorHolder.serializer;
    }
}
