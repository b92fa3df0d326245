/*
 * Converts LocationDto to and from kotlinx.serialization encoders and decoders through one shared
 * instance and a two-element descriptor. deserialize walks the element indices the decoder
 * reports, records each one in a bitmask, and hands the values and the mask to LocationDto's
 * mask-checking constructor. serialize writes both elements in descriptor order. The index order
 * in the descriptor, in childSerializers and in both methods must stay the same.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import support.KotlinSupport;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LocationDtoSerializer implements GeneratedSerializer {
    public static final LocationDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is built before the descriptor because the descriptor constructor takes the
        // serializer itself; the 2 is the element count and must match the addElement calls below.
        LocationDtoSerializer serializer = new LocationDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "zendesk.conversationkit.android.internal.rest.model.LocationDto",
                        serializer,
                        2);
        // Both elements are registered as not optional (false), so LocationDto's constructor
        // demands both bits, although their values may still be null.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        String address = null;
        boolean reading = true;
        String name = null;
        int seen = 0;
        while (reading) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop; any index other than 0 or 1 throws UnknownFieldException.
            int index = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    // The value decoded so far is passed back, so a repeated name key gives the
                    // decoder the earlier value; the bit stays set either way.
                    name = (String) beginStructure.decodeNullableSerializableElement(
                            pluginGeneratedSerialDescriptor,
                            0,
                            StringSerializer.INSTANCE,
                            name);
                    // Bit 1 marks name as seen and bit 2 marks address; with both present seen ends
                    // at 3, while with only name it is 1, which the constructor rejects.
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    address = (String) beginStructure.decodeNullableSerializableElement(
                            pluginGeneratedSerialDescriptor,
                            1,
                            StringSerializer.INSTANCE,
                            address);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Argument order is mask, name, address, matching LocationDto's generated-serializer
        // constructor.
        return new LocationDto(seen, name, address);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both entries are nullable string serializers, in descriptor index order.
        return new KSerializer[] {
            KotlinSupport.getNullable(stringSerializer),
            KotlinSupport.getNullable(stringSerializer)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LocationDto locationDto = (LocationDto) value;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(locationDto, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Null name and address are still written, so encoded output always carries both elements
        // and decodes back with mask 3.
        beginStructure.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor, 0, stringSerializer, locationDto.name);
        beginStructure.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor, 1, stringSerializer, locationDto.address);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
