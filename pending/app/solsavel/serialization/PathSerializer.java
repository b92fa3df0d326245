/*
 * PathSerializer encodes and decodes Path2 objects with the elements path_id, zrl_version and
 * condition. The two strings are read and written directly. The condition is passed to
 * ConditionSerializer, so a Path2 carries a complete nested Condition. Deserialize records the
 * elements it receives in a three-bit mask, and the Path2 constructor requires all three.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PathSerializer implements b0_2 {
    public static final PathSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PathSerializer pathSerializer = new PathSerializer();
        INSTANCE = pathSerializer;
        // The encoded names path_id and zrl_version correspond to the Path2 fields pathId and
        // zrlVersion. Their indices are 0 and 1, and condition is index 2.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Path", pathSerializer, 3);
        serialDescriptor.addElement("path_id", false);
        serialDescriptor.addElement("zrl_version", false);
        serialDescriptor.addElement("condition", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Path2 keeps no childSerializers array, so all three child serializers are given directly
        // here.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, ConditionSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(nf.d_2 decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        nf.b_2 input = decoder.c(serialDescriptor);
        String str = null;
        input.y();
        boolean reading = true;
        // bit mask of the elements read so far
        int readMask = 0;
        Condition condition = null;
        String str2 = null;
        // Bits 1, 2 and 4 in readMask mark path_id, zrl_version and condition. The decoder
        // returning -1 ends the loop.
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    str = input.v(serialDescriptor, 0);
                    readMask |= 1;
                } else if (index == 1) {
                    str2 = input.v(serialDescriptor, 1);
                    readMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The nested condition is decoded completely by ConditionSerializer, including
                    // that serializer's own required-element check.
                    condition = (Condition) input.r(serialDescriptor, 2, ConditionSerializer.INSTANCE, condition);
                    readMask |= 4;
                }
            } else {
                reading = false;
            }
        }
        input.b(serialDescriptor);
        // If, for example, zrl_version is missing, readMask is 1 | 4 = 5, and 5 & 7 ≠ 7, so Path2
        // refuses it.
        return new Path2(readMask, str, str2, condition);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void c() {}

    @Override
    public final void serialize(nf.e_2 encoder, Object obj) {
        Path2 value = (Path2) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        nf.c_2 output = encoder.c(serialDescriptor);
        // Elements are written in index order: the two strings without a serializer, then the
        // condition through ConditionSerializer.
        output.r(serialDescriptor, 0, value.pathId);
        output.r(serialDescriptor, 1, value.zrlVersion);
        output.y(serialDescriptor, 2, ConditionSerializer.INSTANCE, value.condition);
        output.b(serialDescriptor);
    }
}
