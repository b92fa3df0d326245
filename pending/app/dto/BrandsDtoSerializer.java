/*
 * Reads and writes BrandsDto as one element, "brands", registered with the flag false: a list
 * whose items go through BrandDtoSerializer via the list serializer in BrandsDto.childSerializers.
 * Decoding records the element in bit 1 of seen, and the BrandsDto constructor fails when that bit
 * is missing. Encoding writes the list every time, with no check for a null value.
 */
package app.dto;

import be.e_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.h_2;
import kotlinx.serialization.descriptors.g_2;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.x0_2;
import nf.b_2;
import nf.c_2;
import nf.d_2;

public final class BrandsDtoSerializer implements b0_2 {
    public static final BrandsDtoSerializer INSTANCE;
    public static final x0_2 descriptor;

    static {
        BrandsDtoSerializer serializer = new BrandsDtoSerializer();
        INSTANCE = serializer;
        x0_2 generatedDescriptor = new x0_2("zendesk.guidekit.android.internal.rest.model.BrandsDto", serializer, 1);
        generatedDescriptor.j("brands", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object b(d_2 decoder) {
        e_2.m(decoder, "decoder");
        x0_2 desc = descriptor;
        b_2 composite = decoder.c(desc);
        h_2[] serializers = BrandsDto.childSerializers;
        composite.y();
        List brands = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.x(desc);
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // Uses r here where AttachmentResponseDtoSerializer uses h for its list; e() below
                // likewise returns the list serializer without the e_2.H wrapping.
                brands = (List) composite.r(desc, 0, serializers[0], brands);
                seen |= 1;
            } else {
                reading = false;
            }
        }

        composite.b(desc);
        return new BrandsDto(seen, brands);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(nf.e_2 encoder, Object value) {
        BrandsDto dto = (BrandsDto) value;
        e_2.m(encoder, "encoder");
        e_2.m(dto, "value");
        x0_2 desc = descriptor;
        c_2 composite = encoder.c(desc);
        composite.y(desc, 0, BrandsDto.childSerializers[0], dto.brands);
        composite.b(desc);
    }

    @Override
    public final h_2[] e() {
        return new h_2[]{BrandsDto.childSerializers[0]};
    }

    @Override
    public final g_2 a() {
        return descriptor;
    }
}
