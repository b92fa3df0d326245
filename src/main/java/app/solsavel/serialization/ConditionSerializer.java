/*
 * ConditionSerializer encodes and decodes Condition objects as three elements: type, function and
 * args. Each element is written or read with its own serializer. Type and function use the enum
 * serializers in this package, and args uses the serializer that Condition stores at index 2.
 * Deserialize gathers the elements in any order into a three-bit mask. The Condition constructor
 * requires all three bits. The static INSTANCE and descriptor are shared by every caller.
 */
package app.solsavel.serialization;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import zendesk.android.internal.proactivemessaging.model.ConditionFunction;
import zendesk.android.internal.proactivemessaging.model.ConditionType;

public final class ConditionSerializer implements GeneratedSerializer {
    public static final ConditionSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ConditionSerializer conditionSerializer = new ConditionSerializer();
        INSTANCE = conditionSerializer;
        // The element indices are 0 type, 1 function and 2 args. The encoded name args corresponds
        // to the expressions field of Condition.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Condition", conditionSerializer, 3);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("function", false);
        serialDescriptor.addElement("args", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Condition.childSerializers;
        // Slots 0 and 1 of Condition.childSerializers are null, so the enum serializers are named
        // directly here. Only slot 2 is taken from that array.
        return new KSerializer[]{ConditionTypeSerializer.INSTANCE, ConditionFunctionSerializer.INSTANCE, serializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = Condition.childSerializers;
        input.decodeSequentially();
        List list = null;
        // bit mask of the elements read so far
        int readMask = 0;
        boolean reading = true;
        ConditionType conditionType = null;
        ConditionFunction conditionFunction = null;
        // Each index that arrives stores its value and sets its bit in readMask: 1 for type, 2 for
        // function, 4 for args. Index -1 ends the loop.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    // The type read so far is passed back to input.r together with
                    // ConditionTypeSerializer.
                    conditionType = (ConditionType) input.decodeSerializableElement(serialDescriptor, 0, ConditionTypeSerializer.INSTANCE, conditionType);
                    readMask |= 1;
                } else if (index == 1) {
                    conditionFunction = (ConditionFunction) input.decodeSerializableElement(serialDescriptor, 1, ConditionFunctionSerializer.INSTANCE, conditionFunction);
                    readMask |= 2;
                } else {
                    // Any index other than -1, 0, 1 or 2 throws UnknownFieldException.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    list = (List) input.decodeSerializableElement(serialDescriptor, 2, serializers[2], list);
                    readMask |= 4;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        // For example, an encoded condition without args leaves readMask at 1 | 2 = 3, and 3 & 7 ≠
        // 7, so the Condition constructor rejects it.
        return new Condition(readMask, conditionType, conditionFunction, list);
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
        Condition value = (Condition) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        ConditionCompanion conditionCompanion = Condition.Companion;
        // Elements are written in index order through the same serializers that deserialize uses,
        // so the output can be read back by deserialize.
        output.encodeSerializableElement(serialDescriptor, 0, ConditionTypeSerializer.INSTANCE, value.type);
        output.encodeSerializableElement(serialDescriptor, 1, ConditionFunctionSerializer.INSTANCE, value.function);
        // The expressions field is written under element 2, whose encoded name is args.
        output.encodeSerializableElement(serialDescriptor, 2, Condition.childSerializers[2], value.expressions);
        output.endStructure(serialDescriptor);
    }
}
