/*
 * Returns the serializer kept in PostbackDtoDescriptorHolder, typed for MessageActionDto, from a
 * companion instance.
 */
package lorlavex.rest.model;

import app.annotations7.q_2;

public final class PostbackDtoCompanion {
    @q_2
    public final kotlinx.serialization.h_2<MessageActionDto> serializer() {
        return PostbackDtoDescriptorHolder.serializer;
    }
}
