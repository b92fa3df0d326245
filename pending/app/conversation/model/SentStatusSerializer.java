/*
 * Encodes and decodes SentStatus as a structure named "sent", with a required status type and an
 * optional id. Decoding reads fields in any order, records each one in a bitmask and passes mask
 * and values to SentStatus's mask constructor. Encoding hands the inherited status part to
 * MessageStatus.writeSelf and then writes the id only when the condition below holds. The static
 * block sets the shared instance and descriptor once.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import zendesk.conversationkit.android.model.MessageStatus$StatusType;

import support.KotlinSupport;

public final class SentStatusSerializer implements GeneratedSerializer {

    public static final SentStatusSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    static {
        SentStatusSerializer serializer = new SentStatusSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("sent", serializer, 2);
        // Element indices follow declaration order: 0 is statusType (required) and 1 is id
        // (optional). The bits in deserialize and the index used in serialize depend on this
        // order.
        pluginDescriptor.addElement("statusType", false);
        pluginDescriptor.addElement("id", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        KotlinSupport.checkParameterNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = SentStatusSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = SentStatus.childSerializers;
        input.y();
        MessageStatus$StatusType type = null;
        int loop = 1;
        int seen = 0;
        String messageId = null;
        while (loop != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    messageId = input.decodeStringElement(descriptor, 1);
                    // Bit 1 marks the id. For example, input carrying only statusType yields seen
                    // = 1, so SentStatus receives a null id with bit 1 clear.
                    seen |= 2;
                } else {
                    // The status type is decoded with SentStatus's slot-0 serializer, and bit 0
                    // marks it present.
                    type = (MessageStatus$StatusType) input.decodeSerializableElement(descriptor, 0, childSerializers[0], type);
                    seen |= 1;
                }
            } else {
                loop = 0;
            }
        }
        input.endStructure(descriptor);
        return new SentStatus(seen, type, messageId);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SentStatus sentStatus = (SentStatus) value;
        KotlinSupport.checkParameterNotNull(encoder, "encoder");
        KotlinSupport.checkParameterNotNull(sentStatus, "value");
        PluginGeneratedSerialDescriptor serialDesc = SentStatusSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        SentStatusCompanion companion = SentStatus.Companion;
        // MessageStatus.writeSelf is called before this method writes element 1.
        MessageStatus.writeSelf(sentStatus, output, serialDesc);
        boolean shouldEncode = output.shouldEncodeElementDefault(serialDesc, 1);
        String messageId = sentStatus.messageId;
        // The id is skipped only when output.shouldEncodeElementDefault returns false and the id
        // equals "SENT". In every other case it is written at index 1, and when skipped, a reader
        // sees no index 1.
        if (shouldEncode || !KotlinSupport.areEqual(messageId, "SENT")) {
            output.encodeStringElement(serialDesc, 1, messageId);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Index-aligned with the descriptor: SentStatus's status type serializer first, then a
        // string serializer for the id.
        return new KSerializer[]{SentStatus.childSerializers[0], StringSerializer.INSTANCE};
    }
}
