/*
 * Converts an AnalyticsEventsDto to and from a one-element structure whose only element is named
 * events. Both directions take the child serializer from AnalyticsEventsDto.childSerializers[0],
 * which is built from AnalyticsEventDtoSerializer. deserialize records whether events was seen in
 * a one-bit mask and leaves it to the AnalyticsEventsDto constructor to reject a missing field.
 */
package analytics.dto;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventsDtoSerializer implements GeneratedSerializer {

    public static final AnalyticsEventsDtoSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AnalyticsEventsDtoSerializer analyticsEventsDtoSerializer = new AnalyticsEventsDtoSerializer();
        INSTANCE = analyticsEventsDtoSerializer;
        // The count 1 matches the single addElement call and the one-entry childSerializers array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.internal.model.AnalyticsEventsDto", analyticsEventsDtoSerializer, 1);
        serialDescriptor.addElement("events", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        // The child serializer is read from AnalyticsEventsDto's static array rather than built
        // here. Reading it also triggers AnalyticsEventsDto's static initialisation.
        KSerializer[] serializers = AnalyticsEventsDto.childSerializers;
        compositeDecoder.decodeSequentially();
        List list = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                // Index 0 is the only valid element. Any other non-terminal index aborts the
                // decode with UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The decoded value is cast to List. If events appears more than once, the list
                // read earlier is passed back in.
                list = (List) compositeDecoder.decodeSerializableElement(desc, 0, serializers[0], list);
                seenMask |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        // When events never appeared, the mask is 0 and the list is null, and the constructor
        // rejects this combination.
        return new AnalyticsEventsDto(seenMask, list);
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
        AnalyticsEventsDto analyticsEventsDto = (AnalyticsEventsDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(analyticsEventsDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // serialize uses the same child serializer instance as deserialize, so the write and read
        // formats of events stay paired.
        compositeEncoder.encodeSerializableElement(desc, 0, AnalyticsEventsDto.childSerializers[0], analyticsEventsDto.events);
        compositeEncoder.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns a new array on every call, but its single entry is the shared serializer from
        // AnalyticsEventsDto.
        return new KSerializer[]{AnalyticsEventsDto.childSerializers[0]};
    }
}
