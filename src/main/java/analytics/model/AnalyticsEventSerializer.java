/*
 * Serializer of AnalyticsEvent: who (buid, uuid), the SDK version and channel, when, the language and the user action.
 */
package analytics.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AnalyticsEventSerializer implements GeneratedSerializer<AnalyticsEvent> {
    public static final AnalyticsEventSerializer INSTANCE = new AnalyticsEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.internal.model.AnalyticsEvent", INSTANCE, 7);
        descriptor.addElement("buid", false);
        descriptor.addElement("uuid", false);
        descriptor.addElement("version", false);
        descriptor.addElement("channel", false);
        descriptor.addElement("timestamp", false);
        descriptor.addElement("language", false);
        descriptor.addElement("userAction", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, UserActionSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public AnalyticsEvent deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String buid = null;
        String uuid = null;
        String version = null;
        String channel = null;
        String timestamp = null;
        String language = null;
        Object userAction = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    buid = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    uuid = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    version = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    channel = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    timestamp = input.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    language = input.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    userAction = input.decodeSerializableElement(descriptor, 6, UserActionSerializer.INSTANCE, userAction);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new AnalyticsEvent(seen, buid, uuid, version, channel, timestamp, language, (UserAction) userAction);
    }

    @Override
    public void serialize(Encoder encoder, AnalyticsEvent value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.buid);
        output.encodeStringElement(descriptor, 1, value.uuid);
        output.encodeStringElement(descriptor, 2, value.version);
        output.encodeStringElement(descriptor, 3, value.channel);
        output.encodeStringElement(descriptor, 4, value.timestamp);
        output.encodeStringElement(descriptor, 5, value.language);
        output.encodeSerializableElement(descriptor, 6, UserActionSerializer.INSTANCE, value.userAction);
        output.endStructure(descriptor);
    }
}
