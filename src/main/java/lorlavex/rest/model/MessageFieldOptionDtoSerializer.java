/*
 * Reads and writes MessageFieldOptionDto as a two-element structure of strings, name at index 0
 * and label at index 1, using one shared instance and a static descriptor. deserialize collects
 * elements in decoder order, marks each one it reads in a bitmask, and hands the mask and values
 * to the DTO's constructor. serialize writes both strings in index order.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import support.KotlinSupport;

public final class MessageFieldOptionDtoSerializer implements GeneratedSerializer {
    public static final MessageFieldOptionDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MessageFieldOptionDtoSerializer messageFieldOptionDtoSerializer = new MessageFieldOptionDtoSerializer();
        INSTANCE = messageFieldOptionDtoSerializer;
        // These addElement calls fix the index order, and the hard-coded indices in deserialize
        // and serialize depend on it.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.MessageFieldOptionDto", messageFieldOptionDtoSerializer, 2);
        desc.addElement("name", false);
        desc.addElement("label", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // seen gets 1 for name and 2 for label, so 3 means both were read. An element that is
        // never read leaves its variable null.
        int seen = 0;
        String name = null;
        String label = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                name = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                label = input.decodeStringElement(desc, 1);
                seen |= 2;
            }
        }
        input.endStructure(desc);
        // The mask goes to the constructor with the values, so any check on missing elements
        // happens there rather than in this loop.
        return new MessageFieldOptionDto(seen, name, label);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MessageFieldOptionDto value = (MessageFieldOptionDto) obj;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.name);
        output.encodeStringElement(desc, 1, value.label);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
