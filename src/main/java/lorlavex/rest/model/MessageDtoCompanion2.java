/*
 * Returns the shared PostbackDto serializer singleton, so callers reuse one instance.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

public final class MessageDtoCompanion2 {
    @xh.q_2
    public final KSerializer<PostbackDto> serializer() {
        return PostbackDtoSerializer.INSTANCE;
    }
}
