/*
 * Hands out the serializer held in ClientInfoDtoSerializerHolder for ClientInfoDto through a
 * companion instance.
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class ClientInfoDtoCompanion {
    @q_2
    public final KSerializer<ClientInfoDto> serializer() {
        return ClientInfoDtoSerializerHolder.serializer;
    }
}
