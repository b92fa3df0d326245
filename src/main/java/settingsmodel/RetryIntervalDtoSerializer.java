/*
 * Serializer for RetryIntervalDto with two int elements, regular at index 0 and aggressive at
 * index 1. Decoding records each element in a bitmask and hands the values to the RetryIntervalDto
 * constructor, which requires both bits; encoding writes them back in index order.
 * RestRetryPolicyDtoSerializer uses this instance for its nested intervals element.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RetryIntervalDtoSerializer implements GeneratedSerializer {
    /**
     * Must precede the static block, which passes this instance into the descriptor constructor.
     */
    public static final RetryIntervalDtoSerializer INSTANCE = new RetryIntervalDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.RetryIntervalDto", INSTANCE, 2);
        // Insertion order fixes regular at index 0 and aggressive at index 1; deserialize,
        // serialize and childSerializers all rely on those indices.
        serialDescriptor.addElement("regular", false);
        serialDescriptor.addElement("aggressive", false);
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
        boolean reading = true;
        int seen = 0;
        int aggressive = 0;
        int regular = 0;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    regular = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    aggressive = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        return new RetryIntervalDto(seen, regular, aggressive);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RetryIntervalDto value = (RetryIntervalDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, value.regular);
        composite.encodeIntElement(desc, 1, value.aggressive);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer};
    }
}
