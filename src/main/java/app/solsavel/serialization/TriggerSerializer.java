/*
 * Reads and writes a Trigger as a two-element structure: a required type and an optional duration.
 * Decoding loops over element indices, keeps the latest value for each one, and records which
 * elements arrived in a bit mask. The Trigger constructor then checks that mask. Encoding always
 * writes type, and writes duration only under the condition described at that branch. The
 * descriptor, the element indices and the child serializer order all have to stay in step.
 */
package app.solsavel.serialization;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import zendesk.android.internal.proactivemessaging.model.TriggerType;

public final class TriggerSerializer implements GeneratedSerializer {
    public static final TriggerSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TriggerSerializer triggerSerializer = new TriggerSerializer();
        INSTANCE = triggerSerializer;
        // The descriptor carries the Trigger model's full serial name and two elements. The second
        // argument to addElement marks an element as optional, so type is required and duration
        // may be left out.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Trigger", triggerSerializer, 2);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("duration", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        composite.decodeSequentially();
        boolean decoding = true;
        // Bit 1 means type was read and bit 2 means duration was read. For example, input that
        // holds only type leaves the mask at 1.
        int seen = 0;
        TriggerType triggerType = null;
        Integer num = null;
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop. Indices 0 and 1 fill their fields. Any other index
            // throws UnknownFieldException, so the descriptor and these branches must change
            // together.
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                triggerType = (TriggerType) composite.decodeSerializableElement(serialDescriptor, 0, TriggerTypeSerializer.INSTANCE, triggerType);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                num = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, num);
                seen |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        // The Trigger constructor refuses any mask without bit 1, so a missing type stops decoding
        // at this point. A mask without bit 2 leaves duration null.
        return new Trigger(seen, triggerType, num);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Trigger value = (Trigger) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeSerializableElement(serialDescriptor, 0, TriggerTypeSerializer.INSTANCE, value.type);
        // Duration is written when it is non-null, or when composite.shouldEncodeElementDefault_(descriptor) returns true.
        // Otherwise a null duration is left out of the output entirely.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.duration != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, value.duration);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The entries follow element order, with index 0 for type and index 1 for duration. The
        // duration entry is passed through be.e_2.H.
        return new KSerializer[]{TriggerTypeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }
}
