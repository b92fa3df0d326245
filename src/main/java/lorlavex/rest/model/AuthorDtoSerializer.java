/*
 * Serializer of AuthorDto.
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

public final class AuthorDtoSerializer implements GeneratedSerializer<AuthorDto> {
    public static final AuthorDtoSerializer INSTANCE = new AuthorDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.AuthorDto", INSTANCE, 3);
        descriptor.addElement("role", false);
        descriptor.addElement("appUserId", true);
        descriptor.addElement("client", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ClientDtoSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public AuthorDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String role = null;
        Object appUserId = null;
        Object client = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    role = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    appUserId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, appUserId);
                    seen |= 2;
                    break;
                case 2:
                    client = input.decodeNullableSerializableElement(descriptor, 2, ClientDtoSerializer.INSTANCE, client);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new AuthorDto(seen, role, (String) appUserId, (ClientDto) client);
    }

    @Override
    public void serialize(Encoder encoder, AuthorDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.role);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.appUserId);
        output.encodeNullableSerializableElement(descriptor, 2, ClientDtoSerializer.INSTANCE, value.client);
        output.endStructure(descriptor);
    }
}
