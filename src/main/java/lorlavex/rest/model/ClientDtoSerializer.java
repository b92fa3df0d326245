/*
 * Serializer of ClientDto: the device client a user writes from (id, platform, integration, push token, app version, device info).
 */
package lorlavex.rest.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ClientDtoSerializer implements GeneratedSerializer<ClientDto> {
    public static final ClientDtoSerializer INSTANCE = new ClientDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.ClientDto", INSTANCE, 9);
        descriptor.addElement("id", false);
        descriptor.addElement("status", true);
        descriptor.addElement("lastSeen", true);
        descriptor.addElement("platform", false);
        descriptor.addElement("integrationId", false);
        descriptor.addElement("pushNotificationToken", false);
        descriptor.addElement("appVersion", false);
        descriptor.addElement("displayName", true);
        descriptor.addElement("info", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ClientInfoDtoSerializerHolder.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public ClientDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String id = null;
        Object status = null;
        Object lastSeen = null;
        String platform = null;
        String integrationId = null;
        Object pushNotificationToken = null;
        Object appVersion = null;
        Object displayName = null;
        Object info = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    status = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, status);
                    seen |= 2;
                    break;
                case 2:
                    lastSeen = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, lastSeen);
                    seen |= 4;
                    break;
                case 3:
                    platform = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    integrationId = input.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    pushNotificationToken = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, pushNotificationToken);
                    seen |= 32;
                    break;
                case 6:
                    appVersion = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, appVersion);
                    seen |= 64;
                    break;
                case 7:
                    displayName = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, displayName);
                    seen |= 128;
                    break;
                case 8:
                    info = input.decodeNullableSerializableElement(descriptor, 8, ClientInfoDtoSerializerHolder.INSTANCE, info);
                    seen |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ClientDto(seen, id, (String) status, (String) lastSeen, platform, integrationId, (String) pushNotificationToken, (String) appVersion, (String) displayName, (ClientInfoDto) info);
    }

    @Override
    public void serialize(Encoder encoder, ClientDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.id);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.status);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.lastSeen);
        output.encodeStringElement(descriptor, 3, value.platform);
        output.encodeStringElement(descriptor, 4, value.integrationId);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.pushNotificationToken);
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.appVersion);
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.displayName);
        output.encodeNullableSerializableElement(descriptor, 8, ClientInfoDtoSerializerHolder.INSTANCE, value.info);
        output.endStructure(descriptor);
    }
}
