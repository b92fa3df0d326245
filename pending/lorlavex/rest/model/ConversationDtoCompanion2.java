/*
 * Returns the single shared ConversationDto serializer instance defined in
 * ConversationDtoSerializer.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

public final class ConversationDtoCompanion2 {

    @xh.q_2
    public final KSerializer<ConversationDto> serializer() {
        return ConversationDtoSerializer.INSTANCE;
    }
}
