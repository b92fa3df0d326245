/*
 * Hands kotlinx.serialization the serializer of NativeMessagingDto.
 */
package settingsmodel;

import kotlinx.serialization.KSerializer;

public final class NativeMessagingDtoCompanion {
    public KSerializer<NativeMessagingDto> serializer() {
        return NativeMessagingDtoSerializer.INSTANCE;
    }
}
