/*
 * BoolValueSerializer encodes and decodes BoolValue objects, which hold one boolean element named
 * value. Unlike the other serializers in this package, its descriptor uses the short serial name
 * BoolValue. Deserialize reads the element in a loop, records in a bit mask whether it appeared,
 * and passes that mask to the BoolValue constructor along with the flag.
 */
package app.solsavel.serialization;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BoolValueSerializer implements GeneratedSerializer {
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
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        input.decodeSequentially();
        // flag starts as false and keeps that value when element 0 never arrives. In that case
        // readMask stays 0, and both values are passed to BoolValue.
        boolean flag = false;
        boolean reading = true;
        // bit mask of the elements read so far
        int readMask = 0;
        // Index -1 ends the loop. Index 0 reads the boolean and sets bit 1, and any other index
        // throws UnknownFieldException.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                flag = input.decodeBooleanElement(serialDescriptor, 0);
                readMask |= 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        return new BoolValue(readMask, flag);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return thedescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BoolValue value = (BoolValue) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // The single boolean is written as element 0, the same index that deserialize reads.
        output.encodeBooleanElement(serialDescriptor, 0, value.value);
        output.endStructure(serialDescriptor);
    }
}
