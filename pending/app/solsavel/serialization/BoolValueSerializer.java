/*
 * BoolValueSerializer encodes and decodes BoolValue objects, which hold one boolean element named
 * value. Unlike the other serializers in this package, its descriptor uses the short serial name
 * BoolValue. Deserialize reads the element in a loop, records in a bit mask whether it appeared,
 * and passes that mask to the BoolValue constructor along with the flag.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BoolValueSerializer implements b0_2 {
    public static final BoolValueSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor thedescriptor;

    static {
        BoolValueSerializer boolValueSerializer = new BoolValueSerializer();
        INSTANCE = boolValueSerializer;
        // The serial name is the bare string BoolValue and has no package prefix.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("BoolValue", boolValueSerializer, 1);
        serialDescriptor.addElement("value", false);
        thedescriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(nf.d_2 decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        nf.b_2 input = decoder.c(serialDescriptor);
        input.y();
        // flag starts as false and keeps that value when element 0 never arrives. In that case
        // readMask stays 0, and both values are passed to BoolValue.
        boolean flag = false;
        boolean reading = true;
        // bit mask of the elements read so far
        int readMask = 0;
        // Index -1 ends the loop. Index 0 reads the boolean and sets bit 1, and any other index
        // throws UnknownFieldException.
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                flag = input.u(serialDescriptor, 0);
                readMask |= 1;
            } else {
                reading = false;
            }
        }
        input.b(serialDescriptor);
        return new BoolValue(readMask, flag);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return thedescriptor;
    }

    @Override
    public final void c() {}

    @Override
    public final void serialize(nf.e_2 encoder, Object obj) {
        BoolValue value = (BoolValue) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        nf.c_2 output = encoder.c(serialDescriptor);
        // The single boolean is written as element 0, the same index that deserialize reads.
        output.q(serialDescriptor, 0, value.value);
        output.b(serialDescriptor);
    }
}
