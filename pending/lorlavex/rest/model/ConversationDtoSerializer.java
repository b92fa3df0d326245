/*
 * Converts ConversationDto objects to and from kotlinx.serialization's structured form using a
 * fixed table of fifteen named elements. The static block builds one shared descriptor, and the
 * order of its addElement calls defines the indices 0 to 14. childSerializers, serialize and
 * deserialize all address elements by those same indices, so the three must stay in step with the
 * descriptor. Serialization emits the elements in index order and can leave out routingStatus.
 * Deserialization accepts elements in whatever order the decoder reports them and records each one
 * it saw in a bitmask that is handed to the ConversationDto constructor.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.conversation.model.RoutingStatusSerializer;

import zendesk.conversationkit.android.model.ConversationRoutingStatus;

public final class ConversationDtoSerializer implements b0_2 {

    /**
     * Single shared instance, created in the static block before the descriptor so that the
     * descriptor can take it as its owning serializer.
     */
    public static final ConversationDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ConversationDtoSerializer object = new ConversationDtoSerializer();
        INSTANCE = object;
        // The capacity of 15 must match the number of addElement calls below, or the indices used
        // elsewhere in this class stop lining up.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationDto", object, 15);
        // The second argument marks an element as optional. Every element is required except
        // routingStatus at index 13.
        serialDescriptor.addElement("_id", false);
        serialDescriptor.addElement("displayName", false);
        serialDescriptor.addElement("description", false);
        serialDescriptor.addElement("iconUrl", false);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("isDefault", false);
        serialDescriptor.addElement("appMakers", false);
        serialDescriptor.addElement("appMakerLastRead", false);
        serialDescriptor.addElement("lastUpdatedAt", false);
        serialDescriptor.addElement("participants", false);
        serialDescriptor.addElement("messages", false);
        serialDescriptor.addElement("status", false);
        serialDescriptor.addElement("metadata", false);
        // This is the only optional element, and it pairs with the conditional write in serialize.
        serialDescriptor.addElement("routingStatus", true);
        serialDescriptor.addElement("createdAt", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries line up one-to-one with element indices. The entries passed through be.e_2.H are
        // exactly the elements that serialize hands to s. The unwrapped entries (id, type,
        // isDefault, routingStatus) are written through r, q and y instead. Indices 6, 9, 10 and
        // 12 reuse ConversationDto.childSerializers at the same positions rather than choosing a
        // serializer here.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(ConversationDto.childSerializers[6]),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(ConversationDto.childSerializers[9]),
                BuiltinSerializersKt.getNullable(ConversationDto.childSerializers[10]),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(ConversationDto.childSerializers[12]),
                RoutingStatusSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
        };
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
        ConversationDto value = (ConversationDto) obj;
        be.e_2.m(encoder, "encoder");
        be.e_2.m(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Elements are emitted strictly in index order from 0 to 14. id and type go through r and
        // isDefault goes through q, all without a child serializer.
        beginStructure.encodeStringElement(desc, 0, value.id);
        beginStructure.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.displayName);
        beginStructure.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.description);
        beginStructure.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.iconUrl);
        beginStructure.encodeStringElement(desc, 4, value.type);
        beginStructure.encodeBooleanElement(desc, 5, value.isDefault);
        beginStructure.encodeNullableSerializableElement(desc, 6, ConversationDto.childSerializers[6], value.appMakers);
        beginStructure.encodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, value.appMakerLastRead);
        beginStructure.encodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, value.lastUpdatedAt);
        beginStructure.encodeNullableSerializableElement(desc, 9, ConversationDto.childSerializers[9], value.participants);
        beginStructure.encodeNullableSerializableElement(desc, 10, ConversationDto.childSerializers[10], value.messages);
        beginStructure.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, value.status);
        beginStructure.encodeNullableSerializableElement(desc, 12, ConversationDto.childSerializers[12], value.metadata);
        // routingStatus is passed on only when shouldEncodeElementDefault returns true or the status
        // differs from UNKNOWN, so a conversation whose status is UNKNOWN can leave index 13 out.
        // This is why that element is declared optional.
        if (beginStructure.shouldEncodeElementDefault(desc, 13) || value.routingStatus != ConversationRoutingStatus.UNKNOWN) {
            beginStructure.encodeSerializableElement(desc, 13, RoutingStatusSerializer.INSTANCE, value.routingStatus);
        }
        beginStructure.encodeNullableSerializableElement(desc, 14, DoubleSerializer.INSTANCE, value.createdAt);
        beginStructure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        be.e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder inputComposite = decoder.beginStructure(desc);
        // This local array is the same ConversationDto table that childSerializers() draws from,
        // so decoding agrees with the advertised child serializers for indices 6, 9, 10 and 12.
        KSerializer[] childSerializers = ConversationDto.childSerializers;
        inputComposite.decodeSequentially();
        // Every element starts as null or false. An element absent from the input reaches the
        // constructor with that starting value, and its bit in seenFields stays clear.
        ConversationRoutingStatus routingStatus = null;
        List participants = null;
        List messages = null;
        Double lastUpdatedAt = null;
        Double createdAt = null;
        String displayName = null;
        String description = null;
        String iconUrl = null;
        Map metadata = null;
        String status = null;
        List appMakers = null;
        Double appMakerLastRead = null;
        String type = null;
        String id = null;
        // Bit i is set when element i is read. For example, input holding only _id, type and
        // isDefault gives 1 | 16 | 32 = 49, and all fifteen elements give 0x7FFF.
        int seenFields = 0;
        boolean isDefault = false;
        boolean decoding = true;
        while(decoding) {
            // Indices arrive in whatever order the decoder yields them. -1 ends the loop, and any
            // index outside 0 to 14 raises UnknownFieldException.
            int index = inputComposite.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    decoding = false;
                    break;
                }
                case 0: {
                    id = inputComposite.decodeStringElement(desc, 0);
                    seenFields |= 1;
                    break;
                }
                case 1: {
                    // The value read so far is passed back in with each read, so a repeated
                    // element at the same index reaches h with the earlier result rather than
                    // null.
                    displayName = (String) inputComposite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, displayName);
                    seenFields |= 2;
                    break;
                }
                case 2: {
                    description = (String) inputComposite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, description);
                    seenFields |= 4;
                    break;
                }
                case 3: {
                    iconUrl = (String) inputComposite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, iconUrl);
                    seenFields |= 8;
                    break;
                }
                case 4: {
                    type = inputComposite.decodeStringElement(desc, 4);
                    seenFields |= 16;
                    break;
                }
                case 5: {
                    isDefault = inputComposite.u(desc, 5);
                    seenFields |= 32;
                    break;
                }
                case 6: {
                    appMakers = (List) inputComposite.decodeNullableSerializableElement(desc, 6, childSerializers[6], appMakers);
                    seenFields |= 64;
                    break;
                }
                case 7: {
                    appMakerLastRead = (Double) inputComposite.decodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, appMakerLastRead);
                    seenFields |= 0x80;
                    break;
                }
                case 8: {
                    lastUpdatedAt = (Double) inputComposite.decodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, lastUpdatedAt);
                    seenFields |= 256;
                    break;
                }
                case 9: {
                    participants = (List) inputComposite.decodeNullableSerializableElement(desc, 9, childSerializers[9], participants);
                    seenFields |= 0x200;
                    break;
                }
                case 10: {
                    messages = (List) inputComposite.decodeNullableSerializableElement(desc, 10, childSerializers[10], messages);
                    seenFields |= 0x400;
                    break;
                }
                case 11: {
                    status = (String) inputComposite.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, status);
                    seenFields |= 0x800;
                    break;
                }
                case 12: {
                    metadata = (Map) inputComposite.decodeNullableSerializableElement(desc, 12, childSerializers[12], metadata);
                    seenFields |= 0x1000;
                    break;
                }
                case 13: {
                    // routingStatus alone is read through r, matching its unwrapped
                    // RoutingStatusSerializer entry. If the element is absent, null is handed to
                    // the constructor.
                    routingStatus = (ConversationRoutingStatus) inputComposite.decodeSerializableElement(desc, 13, RoutingStatusSerializer.INSTANCE, routingStatus);
                    seenFields |= 0x2000;
                    break;
                }
                case 14: {
                    createdAt = (Double) inputComposite.decodeNullableSerializableElement(desc, 14, DoubleSerializer.INSTANCE, createdAt);
                    seenFields |= 0x4000;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }

        // The structure is finished only after the loop has ended, and before the object is built.
        inputComposite.endStructure(desc);
        // Arguments follow element index order, with seenFields first. Reordering the descriptor
        // means reordering this call as well.
        return new ConversationDto(seenFields, id, displayName, description, iconUrl, type, isDefault, appMakers, appMakerLastRead, lastUpdatedAt, participants, messages, status, metadata, routingStatus, createdAt);
    }
}
