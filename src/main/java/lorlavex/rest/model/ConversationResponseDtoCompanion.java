/*
 * Hands out the shared ConversationResponseDtoSerializer instance as the serializer for
 * ConversationResponseDto values.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

@SuppressWarnings("ALL")
public final class ConversationResponseDtoCompanion
{

    @xh.q_2
    public final KSerializer<ConversationResponseDto> serializer()
    {
        return ConversationResponseDtoSerializer.INSTANCE;
    }
}
