/*
 * Serializer of ProactiveMessageAnalyticsEvent: a frontend event about a proactive message.
 */
package lorlavex.serializers;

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

public final class ProactiveMessageAnalyticsEventSerializer implements GeneratedSerializer<ProactiveMessageAnalyticsEvent> {
    public static final ProactiveMessageAnalyticsEventSerializer INSTANCE = new ProactiveMessageAnalyticsEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveMessageAnalyticsEvent", INSTANCE, 7);
        descriptor.addElement("buid", false);
        descriptor.addElement("channel", false);
        descriptor.addElement("version", false);
        descriptor.addElement("timestamp", false);
        descriptor.addElement("suid", false);
        descriptor.addElement("idempotencyToken", false);
        descriptor.addElement("proactiveCampaign", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, ProactiveCampaignAnalyticsDtoSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public ProactiveMessageAnalyticsEvent deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String buid = null;
        String channel = null;
        String version = null;
        String timestamp = null;
        String suid = null;
        String idempotencyToken = null;
        Object proactiveCampaign = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    buid = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    channel = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    version = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    timestamp = input.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    suid = input.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    idempotencyToken = input.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    proactiveCampaign = input.decodeSerializableElement(descriptor, 6, ProactiveCampaignAnalyticsDtoSerializer.INSTANCE, proactiveCampaign);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ProactiveMessageAnalyticsEvent(seen, buid, channel, version, timestamp, suid, idempotencyToken, (ProactiveCampaignAnalyticsDto) proactiveCampaign);
    }

    @Override
    public void serialize(Encoder encoder, ProactiveMessageAnalyticsEvent value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.buid);
        output.encodeStringElement(descriptor, 1, value.channel);
        output.encodeStringElement(descriptor, 2, value.version);
        output.encodeStringElement(descriptor, 3, value.timestamp);
        output.encodeStringElement(descriptor, 4, value.suid);
        output.encodeStringElement(descriptor, 5, value.idempotencyToken);
        output.encodeSerializableElement(descriptor, 6, ProactiveCampaignAnalyticsDtoSerializer.INSTANCE, value.proactiveCampaign);
        output.endStructure(descriptor);
    }
}
