/*
 * Serializer for AttachmentsRulesDto with a single boolean element under the serial name
 * multi_attachments. Decoding loops over reported indices, accepts only index 0 and passes the
 * value together with a presence bit to the AttachmentsRulesDto constructor. Encoding writes the
 * multiAttachments property back at index 0. Like the other serializers here, the descriptor, the
 * index checks and childSerializers must agree.
 */
package settingsmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AttachmentsRulesDtoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block because the descriptor is built with this instance.
     */
    public static final AttachmentsRulesDtoSerializer INSTANCE = new AttachmentsRulesDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AttachmentsRulesDto", INSTANCE, 1);
        // The serial name uses an underscore, unlike the property multiAttachments read in
        // serialize, so encoded keys take the underscore form.
        serialDescriptor.addElement("multi_attachments", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        int seen = 0;
        boolean reading = true;
        boolean multiAttachments = false;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                multiAttachments = composite.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        return new AttachmentsRulesDto(seen, multiAttachments);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AttachmentsRulesDto value = (AttachmentsRulesDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Index 0 matches the only element in the descriptor.
        composite.encodeBooleanElement(desc, 0, value.multiAttachments);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }
}
