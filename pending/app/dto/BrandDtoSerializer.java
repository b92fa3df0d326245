/*
 * Reads and writes BrandDto as four elements: a long id and three strings, channel_id, subdomain
 * and host_mapping, each registered with the flag false. Decoding fills locals in whatever order
 * the input gives the indices, sets one bit per element in seen, and leaves checking for missing
 * fields to the BrandDto constructor. Encoding always writes all four elements in index order.
 */
package app.dto;

import be.e_2;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.h_2;
import kotlinx.serialization.descriptors.g_2;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.k1_2;
import kotlinx.serialization.internal.n0_2;
import kotlinx.serialization.internal.x0_2;
import nf.b_2;
import nf.c_2;
import nf.d_2;

public final class BrandDtoSerializer implements b0_2 {
    public static final BrandDtoSerializer INSTANCE;
    public static final x0_2 descriptor;

    static {
        BrandDtoSerializer serializer = new BrandDtoSerializer();
        INSTANCE = serializer;
        x0_2 generatedDescriptor = new x0_2("zendesk.guidekit.android.internal.rest.model.BrandDto", serializer, 4);
        generatedDescriptor.j("id", false);
        generatedDescriptor.j("channel_id", false);
        generatedDescriptor.j("subdomain", false);
        generatedDescriptor.j("host_mapping", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object b(d_2 decoder) {
        e_2.m(decoder, "decoder");
        x0_2 desc = descriptor;
        b_2 composite = decoder.c(desc);
        composite.y();
        int seen = 0;
        // Placeholders until their element is read; a missing element keeps its placeholder and
        // its bit stays clear, which the constructor rejects.
        long id = 0L;
        String channelId = null;
        String subdomain = null;
        String hostMapping = null;
        boolean reading = true;

        while (reading) {
            int index = composite.x(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.k(desc, 0);
                // Each element owns one bit: 1, 2, 4, 8. Reading all four in any order gives seen
                // 15.
                seen |= 1;
            } else if (index == 1) {
                channelId = composite.v(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                subdomain = composite.v(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                hostMapping = composite.v(desc, 3);
                seen |= 8;
            } else {
                // An index past 3 is not part of the descriptor and stops decoding.
                throw new UnknownFieldException(index);
            }
        }

        composite.b(desc);
        return new BrandDto(seen, id, channelId, subdomain, hostMapping);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(nf.e_2 encoder, Object value) {
        BrandDto dto = (BrandDto) value;
        e_2.m(encoder, "encoder");
        e_2.m(dto, "value");
        x0_2 desc = descriptor;
        c_2 composite = encoder.c(desc);
        // Element indices 0 to 3 here must match the order registered in the static block.
        composite.C(desc, 0, dto.id);
        composite.r(desc, 1, dto.channelId);
        composite.r(desc, 2, dto.subdomain);
        composite.r(desc, 3, dto.hostMapping);
        composite.b(desc);
    }

    @Override
    public final h_2[] e() {
        // Child serializers are listed in element order: the long serializer for id, then the
        // string one for each text field.
        n0_2 longSerializer = n0_2.a;
        k1_2 stringSerializer = k1_2.a;
        return new h_2[]{longSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final g_2 a() {
        return descriptor;
    }
}
