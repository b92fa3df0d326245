/*
 * Serializes UpdatePushTokenDto, covering pushNotificationToken at index 0 and integrationId at
 * index 1. The static descriptor fixes those indices, and b reads them in any order into locals
 * and a bitmask before building the object. d writes both at the same indices with StringSerializer.INSTANCE, while e
 * reports StringSerializer.INSTANCE wrapped by be.e_2.H for each element.
 */
package lorlavex.rest.model;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

public final class UpdatePushTokenDtoSerializer implements GeneratedSerializer {
    public static final UpdatePushTokenDtoSerializer INSTANCE = new UpdatePushTokenDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 2 matches the two names registered below, whose order gives index 0
        // to pushNotificationToken and index 1 to integrationId.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.UpdatePushTokenDto", INSTANCE, 2);
        generated.addElement("pushNotificationToken", false);
        generated.addElement("integrationId", false);
        descriptor = generated;
    }

    // descriptor
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // deserialize
    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = UpdatePushTokenDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();

        String pushNotificationToken = null;
        String integrationId = null;
        int bitMask = 0;
        boolean hasNext = true;
        // Elements may arrive in either order. Index 0 ORs in 1, index 1 ORs in 2, any other index
        // throws UnknownFieldException, and -1 ends the loop.
        while (hasNext) {
            int elementIndex = composite.decodeElementIndex(descriptor);
            if(elementIndex != CompositeDecoder.DECODE_DONE) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    integrationId = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, integrationId);
                    bitMask |= 2;
                } else {
                    pushNotificationToken = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, pushNotificationToken);
                    bitMask |= 1;
                }
            } else {
                hasNext = false;
            }
        }
        composite.endStructure(descriptor);
        // bitMask records which of the two fields arrived, and the constructor receives it
        // together with the values. Reading only integrationId gives 2 and both give 3, and an
        // absent field stays null.
        return new UpdatePushTokenDto(bitMask, pushNotificationToken, integrationId);
    }

    // type parameter serializers
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    // serialize
    @Override
    public final void serialize(Encoder encoder, Object value) {
        UpdatePushTokenDto updatePushTokenDto = (UpdatePushTokenDto) value;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(updatePushTokenDto, "value");
        PluginGeneratedSerialDescriptor descriptor = UpdatePushTokenDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both fields go through s unconditionally, in index order 0 then 1, matching what b
        // reads.
        composite.encodeNullableSerializableElement(descriptor, 0, stringSerializer, updatePushTokenDto.pushNotificationToken);
        composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, updatePushTokenDto.integrationId);
        composite.endStructure(descriptor);
    }

    // child serializers, both nullable strings
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }
}
