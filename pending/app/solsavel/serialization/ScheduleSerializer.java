/*
 * ScheduleSerializer encodes and decodes Schedule objects, which have one element, frequency,
 * handled by FrequencySerializer. The static initializer builds the shared INSTANCE and a
 * descriptor with that one element. Deserialize loops until the decoder signals the end, records
 * in a one-bit mask whether frequency appeared, and lets the Schedule constructor enforce that it
 * did.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import zendesk.android.internal.proactivemessaging.model.Frequency;

public final class ScheduleSerializer implements b0_2 {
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
    public final Object deserialize(nf.d_2 decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        nf.b_2 input = decoder.c(serialDescriptor);
        input.y();
        Frequency frequency = null;
        boolean reading = true;
        // bit mask of the elements read so far
        int readMask = 0;
        // Index -1 ends the loop. Index 0 reads frequency and sets bit 1, and any other index
        // throws UnknownFieldException.
        while (reading) {
            int index = input.x(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The frequency read so far is passed back to input.r with FrequencySerializer.
                frequency = (Frequency) input.r(serialDescriptor, 0, FrequencySerializer.INSTANCE, frequency);
                readMask |= 1;
            } else {
                reading = false;
            }
        }
        input.b(serialDescriptor);
        // An encoded schedule with no frequency leaves readMask at 0, and the Schedule constructor
        // rejects that.
        return new Schedule(readMask, frequency);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return thedescriptor;
    }

    @Override
    public final void c() {}

    @Override
    public final void serialize(nf.e_2 encoder, Object obj) {
        Schedule value = (Schedule) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = thedescriptor;
        nf.c_2 output = encoder.c(serialDescriptor);
        // Only element 0 is written, using the same FrequencySerializer that deserialize uses.
        output.y(serialDescriptor, 0, FrequencySerializer.INSTANCE, value.frequency);
        output.b(serialDescriptor);
    }
}
