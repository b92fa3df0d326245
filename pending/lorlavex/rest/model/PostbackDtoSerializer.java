/*
 * Serializes PostbackDto, whose single element is actionId. A shared INSTANCE and a static
 * descriptor, built once, serve both directions. b reads elements in a loop and builds the object,
 * d writes actionId at index 0, and e lists one child serializer to match that one element.
 */
package lorlavex.rest.model;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.g_2;
import kotlinx.serialization.h_2;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.k1_2;
import kotlinx.serialization.internal.x0_2;
import nf.b_2;
import nf.c_2;
import nf.d_2;
import nf.e_2;

public final class PostbackDtoSerializer implements b0_2 {
    public static final PostbackDtoSerializer INSTANCE = new PostbackDtoSerializer();
    public static final x0_2 descriptor;

    static {
        // The element count of 1 matches the single name registered below, and that name's
        // position is the index 0 used in b and d.
        x0_2 generated = new x0_2("zendesk.lorlavex.android.internal.rest.model.PostbackDto", INSTANCE, 1);
        generated.j("actionId", false);
        descriptor = generated;
    }

    // descriptor
    @Override
    public final g_2 a() {
        return descriptor;
    }

    // deserialize
    @Override
    public final Object b(d_2 decoder) {
        be.e_2.m(decoder, "decoder");
        x0_2 descriptor = PostbackDtoSerializer.descriptor;
        b_2 composite = decoder.c(descriptor);
        composite.y();

        boolean flag = true;
        String str = null;
        int i = 0;
        // Loops until the index -1 ends input. Index 0 stores actionId and sets bit 0 of i, and
        // any other index throws UnknownFieldException.
        while(flag) {
            int elementIndex = composite.x(descriptor);
            if(elementIndex != -1) {
                if(elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                str = composite.v(descriptor, 0);
                i |= 1;
            } else {
                flag = false;
            }
        }
        composite.b(descriptor);
        // i tells the PostbackDto constructor whether actionId arrived. If no element was read, i
        // is 0 and str is still null.
        return new PostbackDto(i, str);
    }

    // type parameter serializers
    @Override
    public final void c() {
    }

    // serialize
    @Override
    public final void d(e_2 encoder, Object value) {
        PostbackDto postbackDto = (PostbackDto) value;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(postbackDto, "value");
        x0_2 descriptor = PostbackDtoSerializer.descriptor;
        c_2 composite = encoder.c(descriptor);
        // actionId is always written at index 0, the same index b reads it from.
        composite.r(descriptor, 0, postbackDto.actionId);
        composite.b(descriptor);
    }

    // child serializers
    @Override
    public final h_2[] e() {
        return new h_2[] { k1_2.a };
    }
}
