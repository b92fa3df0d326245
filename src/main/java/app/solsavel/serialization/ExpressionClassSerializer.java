/*
 * Reads and writes an ExpressionClass as four required elements in a fixed order: type, function
 * and target, which use the enum serializers, and args, which uses a list serializer. Decoding
 * collects the elements in any order the decoder supplies and tracks them in a four-bit mask. The
 * ExpressionClass constructor validates that mask. The args serializer is not built here; it is
 * read from ExpressionClass.childSerializers, so both classes share one instance. Element indices,
 * the child serializer array and the branches below must stay in step.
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

import zendesk.android.internal.proactivemessaging.model.ExpressionFunction;
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget;
import zendesk.android.internal.proactivemessaging.model.ExpressionType;

public final class ExpressionClassSerializer implements GeneratedSerializer {
    public static final ExpressionClassSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ExpressionClassSerializer expressionClassSerializer = new ExpressionClassSerializer();
        INSTANCE = expressionClassSerializer;
        // The serial name is ExpressionClass. Each addElement call passes false, so all four
        // elements are required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ExpressionClass", expressionClassSerializer, 4);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("function", false);
        serialDescriptor.addElement("target", false);
        serialDescriptor.addElement("args", false);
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
        // Only slot 3, the args list serializer, is filled in this array. The other three slots
        // are null, so the enum serializers are named directly instead.
        KSerializer[] serializers = ExpressionClass.childSerializers;
        composite.decodeSequentially();
        boolean decoding = true;
        // The mask uses bit 1 for type, bit 2 for function, bit 4 for target and bit 8 for args. A
        // complete decode gives 15.
        int seen = 0;
        ExpressionType expressionType = null;
        ExpressionFunction expressionFunction = null;
        ExpressionTarget expressionTarget = null;
        List list = null;
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop. Indices 0 to 3 fill their fields. Any other index
            // throws UnknownFieldException.
            if (index == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (index == 0) {
                expressionType = (ExpressionType) composite.decodeSerializableElement(serialDescriptor, 0, ExpressionTypeSerializer.INSTANCE, expressionType);
                seen |= 1;
            } else if (index == 1) {
                expressionFunction = (ExpressionFunction) composite.decodeSerializableElement(serialDescriptor, 1, ExpressionFunctionSerializer.INSTANCE, expressionFunction);
                seen |= 2;
            } else if (index == 2) {
                expressionTarget = (ExpressionTarget) composite.decodeSerializableElement(serialDescriptor, 2, ExpressionTargetSerializer.INSTANCE, expressionTarget);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                // Args is decoded with the shared list serializer taken from
                // ExpressionClass.childSerializers.
                list = (List) composite.decodeSerializableElement(serialDescriptor, 3, serializers[3], list);
                seen |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        // The constructor requires all four bits. For example, input without target gives 1 + 2 +
        // 8 = 11 and fails.
        return new ExpressionClass(seen, expressionType, expressionFunction, expressionTarget, list);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ExpressionClass value = (ExpressionClass) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        ExpressionClassCompanion companion = ExpressionClass.Companion;
        // Every element is written each time, with no conditional branch, because the descriptor
        // marks none of them as optional.
        composite.encodeSerializableElement(serialDescriptor, 0, ExpressionTypeSerializer.INSTANCE, value.type);
        composite.encodeSerializableElement(serialDescriptor, 1, ExpressionFunctionSerializer.INSTANCE, value.function);
        composite.encodeSerializableElement(serialDescriptor, 2, ExpressionTargetSerializer.INSTANCE, value.target);
        composite.encodeSerializableElement(serialDescriptor, 3, ExpressionClass.childSerializers[3], value.args);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = ExpressionClass.childSerializers;
        // The order follows the element indices 0 to 3, and args reuses the same shared serializer
        // as decode and encode.
        return new KSerializer[]{ExpressionTypeSerializer.INSTANCE, ExpressionFunctionSerializer.INSTANCE, ExpressionTargetSerializer.INSTANCE, serializers[3]};
    }
}
