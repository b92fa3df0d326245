/*
 * Encodes and decodes UnsupportedContent as a structure named "unsupported" with a single optional
 * "id" element. The static block builds the one shared instance and its descriptor. deserialize
 * collects whatever fields appear, along with a bitmask of them, and hands both to
 * UnsupportedContent's mask constructor. serialize writes the id back under the same index 0.
 */
package app.conversation.model;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import support.KotlinSupport;

public final class UnsupportedContentSerializer implements GeneratedSerializer {

    public static final UnsupportedContentSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    static {
        UnsupportedContentSerializer serializer = new UnsupportedContentSerializer();
        INSTANCE = serializer;
        // The final argument declares one element, and addElement's true marks "id" as optional,
        // so input may omit it.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("unsupported", serializer, 1);
        pluginDescriptor.addElement("id", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        KotlinSupport.checkParameterNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = UnsupportedContentSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        int loop = 1;
        String id = null;
        int seen = 0;
        // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop. Any
        // index other than 0 is rejected, because the descriptor has only one element.
        while (loop != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                id = input.decodeStringElement(descriptor, 0);
                // Bit 0 records that the id was present. With an empty structure, seen stays 0,
                // and UnsupportedContent receives a null id with that bit clear.
                seen |= 1;
            } else {
                loop = 0;
            }
        }
        input.endStructure(descriptor);
        // The mask, not a null check, tells UnsupportedContent whether the id was read.
        return new UnsupportedContent(seen, id);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UnsupportedContent content = (UnsupportedContent) value;
        KotlinSupport.checkParameterNotNull(encoder, "encoder");
        KotlinSupport.checkParameterNotNull(content, "value");
        PluginGeneratedSerialDescriptor serialDesc = UnsupportedContentSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        UnsupportedContentCompanion companion = UnsupportedContent.Companion;
        boolean shouldEncode = output.shouldEncodeElementDefault(serialDesc, 0);
        String id = content.id;
        if (shouldEncode || !KotlinSupport.areEqual(id, UUID.randomUUID().toString())) {
            output.encodeStringElement(serialDesc, 0, id);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Must line up with the descriptor: one string serializer for element 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }
}
