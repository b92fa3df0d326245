/*
 * Converts an AnalyticsEventDto to and from an encoder's structured form as seven ordered
 * elements: six strings and a nested UserActionDto handled by UserActionDtoSerializer. The static
 * block builds one shared instance and one descriptor, and all three methods depend on the
 * descriptor's element order. deserialize reads elements in whatever order the decoder reports
 * them and records each one in a bit mask. It then hands that mask to AnalyticsEventDto's mask
 * constructor, which rejects the object unless all seven bits are set. serialize always writes all
 * seven elements in index order.
 */
package analytics.dto;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEventDtoSerializer implements GeneratedSerializer {

    /**
     * The single shared serializer, created once in the static block and also returned by
     * AnalyticsEventDtoCompanion.serializer().
     */
    public static final AnalyticsEventDtoSerializer INSTANCE;

    /**
     * Lists the seven element names in index order. The mask constructor of AnalyticsEventDto also
     * passes this descriptor when it reports missing fields.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AnalyticsEventDtoSerializer analyticsEventDtoSerializer = new AnalyticsEventDtoSerializer();
        INSTANCE = analyticsEventDtoSerializer;
        // The final argument, 7, must equal the number of addElement calls below and the length of
        // the childSerializers array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.internal.model.AnalyticsEventDto", analyticsEventDtoSerializer, 7);
        // Each element's position here is the index used by deserialize, serialize and
        // childSerializers. Reordering these calls without changing those methods would attach
        // values to the wrong fields. The false flag marks every element as not optional.
        serialDescriptor.addElement("buid", false);
        serialDescriptor.addElement("uuid", false);
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("channel", false);
        serialDescriptor.addElement("timestamp", false);
        // The wire name is accept_language, but the Java field it fills is acceptLanguage. Only
        // this string decides the key that is written and read.
        serialDescriptor.addElement("accept_language", false);
        serialDescriptor.addElement("userAction", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // beginStructure has to come before any element call, and endStructure below closes it.
        // Every path that does not throw goes through both calls.
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        // Bit n is set when element n has been read, so a full read gives 1+2+4+8+16+32+64 = 127.
        int seenMask = 0;
        String buid = null;
        String uuid = null;
        String version = null;
        String channel = null;
        String timestamp = null;
        String acceptLanguage = null;
        UserActionDto userActionDto = null;
        boolean reading = true;
        while (reading) {
            // The decoder returns the next element's index and may return indices in any order.
            // The loop therefore has no fixed sequence, and a repeated index simply overwrites the
            // earlier value.
            int index = compositeDecoder.decodeElementIndex(desc);
            switch (index) {
                // An index of -1 ends the loop. Fields that never appeared keep their null value
                // and their mask bit stays clear.
                case -1:
                    reading = false;
                    break;
                case 0:
                    buid = compositeDecoder.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    uuid = compositeDecoder.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    version = compositeDecoder.decodeStringElement(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    channel = compositeDecoder.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    timestamp = compositeDecoder.decodeStringElement(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    acceptLanguage = compositeDecoder.decodeStringElement(desc, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    // The value already held (null on first sight) is passed in with the nested
                    // serializer. If userAction appears twice, the decoder gets the earlier object
                    // as well.
                    userActionDto = (UserActionDto) compositeDecoder.decodeSerializableElement(desc, 6, UserActionDtoSerializer.INSTANCE, userActionDto);
                    seenMask |= 64;
                    break;
                // Any index outside 0..6 aborts the whole decode with UnknownFieldException,
                // rather than skipping the element.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(desc);
        // Missing fields are detected here, not in the loop. For example, if timestamp is absent
        // the mask is 127 - 16 = 111, and the constructor's check fails.
        return new AnalyticsEventDto(seenMask, buid, uuid, version, channel, timestamp, acceptLanguage, userActionDto);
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
        // The cast throws ClassCastException before the null checks run if the argument is not an
        // AnalyticsEventDto.
        AnalyticsEventDto analyticsEventDto = (AnalyticsEventDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(analyticsEventDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // Every element is written unconditionally and in descriptor order, so the output always
        // contains all seven keys.
        compositeEncoder.encodeStringElement(desc, 0, analyticsEventDto.buid);
        compositeEncoder.encodeStringElement(desc, 1, analyticsEventDto.uuid);
        compositeEncoder.encodeStringElement(desc, 2, analyticsEventDto.version);
        compositeEncoder.encodeStringElement(desc, 3, analyticsEventDto.channel);
        compositeEncoder.encodeStringElement(desc, 4, analyticsEventDto.timestamp);
        compositeEncoder.encodeStringElement(desc, 5, analyticsEventDto.acceptLanguage);
        compositeEncoder.encodeSerializableElement(desc, 6, UserActionDtoSerializer.INSTANCE, analyticsEventDto.userAction);
        compositeEncoder.endStructure(desc);
    }

    /**
     * Each position in this array pairs with the descriptor element at the same index: six string
     * serializers, then the nested UserActionDto serializer at index 6.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, UserActionDtoSerializer.INSTANCE};
    }
}
