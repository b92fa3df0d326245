/*
 * Serializer of Campaign.
 */
package app.solsavel.serialization;

import java.util.List;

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

public final class CampaignSerializer implements GeneratedSerializer<Campaign> {
    public static final CampaignSerializer INSTANCE = new CampaignSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Campaign", INSTANCE, 8);
        descriptor.addElement("campaign_id", false);
        descriptor.addElement("status", false);
        descriptor.addElement("paths", false);
        descriptor.addElement("trigger", false);
        descriptor.addElement("schedule", false);
        descriptor.addElement("integration", false);
        descriptor.addElement("message", false);
        descriptor.addElement("version", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, StatusSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer(PathSerializer.INSTANCE), TriggerSerializer.INSTANCE, ScheduleSerializer.INSTANCE, IntegrationSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public Campaign deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String campaignId = null;
        Object status = null;
        Object paths = null;
        Object trigger = null;
        Object schedule = null;
        Object integration = null;
        String message = null;
        int version = 0;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    campaignId = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    status = input.decodeSerializableElement(descriptor, 1, StatusSerializer.INSTANCE, status);
                    seen |= 2;
                    break;
                case 2:
                    paths = input.decodeSerializableElement(descriptor, 2, new kotlinx.serialization.internal.ArrayListSerializer(PathSerializer.INSTANCE), paths);
                    seen |= 4;
                    break;
                case 3:
                    trigger = input.decodeSerializableElement(descriptor, 3, TriggerSerializer.INSTANCE, trigger);
                    seen |= 8;
                    break;
                case 4:
                    schedule = input.decodeSerializableElement(descriptor, 4, ScheduleSerializer.INSTANCE, schedule);
                    seen |= 16;
                    break;
                case 5:
                    integration = input.decodeSerializableElement(descriptor, 5, IntegrationSerializer.INSTANCE, integration);
                    seen |= 32;
                    break;
                case 6:
                    message = input.decodeStringElement(descriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    version = input.decodeIntElement(descriptor, 7);
                    seen |= 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new Campaign(seen, campaignId, (zendesk.android.internal.proactivemessaging.model.Status) status, (List) paths, (Trigger) trigger, (Schedule) schedule, (Integration) integration, message, version);
    }

    @Override
    public void serialize(Encoder encoder, Campaign value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.campaignId);
        output.encodeSerializableElement(descriptor, 1, StatusSerializer.INSTANCE, value.status);
        output.encodeSerializableElement(descriptor, 2, new kotlinx.serialization.internal.ArrayListSerializer(PathSerializer.INSTANCE), value.paths);
        output.encodeSerializableElement(descriptor, 3, TriggerSerializer.INSTANCE, value.trigger);
        output.encodeSerializableElement(descriptor, 4, ScheduleSerializer.INSTANCE, value.schedule);
        output.encodeSerializableElement(descriptor, 5, IntegrationSerializer.INSTANCE, value.integration);
        output.encodeStringElement(descriptor, 6, value.message);
        output.encodeIntElement(descriptor, 7, value.version);
        output.endStructure(descriptor);
    }
}
