/*
 * Reads and writes ActivityDataDto as a structure with one required string element, type, at index
 * 0. A single instance and its descriptor are built once in the static initializer. deserialize
 * walks the element indices the decoder reports, records which ones arrived in a bit mask, and
 * hands the mask and the value to ActivityDataDto's two-argument constructor. serialize writes the
 * same element back.
 */
package lorlavex.rest.model;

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

public final class ActivityDataDtoSerializer implements GeneratedSerializer {

    public static final ActivityDataDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ActivityDataDtoSerializer _this = new ActivityDataDtoSerializer();
        // INSTANCE is assigned before the descriptor is built because the descriptor constructor
        // takes it; the count 1 must match the single addElement call.
        INSTANCE = _this;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.ActivityDataDto", INSTANCE, 1);
        serialDescriptor.addElement("type", false);
        descriptor = serialDescriptor;
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = ActivityDataDtoSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Bit 0 is set once type is read; if the structure ends without it, 0 and a null type go
        // to the constructor.
        int seen = 0;
        beginStructure.decodeSequentially();
        int i = 1;
        String type = null;

        // Read elements until the decoder reports the end of the structure (-1).
        while (i != 0) {
            final int elementIndex = beginStructure.decodeElementIndex(descriptor);
            if (elementIndex == CompositeDecoder.DECODE_DONE) {
                i = 0;
            } else {
                if (elementIndex == 0) {
                    type = beginStructure.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else {
                    // Any index other than 0, for example 1, aborts decoding.
                    throw new UnknownFieldException(elementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor);
        ActivityDataDto activityDataDto = new ActivityDataDto(seen, type);
        return activityDataDto;
    }


    @Override
    public final KSerializer[] childSerializers() {
        // Array positions follow descriptor indices, so entry 0 serves type.
        KSerializer[] arr = new KSerializer[1];
        arr[0] = StringSerializer.INSTANCE;
        return arr;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        final PluginGeneratedSerialDescriptor descriptor = ActivityDataDtoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // The cast throws ClassCastException for any value that is not an ActivityDataDto.
        beginStructure.encodeStringElement(descriptor, 0, ((ActivityDataDto) value).type);
        beginStructure.endStructure(descriptor);
    }
}
