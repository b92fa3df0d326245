/*
 * Reads and writes BrandsDto as one element, "brands", registered with the flag false: a list
 * whose items go through BrandDtoSerializer via the list serializer in BrandsDto.childSerializers.
 * Decoding records the element in bit 1 of seen, and the BrandsDto constructor fails when that bit
 * is missing. Encoding writes the list every time, with no check for a null value.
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

import be.e_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class BrandsDtoSerializer implements GeneratedSerializer {
    public static final BrandsDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BrandsDtoSerializer serializer = new BrandsDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.guidekit.android.internal.rest.model.BrandsDto", serializer, 1);
        generatedDescriptor.addElement("brands", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = BrandsDto.childSerializers;
        composite.decodeSequentially();
        List brands = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // Uses r here where AttachmentResponseDtoSerializer uses h for its list; e() below
                // likewise returns the list serializer without the Encoder.H wrapping.
                brands = (List) composite.decodeSerializableElement(desc, 0, serializers[0], brands);
                seen |= 1;
            } else {
                reading = false;
            }
        }

        composite.endStructure(desc);
        return new BrandsDto(seen, brands);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BrandsDto dto = (BrandsDto) value;
        e_2.m(encoder, "encoder");
        e_2.m(dto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeSerializableElement(desc, 0, BrandsDto.childSerializers[0], dto.brands);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BrandsDto.childSerializers[0]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
