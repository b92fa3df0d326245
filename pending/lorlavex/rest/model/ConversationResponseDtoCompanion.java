/*
 * Hands out the shared ConversationResponseDtoSerializer instance as the serializer for
 * ConversationResponseDto values.
 */
package lorlavex.rest.model;

@SuppressWarnings("ALL")
public final class ConversationResponseDtoCompanion
{

    @xh.q_2
    public final kotlinx.serialization.h_2<ConversationResponseDto> serializer()
    {
        return ConversationResponseDtoSerializer.INSTANCE;
    }
}
