/*
 * Reads and writes BrandDto as four elements: a long id and three strings, channel_id, subdomain
 * and host_mapping, each registered with the flag false. Decoding fills locals in whatever order
 * the input gives the indices, sets one bit per element in seen, and leaves checking for missing
 * fields to the BrandDto constructor. Encoding always writes all four elements in index order.
 */
package app.dto;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

import be.e_2;

import kotlinx.serialization.UnknownFieldException;

public final class BrandDtoSerializer implements GeneratedSerializer {
    public static final BrandDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BrandDtoSerializer serializer = new BrandDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.guidekit.android.internal.rest.model.BrandDto", serializer, 4);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("channel_id", false);
        generatedDescriptor.addElement("subdomain", false);
        generatedDescriptor.addElement("host_mapping", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        int seen = 0;
        // Placeholders until their element is read; a missing element keeps its placeholder and
        // its bit stays clear, which the constructor rejects.
        long id = 0L;
        String channelId = null;
        String subdomain = null;
        String hostMapping = null;
        boolean reading = true;

        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                id = composite.decodeLongElement(desc, 0);
                // Each element owns one bit: 1, 2, 4, 8. Reading all four in any order gives seen
                // 15.
                seen |= 1;
            } else if (index == 1) {
                channelId = composite.decodeStringElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                subdomain = composite.decodeStringElement(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                hostMapping = composite.decodeStringElement(desc, 3);
                seen |= 8;
            } else {
                // An index past 3 is not part of the descriptor and stops decoding.
                throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        return new BrandDto(seen, id, channelId, subdomain, hostMapping);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BrandDto dto = (BrandDto) value;
        e_2.m(encoder, "encoder");
        e_2.m(dto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Element indices 0 to 3 here must match the order registered in the static block.
        composite.encodeLongElement(desc, 0, dto.id);
        composite.encodeStringElement(desc, 1, dto.channelId);
        composite.encodeStringElement(desc, 2, dto.subdomain);
        composite.encodeStringElement(desc, 3, dto.hostMapping);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers are listed in element order: the long serializer for id, then the
        // string one for each text field.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
