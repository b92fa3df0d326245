/*
 * Returns the shared MessageFieldDtoSerializer instance as the serializer for MessageFieldDto
 * values.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

@SuppressWarnings("ALL")
public final class MessageFieldDtoCompanion
{

    @xh.q_2
    public final KSerializer<MessageFieldDto> serializer()
    {
        return MessageFieldDtoSerializer.INSTANCE;
    }
}
