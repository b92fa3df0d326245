/*
 * Reads and writes SendMessageResponseDto as a one-element structure, messages at index 0. Its
 * serializer comes from the DTO's own $childSerializers table rather than from this class.
 * deserialize loops until the decoder reports -1, records index 0 as bit 1 and builds the DTO with
 * that mask. serialize writes the list with the same child serializer.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import support.KotlinSupport;

public final class SendMessageResponseDtoSerializer implements GeneratedSerializer {
    public static final SendMessageResponseDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SendMessageResponseDtoSerializer sendMessageResponseDtoSerializer = new SendMessageResponseDtoSerializer();
        INSTANCE = sendMessageResponseDtoSerializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.SendMessageResponseDto", sendMessageResponseDtoSerializer, 1);
        desc.addElement("messages", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses entry 0 of the DTO's table, so childSerializers, deserialize and serialize all
        // share one serializer for messages.
        return new KSerializer[]{SendMessageResponseDto.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = SendMessageResponseDto.childSerializers;
        input.decodeSequentially();
        Object messages = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index != 0) {
                throw new UnknownFieldException(index);
            } else {
                // The earlier value of messages is passed as the previous value, so a repeated key
                // hands the decoder what was already read. The first call passes null.
                messages = input.decodeSerializableElement(desc, 0, serializers[0], messages);
                seen |= 1;
            }
        }
        input.endStructure(desc);
        // The decoded value is cast to a raw List. seen is 1 when messages was read and 0 when it
        // was absent, and the constructor receives both.
        return new SendMessageResponseDto(seen, (List) messages);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SendMessageResponseDto value = (SendMessageResponseDto) obj;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeSerializableElement(desc, 0, SendMessageResponseDto.childSerializers[0], value.messages);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
