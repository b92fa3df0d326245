/*
 * Reads and writes ConversationsPagination as a two-element structure: a conversations list and a
 * hasMore flag. The list's serializer comes from ConversationsPagination.childSerializers, so the
 * class and this serializer share one instance for element 0. hasMore is handled with the boolean
 * primitives directly. deserialize collects whatever elements appear, tracks them in a bit mask,
 * and leaves the required-field check to the ConversationsPagination constructor.
 */
package app.conversation.model;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import intrinsics.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ConversationsPaginationSerializer implements GeneratedSerializer {
    public static final ConversationsPaginationSerializer INSTANCE = new ConversationsPaginationSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.ConversationsPagination",
                INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("conversations", false);
        pluginGeneratedSerialDescriptor.addElement("hasMore", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkParameterIsNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = ConversationsPaginationSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Only entry 0 of this array is used here. Entry 1 is null in ConversationsPagination, and
        // hasMore is read as a boolean primitive instead.
        KSerializer[] serializerArr = ConversationsPagination.childSerializers;
        beginStructure.decodeSequentially();
        List list = null;
        boolean z = true;
        // Stays false if hasMore never appears. The mask then lacks bit 2 and does not pass the
        // constructor's check against 3.
        boolean hasMore = false;
        // bit mask of the elements that were present
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Passes the list read so far, which is null on the first read, as the previous
                // value for this element.
                list = beginStructure.decodeSerializableElement(descriptor2, 0, serializerArr[0], list);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                hasMore = beginStructure.decodeBooleanElement(descriptor2, 1);
                i |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ConversationsPagination(i, list, hasMore);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ConversationsPagination conversationsPagination = (ConversationsPagination) value;
        Intrinsics.checkParameterIsNotNull(encoder, "encoder");
        Intrinsics.checkParameterIsNotNull(conversationsPagination, "value");
        PluginGeneratedSerialDescriptor descriptor2 = ConversationsPaginationSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeSerializableElement(descriptor2, 0, ConversationsPagination.childSerializers[0], conversationsPagination.conversations);
        beginStructure.encodeBooleanElement(descriptor2, 1, conversationsPagination.hasMore);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Mirrors the encoding: index 0 reuses the shared list serializer, and index 1 is
        // BooleanSerializer rather than the null slot of ConversationsPagination.childSerializers.
        return new KSerializer[]{ConversationsPagination.childSerializers[0], BooleanSerializer.INSTANCE};
    }
}
