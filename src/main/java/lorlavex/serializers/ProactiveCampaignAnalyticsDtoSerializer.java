/*
 * Serializer of ProactiveCampaignAnalyticsDto: the campaign, what happened to its message, when, and who saw it.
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

public final class ProactiveCampaignAnalyticsDtoSerializer implements GeneratedSerializer<ProactiveCampaignAnalyticsDto> {
    public static final ProactiveCampaignAnalyticsDtoSerializer INSTANCE = new ProactiveCampaignAnalyticsDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsDto", INSTANCE, 5);
        descriptor.addElement("campaignId", false);
        descriptor.addElement("action", false);
        descriptor.addElement("timestamp", false);
        descriptor.addElement("version", false);
        descriptor.addElement("visitorId", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction.Companion.serializer(), StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public ProactiveCampaignAnalyticsDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String campaignId = null;
        Object action = null;
        String timestamp = null;
        int version = 0;
        String visitorId = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    campaignId = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    action = input.decodeSerializableElement(descriptor, 1, zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction.Companion.serializer(), action);
                    seen |= 2;
                    break;
                case 2:
                    timestamp = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    version = input.decodeIntElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    visitorId = input.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ProactiveCampaignAnalyticsDto(seen, campaignId, (zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction) action, timestamp, version, visitorId);
    }

    @Override
    public void serialize(Encoder encoder, ProactiveCampaignAnalyticsDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.campaignId);
        output.encodeSerializableElement(descriptor, 1, zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction.Companion.serializer(), value.action);
        output.encodeStringElement(descriptor, 2, value.timestamp);
        output.encodeIntElement(descriptor, 3, value.version);
        output.encodeStringElement(descriptor, 4, value.visitorId);
        output.endStructure(descriptor);
    }
}
