/*
 * Serializer of PendingStatus: the status type and the id ("PENDING" until the service gives one).
 */
package app.conversation.model;

import java.util.List;
import java.util.Map;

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

public final class PendingStatusSerializer implements GeneratedSerializer<PendingStatus> {
    public static final PendingStatusSerializer INSTANCE = new PendingStatusSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("pending", INSTANCE, 2);
        descriptor.addElement("statusType", false);
        descriptor.addElement("id", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{zendesk.conversationkit.android.model.MessageStatus$StatusType.Companion.serializer(), StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public PendingStatus deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object statusType = null;
        String messageId = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    statusType = input.decodeSerializableElement(descriptor, 0, zendesk.conversationkit.android.model.MessageStatus$StatusType.Companion.serializer(), statusType);
                    seen |= 1;
                    break;
                case 1:
                    messageId = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new PendingStatus(seen, (zendesk.conversationkit.android.model.MessageStatus$StatusType) statusType, messageId);
    }

    @Override
    public void serialize(Encoder encoder, PendingStatus value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, zendesk.conversationkit.android.model.MessageStatus$StatusType.Companion.serializer(), value.statusType);
        output.encodeStringElement(descriptor, 1, value.messageId);
        output.endStructure(descriptor);
    }
}
