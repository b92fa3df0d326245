/*
 * Serializer of ResponseTime.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ResponseTimeSerializer implements GeneratedSerializer<ResponseTime> {
    public static final ResponseTimeSerializer INSTANCE = new ResponseTimeSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.ResponseTime", INSTANCE, 2);
        descriptor.addElement("lower", false);
        descriptor.addElement("upper", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public ResponseTime deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int lower = 0;
        int upper = 0;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    lower = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    upper = input.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ResponseTime(seen, lower, upper);
    }

    @Override
    public void serialize(Encoder encoder, ResponseTime value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, value.lower);
        output.encodeIntElement(descriptor, 1, value.upper);
        output.endStructure(descriptor);
    }
}
