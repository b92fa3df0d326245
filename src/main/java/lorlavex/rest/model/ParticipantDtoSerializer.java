/*
 * Reads and writes ParticipantDto through kotlinx.serialization using one shared instance and a
 * four-element descriptor keyed _id, appUserId, unreadCount and lastRead. deserialize loops over
 * the indices the decoder reports, stores each value and sets its bit in a mask, then passes the
 * mask and values to ParticipantDto's constructor. serialize writes all four elements in index
 * order. The two identifiers are plain strings, while the other two are nullable Integer and
 * Double. The descriptor, childSerializers and both methods must agree on indices 0 to 3.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import support.KotlinSupport;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ParticipantDtoSerializer implements GeneratedSerializer<ParticipantDto> {
    public static final ParticipantDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance exists before the descriptor because the descriptor takes it as its
        // serializer; the count 4 must equal the number of addElement calls.
        ParticipantDtoSerializer serializer = new ParticipantDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "zendesk.conversationkit.android.internal.rest.model.ParticipantDto",
                        serializer,
                        4);
        // The key is _id while the Java field is id. All four elements are flagged non-optional,
        // so each must appear in the input even when its value is null.
        pluginGeneratedSerialDescriptor.addElement("_id", false);
        pluginGeneratedSerialDescriptor.addElement("appUserId", false);
        pluginGeneratedSerialDescriptor.addElement("unreadCount", false);
        pluginGeneratedSerialDescriptor.addElement("lastRead", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ParticipantDto deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        int seen = 0;
        String id = null;
        boolean reading = true;
        String appUserId = null;
        Integer unreadCount = null;
        Double lastRead = null;
        while (reading) {
            // A return of -1 means no elements remain and stops the loop.
            int index = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    // Identifiers use decodeStringElement, which yields a non-null string, unlike
                    // the nullable elements at 2 and 3.
                    id = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    appUserId = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // The number read so far is handed back as the previous value, so a duplicated
                    // key gives the decoder the earlier number; bit 4 simply stays set.
                    unreadCount =
                            (Integer)
                                    beginStructure.decodeNullableSerializableElement(
                                            pluginGeneratedSerialDescriptor,
                                            2,
                                            IntSerializer.INSTANCE,
                                            unreadCount);
                    seen |= 4;
                } else if (index == 3) {
                    lastRead =
                            (Double)
                                    beginStructure.decodeNullableSerializableElement(
                                            pluginGeneratedSerialDescriptor,
                                            3,
                                            DoubleSerializer.INSTANCE,
                                            lastRead);
                    seen |= 8;
                } else {
                    // Any index beyond 3 is an element this descriptor does not know, so decoding
                    // stops with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // For input carrying all four keys the mask is 1|2|4|8 = 15; with lastRead absent it is 7,
        // and the constructor receives d as null.
        return new ParticipantDto(seen, id, appUserId, unreadCount, lastRead);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow descriptor indices: two non-null string serializers, then nullable Int
        // and Double.
        return new KSerializer[] {
            stringSerializer,
            stringSerializer,
            KotlinSupport.getNullable(IntSerializer.INSTANCE),
            KotlinSupport.getNullable(DoubleSerializer.INSTANCE)
        };
    }

    @Override
    public final void serialize(Encoder encoder, ParticipantDto value) {
        ParticipantDto participantDto = (ParticipantDto) value;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(participantDto, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // id and appUserId are written with encodeStringElement, so they must be non-null;
        // unreadCount and lastRead may be null and are still written.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, participantDto.id);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, participantDto.appUserId);
        beginStructure.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor, 2, IntSerializer.INSTANCE, participantDto.unreadCount);
        beginStructure.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor, 3, DoubleSerializer.INSTANCE, participantDto.lastRead);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
