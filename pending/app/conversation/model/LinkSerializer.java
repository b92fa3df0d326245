/*
 * Serializes LinkAction as six elements under the serial name link: an action type, an id,
 * optional metadata, text, uri and a default flag. The action type and metadata serializers come
 * from LinkAction.childSerializers, so this class, the descriptor and LinkAction must keep the
 * same index order. Reading collects elements in any order and passes a presence bit mask to the
 * LinkAction constructor. Writing hands the structure to MessageAction.write$Self first and then
 * writes indexes 1 to 5 itself, leaving out metadata unless defaults are wanted or the value was
 * changed.
 */
package app.conversation.model;

import java.util.Map;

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
import kotlinx.serialization.internal.StringSerializer;

import zendesk.conversationkit.android.model.MessageActionType;

public final class LinkSerializer implements GeneratedSerializer {
    public static final LinkSerializer INSTANCE = new LinkSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("link", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("messageActionType", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        // Only metadata is declared optional (true), so it alone may be left out when writing; the
        // other five are required.
        pluginGeneratedSerialDescriptor.addElement("metadata", true);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("uri", false);
        pluginGeneratedSerialDescriptor.addElement("default", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkParameterIsNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = LinkSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] access$getChildSerializers$cp = LinkAction.childSerializers;
        beginStructure.decodeSequentially();
        // bit mask of the elements that were present
        int i = 0;
        // When absent, isDefault stays false and metadata stays null, and the bit for that element
        // stays clear in the mask.
        boolean isDefault = false;
        MessageActionType type = null;
        String id = null;
        Map metadata = null;
        String text = null;
        String uri = null;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The type and metadata reads pass their current value as the previous value,
                // which is null unless the element is repeated.
                type = (MessageActionType) beginStructure.decodeSerializableElement(descriptor2, 0, access$getChildSerializers$cp[0], type);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                id = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                metadata = (Map) beginStructure.decodeSerializableElement(descriptor2, 2, access$getChildSerializers$cp[2], metadata);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                text = beginStructure.decodeStringElement(descriptor2, 3);
                i |= 8;
            } else if (decodeElementIndex == 4) {
                uri = beginStructure.decodeStringElement(descriptor2, 4);
                i |= 16;
            } else if (decodeElementIndex == 5) {
                isDefault = beginStructure.decodeBooleanElement(descriptor2, 5);
                // Bits run 1, 2, 4, 8, 16 and 32 for indexes 0 to 5. An input with everything but
                // metadata gives 59, and all six give 63.
                i |= 32;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The mask goes to LinkAction together with null or false for any element that never
        // appeared.
        return new LinkAction(i, type, id, metadata, text, uri, isDefault);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LinkAction linkAction = (LinkAction) value;
        Intrinsics.checkParameterIsNotNull(encoder, "encoder");
        Intrinsics.checkParameterIsNotNull(linkAction, "value");
        PluginGeneratedSerialDescriptor descriptor2 = LinkSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Runs before any element of this class is written. Index 0 is the only element this
        // method never writes directly.
        MessageAction.write$Self(linkAction, beginStructure, descriptor2);
        beginStructure.encodeStringElement(descriptor2, 1, linkAction.id);
        // Asked once per call. When it returns true, metadata is written even if it is unchanged.
        boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor2, 2);
        Map metadata = linkAction.metadata;
        // metadata is optional: skipped when it still holds the empty default
        if (encodeDefaults || !Intrinsics.areEqual(metadata, kotlin.collections.y_2.s0())) {
            beginStructure.encodeSerializableElement(descriptor2, 2, LinkAction.childSerializers[2], metadata);
        }
        // text, uri and isDefault follow metadata, so indexes stay ascending: 3, 4, 5.
        beginStructure.encodeStringElement(descriptor2, 3, linkAction.text);
        beginStructure.encodeStringElement(descriptor2, 4, linkAction.uri);
        beginStructure.encodeBooleanElement(descriptor2, 5, linkAction.isDefault);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indexes 0 and 2 reuse LinkAction.childSerializers, so they match the serializers that
        // deserialize and serialize use.
        KSerializer[] access$getChildSerializers$cp = LinkAction.childSerializers;
        KSerializer[] serializers = new KSerializer[6];
        serializers[0] = access$getChildSerializers$cp[0];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = stringSerializer;
        serializers[2] = access$getChildSerializers$cp[2];
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        serializers[5] = BooleanSerializer.INSTANCE;
        return serializers;
    }
}
