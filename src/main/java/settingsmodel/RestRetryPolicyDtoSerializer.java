/*
 * Reads and writes RestRetryPolicyDto through kotlinx.serialization with a three-element
 * descriptor: intervals, backoffMultiplier, maxRetries. intervals is a nested structure handled by
 * RetryIntervalDtoSerializer, while the two counts are plain ints. Decoding gathers elements into
 * locals and a presence bitmask, then the RestRetryPolicyDto constructor demands all three bits.
 * Encoding writes the elements back in index order.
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

public final class RestRetryPolicyDtoSerializer implements GeneratedSerializer {
    /**
     * Must come before the static block, which passes INSTANCE into the descriptor; static
     * initializers run top to bottom.
     */
    public static final RestRetryPolicyDtoSerializer INSTANCE = new RestRetryPolicyDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.RestRetryPolicyDto", INSTANCE, 3);
        // Indices 0 to 2 follow insertion order and must line up with deserialize, serialize and
        // childSerializers; false marks each element as not optional.
        serialDescriptor.addElement("intervals", false);
        serialDescriptor.addElement("backoffMultiplier", false);
        serialDescriptor.addElement("maxRetries", false);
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
        RetryIntervalDto retryIntervalDto = null;
        boolean reading = true;
        int seen = 0;
        int backoffMultiplier = 0;
        int maxRetries = 0;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    // The earlier decoded intervals value is passed back as the previous value
                    // when the key repeats.
                    retryIntervalDto = (RetryIntervalDto) composite.decodeSerializableElement(desc, 0, RetryIntervalDtoSerializer.INSTANCE, retryIntervalDto);
                    seen |= 1;
                } else if (index == 1) {
                    backoffMultiplier = composite.decodeIntElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    maxRetries = composite.decodeIntElement(desc, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        return new RestRetryPolicyDto(seen, retryIntervalDto, backoffMultiplier, maxRetries);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestRetryPolicyDto value = (RestRetryPolicyDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeSerializableElement(desc, 0, RetryIntervalDtoSerializer.INSTANCE, value.intervals);
        composite.encodeIntElement(desc, 1, value.backoffMultiplier);
        composite.encodeIntElement(desc, 2, value.maxRetries);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{RetryIntervalDtoSerializer.INSTANCE, intSerializer, intSerializer};
    }
}
