/*
 * PathSerializer encodes and decodes Path2 objects with the elements path_id, zrl_version and
 * condition. The two strings are read and written directly. The condition is passed to
 * ConditionSerializer, so a Path2 carries a complete nested Condition. Deserialize records the
 * elements it receives in a three-bit mask, and the Path2 constructor requires all three.
 */
package app.solsavel.serialization;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PathSerializer implements GeneratedSerializer {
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
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String str = null;
        input.decodeSequentially();
        boolean reading = true;
        // bit mask of the elements read so far
        int readMask = 0;
        Condition condition = null;
        String str2 = null;
        // Bits 1, 2 and 4 in readMask mark path_id, zrl_version and condition. The decoder
        // returning -1 ends the loop.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    str = input.decodeStringElement(serialDescriptor, 0);
                    readMask |= 1;
                } else if (index == 1) {
                    str2 = input.decodeStringElement(serialDescriptor, 1);
                    readMask |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The nested condition is decoded completely by ConditionSerializer, including
                    // that serializer's own required-element check.
                    condition = (Condition) input.decodeSerializableElement(serialDescriptor, 2, ConditionSerializer.INSTANCE, condition);
                    readMask |= 4;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        // If, for example, zrl_version is missing, readMask is 1 | 4 = 5, and 5 & 7 ≠ 7, so Path2
        // refuses it.
        return new Path2(readMask, str, str2, condition);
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
        Path2 value = (Path2) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Elements are written in index order: the two strings without a serializer, then the
        // condition through ConditionSerializer.
        output.encodeStringElement(serialDescriptor, 0, value.pathId);
        output.encodeStringElement(serialDescriptor, 1, value.zrlVersion);
        output.encodeSerializableElement(serialDescriptor, 2, ConditionSerializer.INSTANCE, value.condition);
        output.endStructure(serialDescriptor);
    }
}
