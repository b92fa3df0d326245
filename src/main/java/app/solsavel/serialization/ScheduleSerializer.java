/*
 * ScheduleSerializer encodes and decodes Schedule objects, which have one element, frequency,
 * handled by FrequencySerializer. The static initializer builds the shared INSTANCE and a
 * descriptor with that one element. Deserialize loops until the decoder signals the end, records
 * in a one-bit mask whether frequency appeared, and lets the Schedule constructor enforce that it
 * did.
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

import zendesk.android.internal.proactivemessaging.model.Frequency;

public final class ScheduleSerializer implements GeneratedSerializer {
    public static final ScheduleSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor thedescriptor;

    static {
        ScheduleSerializer scheduleSerializer = new ScheduleSerializer();
        INSTANCE = scheduleSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Schedule", scheduleSerializer, 1);
        // frequency is the only element, so its index is always 0.
        serialDescriptor.addElement("frequency", false);
        thedescriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FrequencySerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        input.decodeSequentially();
        Frequency frequency = null;
        boolean reading = true;
        // bit mask of the elements read so far
        int readMask = 0;
        // Index -1 ends the loop. Index 0 reads frequency and sets bit 1, and any other index
        // throws UnknownFieldException.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The frequency read so far is passed back to input.r with FrequencySerializer.
                frequency = (Frequency) input.decodeSerializableElement(serialDescriptor, 0, FrequencySerializer.INSTANCE, frequency);
                readMask |= 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        // An encoded schedule with no frequency leaves readMask at 0, and the Schedule constructor
        // rejects that.
        return new Schedule(readMask, frequency);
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
        Schedule value = (Schedule) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Only element 0 is written, using the same FrequencySerializer that deserialize uses.
        output.encodeSerializableElement(serialDescriptor, 0, FrequencySerializer.INSTANCE, value.frequency);
        output.endStructure(serialDescriptor);
    }
}
