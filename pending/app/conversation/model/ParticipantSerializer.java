/*
 * Encodes and decodes Participant as four elements: id and userId strings, an int unreadCount and
 * a nullable LocalDateTime lastRead. Element order is fixed by the static block, and the same
 * indexes drive deserialize, serialize and childSerializers. The lastRead serializer is taken from
 * Participant.childSerializers index 3, so changing it there changes both reading and writing.
 * deserialize gathers values in the order the decoder returns them and passes a presence bit mask
 * to the Participant constructor.
 */
package app.conversation.model;

import java.time.LocalDateTime;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import intrinsics.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ParticipantSerializer implements GeneratedSerializer {
    public static final ParticipantSerializer INSTANCE = new ParticipantSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.Participant",
                INSTANCE, 4);
        // Indexes are id 0, userId 1, unreadCount 2 and lastRead 3. All four are declared
        // non-optional, even the nullable lastRead.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("userId", false);
        pluginGeneratedSerialDescriptor.addElement("unreadCount", false);
        pluginGeneratedSerialDescriptor.addElement("lastRead", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkParameterIsNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = ParticipantSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] serializerArr = Participant.childSerializers;
        beginStructure.decodeSequentially();
        // bit mask of the elements that were present
        int i = 0;
        // These defaults are used when an element is absent: 0 for unreadCount and null for the
        // rest. The mask tells the constructor which values were really read.
        int unreadCount = 0;
        String id = null;
        String userId = null;
        LocalDateTime lastRead = null;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                id = beginStructure.decodeStringElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                userId = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                unreadCount = beginStructure.decodeIntElement(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                // lastRead is read as nullable, so an explicit null leaves the field null but
                // still sets bit 8. An input with all four elements yields mask 15 whether or not
                // lastRead is null.
                lastRead = (LocalDateTime) beginStructure.decodeNullableSerializableElement(descriptor2, 3, serializerArr[3], lastRead);
                i |= 8;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new Participant(i, id, userId, unreadCount, lastRead);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Participant participant = (Participant) value;
        Intrinsics.checkParameterIsNotNull(encoder, "encoder");
        Intrinsics.checkParameterIsNotNull(participant, "value");
        PluginGeneratedSerialDescriptor descriptor2 = ParticipantSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, participant.id);
        beginStructure.encodeStringElement(descriptor2, 1, participant.userId);
        beginStructure.encodeIntElement(descriptor2, 2, participant.unreadCount);
        beginStructure.encodeNullableSerializableElement(descriptor2, 3, Participant.childSerializers[3], participant.lastRead);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] access$getChildSerializers$cp = Participant.childSerializers;
        KSerializer[] serializers = new KSerializer[4];
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        serializers[2] = IntSerializer.INSTANCE;
        // Index 3 passes the shared lastRead serializer through Intrinsics.secondNullable,
        // matching the nullable read and write above. Indexes 0 and 1 share one StringSerializer.
        serializers[3] = Intrinsics.secondNullable(access$getChildSerializers$cp[3]);
        return serializers;
    }
}
