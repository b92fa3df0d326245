/*
 * Serializes UpdatePushTokenDto, covering pushNotificationToken at index 0 and integrationId at
 * index 1. The static descriptor fixes those indices, and b reads them in any order into locals
 * and a bitmask before building the object. d writes both at the same indices with k1_2.a, while e
 * reports k1_2.a wrapped by be.e_2.H for each element.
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

public final class UpdatePushTokenDtoSerializer implements b0_2 {
    public static final UpdatePushTokenDtoSerializer INSTANCE = new UpdatePushTokenDtoSerializer();
    public static final x0_2 descriptor;

    static {
        // The element count of 2 matches the two names registered below, whose order gives index 0
        // to pushNotificationToken and index 1 to integrationId.
        x0_2 generated = new x0_2("zendesk.lorlavex.android.internal.rest.model.UpdatePushTokenDto", INSTANCE, 2);
        generated.j("pushNotificationToken", false);
        generated.j("integrationId", false);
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
        x0_2 descriptor = UpdatePushTokenDtoSerializer.descriptor;
        b_2 composite = decoder.c(descriptor);
        composite.y();

        String pushNotificationToken = null;
        String integrationId = null;
        int bitMask = 0;
        boolean hasNext = true;
        // Elements may arrive in either order. Index 0 ORs in 1, index 1 ORs in 2, any other index
        // throws UnknownFieldException, and -1 ends the loop.
        while (hasNext) {
            int elementIndex = composite.x(descriptor);
            if(elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    integrationId = (String) composite.h(descriptor, 1, k1_2.a, integrationId);
                    bitMask |= 2;
                } else {
                    pushNotificationToken = (String) composite.h(descriptor, 0, k1_2.a, pushNotificationToken);
                    bitMask |= 1;
                }
            } else {
                hasNext = false;
            }
        }
        composite.b(descriptor);
        // bitMask records which of the two fields arrived, and the constructor receives it
        // together with the values. Reading only integrationId gives 2 and both give 3, and an
        // absent field stays null.
        return new UpdatePushTokenDto(bitMask, pushNotificationToken, integrationId);
    }

    // type parameter serializers
    @Override
    public final void c() {
    }

    // serialize
    @Override
    public final void d(e_2 encoder, Object value) {
        UpdatePushTokenDto updatePushTokenDto = (UpdatePushTokenDto) value;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(updatePushTokenDto, "value");
        x0_2 descriptor = UpdatePushTokenDtoSerializer.descriptor;
        c_2 composite = encoder.c(descriptor);
        k1_2 stringSerializer = k1_2.a;
        // Both fields go through s unconditionally, in index order 0 then 1, matching what b
        // reads.
        composite.s(descriptor, 0, stringSerializer, updatePushTokenDto.pushNotificationToken);
        composite.s(descriptor, 1, stringSerializer, updatePushTokenDto.integrationId);
        composite.b(descriptor);
    }

    // child serializers, both nullable strings
    @Override
    public final h_2[] e() {
        k1_2 stringSerializer = k1_2.a;
        return new h_2[] { be.e_2.H(stringSerializer), be.e_2.H(stringSerializer) };
    }
}
