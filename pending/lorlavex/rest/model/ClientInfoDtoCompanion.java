/*
 * Hands out the serializer held in ClientInfoDtoSerializerHolder for ClientInfoDto through a
 * companion instance.
 */
package lorlavex.rest.model;

import app.annotations7.q_2;

public final class ClientInfoDtoCompanion {
    @q_2
    public final kotlinx.serialization.h_2<ClientInfoDto> serializer() {
        return ClientInfoDtoSerializerHolder.serializer;
    }
}
