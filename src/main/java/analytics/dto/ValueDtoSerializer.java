/*
 * Converts a ValueDto to and from six ordered string elements. The static block fixes the element
 * names and indices, which deserialize, serialize and childSerializers all rely on. Decoding
 * accepts elements in any order and sets one mask bit per element. ValueDto's mask constructor
 * then requires all six bits, so a partial object is never returned.
 */
package analytics.dto;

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

import kotlin.jvm.internal.Intrinsics;

public final class ValueDtoSerializer implements GeneratedSerializer {

    public static final ValueDtoSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ValueDtoSerializer valueDtoSerializer = new ValueDtoSerializer();
        INSTANCE = valueDtoSerializer;
        // The count 6 must equal the six addElement calls and the length of the childSerializers
        // array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.internal.model.ValueDto", valueDtoSerializer, 6);
        // The wire name OSVersion fills the Java field operatingSystemVersion. Changing either
        // side alone breaks the pairing between key and field.
        serialDescriptor.addElement("OSVersion", false);
        serialDescriptor.addElement("channelName", false);
        serialDescriptor.addElement("conversationType", false);
        serialDescriptor.addElement("device", false);
        serialDescriptor.addElement("userType", false);
        serialDescriptor.addElement("source", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        // Each local stays null until its index is read. The constructor's mask check, not a null
        // test, decides whether a field was missing.
        String operatingSystemVersion = null;
        String channelName = null;
        String conversationType = null;
        String device = null;
        String userType = null;
        String source = null;
        boolean reading = true;
        int seenMask = 0;
        // A full read sets bits 1, 2, 4, 8, 16 and 32, giving 63. A repeated index overwrites the
        // earlier string and leaves the mask unchanged.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    operatingSystemVersion = compositeDecoder.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    channelName = compositeDecoder.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    conversationType = compositeDecoder.decodeStringElement(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    device = compositeDecoder.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    userType = compositeDecoder.decodeStringElement(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    source = compositeDecoder.decodeStringElement(desc, 5);
                    seenMask |= 32;
                    break;
                // An index outside -1..5 ends the whole decode with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(desc);
        // If, for example, device never arrived, the mask is 63 - 8 = 55, and the constructor
        // rejects it.
        return new ValueDto(seenMask, operatingSystemVersion, channelName, conversationType, device, userType, source);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ValueDto valueDto = (ValueDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(valueDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // All six strings are written in index order without checks, so the output always carries
        // every key.
        compositeEncoder.encodeStringElement(desc, 0, valueDto.operatingSystemVersion);
        compositeEncoder.encodeStringElement(desc, 1, valueDto.channelName);
        compositeEncoder.encodeStringElement(desc, 2, valueDto.conversationType);
        compositeEncoder.encodeStringElement(desc, 3, valueDto.device);
        compositeEncoder.encodeStringElement(desc, 4, valueDto.userType);
        compositeEncoder.encodeStringElement(desc, 5, valueDto.source);
        compositeEncoder.endStructure(desc);
    }

    /**
     * Six string serializers, one for each descriptor element, in the same index order.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }
}
