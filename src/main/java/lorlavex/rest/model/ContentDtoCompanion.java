/*
 * Returns the UpdatePushTokenDto serializer, the companion UpdatePushTokenDto holds.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

public final class ContentDtoCompanion {

    @xh.q_2
    public final KSerializer<UpdatePushTokenDto> serializer() {
        return UpdatePushTokenDtoSerializer.INSTANCE;
    }
}
