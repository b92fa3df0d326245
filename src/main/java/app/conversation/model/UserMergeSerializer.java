/*
 * Converts UserMerge values to and from a structure of three strings for kotlinx.serialization,
 * using one descriptor built once in the static block. deserialize reads elements in whatever
 * order the decoder reports them and records each one in a bit mask. It then hands the mask to the
 * UserMerge constructor, which checks that all three were seen. serialize writes the three fields
 * in descriptor order, and childSerializers reports a string serializer for each of the same
 * indexes.
 */
package app.conversation.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import intrinsics.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserMergeSerializer implements GeneratedSerializer {
    /**
     * The descriptor below is created with this instance, and static initializers run in textual
     * order, so INSTANCE is already set when the static block runs.
     */
    public static final UserMergeSerializer INSTANCE = new UserMergeSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.UserMerge",
                INSTANCE, 3);
        // Element indexes follow addElement order: survivingAppUserId 0, userId 1, reason 2. The
        // false argument marks each one as required.
        pluginGeneratedSerialDescriptor.addElement("survivingAppUserId", false);
        pluginGeneratedSerialDescriptor.addElement("userId", false);
        pluginGeneratedSerialDescriptor.addElement("reason", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkParameterIsNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = UserMergeSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        String survivingAppUserId = null;
        boolean z = true;
        // bit mask of the elements that were present
        int i = 0;
        String userId = null;
        String reason = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                survivingAppUserId = beginStructure.decodeStringElement(descriptor2, 0);
                // Bits 1, 2 and 4 stand for indexes 0, 1 and 2. A complete input ends with mask 7,
                // while an input missing only reason leaves 3.
                i |= 1;
            } else if (decodeElementIndex == 1) {
                userId = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                reason = beginStructure.decodeStringElement(descriptor2, 2);
                i |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 stops decoding with an exception instead of
                // being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // A missing element arrives here as null with its bit clear, and the constructor compares
        // the mask against 7.
        return new UserMerge(i, survivingAppUserId, userId, reason);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserMerge userMerge = (UserMerge) value;
        Intrinsics.checkParameterIsNotNull(encoder, "encoder");
        Intrinsics.checkParameterIsNotNull(userMerge, "value");
        PluginGeneratedSerialDescriptor descriptor2 = UserMergeSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, userMerge.survivingAppUserId);
        beginStructure.encodeStringElement(descriptor2, 1, userMerge.userId);
        beginStructure.encodeStringElement(descriptor2, 2, userMerge.reason);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        return serializers;
    }
}
