/*
 * Returns the shared MessageFieldDtoSerializer instance as the serializer for MessageFieldDto
 * values.
 */
package lorlavex.rest.model;

@SuppressWarnings("ALL")
public final class MessageFieldDtoCompanion
{

    @xh.q_2
    public final kotlinx.serialization.h_2<MessageFieldDto> serializer()
    {
        return MessageFieldDtoSerializer.INSTANCE;
    }
}
