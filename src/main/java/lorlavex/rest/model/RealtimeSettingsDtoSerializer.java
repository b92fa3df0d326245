/*
 * Converts RealtimeSettingsDto to and from a kotlinx.serialization structure through one shared
 * instance and one static descriptor listing five elements by index. deserialize reads elements in
 * whatever order the decoder reports them and records each index it reads as a bit. It then passes
 * that mask to the DTO constructor, which rejects the object unless all five bits are set.
 * serialize writes the same five elements in index order between beginStructure and endStructure,
 * and childSerializers lists the element serializers in that same order.
 */
package lorlavex.rest.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import support.KotlinSupport;

public final class RealtimeSettingsDtoSerializer implements GeneratedSerializer {
    public static final RealtimeSettingsDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RealtimeSettingsDtoSerializer realtimeSettingsDtoSerializer = new RealtimeSettingsDtoSerializer();
        INSTANCE = realtimeSettingsDtoSerializer;
        // The order of the addElement calls below fixes element indices 0 to 4. deserialize,
        // serialize and childSerializers all hard-code those indices, so reordering these lines
        // alone would map values to the wrong fields. The false argument marks each element as not
        // optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.RealtimeSettingsDto", realtimeSettingsDtoSerializer, 5);
        desc.addElement("enabled", false);
        desc.addElement("baseUrl", false);
        desc.addElement("retryInterval", false);
        desc.addElement("maxConnectionAttempts", false);
        desc.addElement("connectionDelay", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow descriptor order: boolean for enabled, string for baseUrl, then the one
        // int serializer reused for the three int elements.
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, stringSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // Reading element n sets one bit: enabled 1, baseUrl 2, retryInterval 4,
        // maxConnectionAttempts 8, connectionDelay 16, so a complete object gives 31.
        int seen = 0;
        int maxConnectionAttempts = 0;
        int retryInterval = 0;
        int connectionDelay = 0;
        Object baseUrl = null;
        boolean reading = true;
        boolean enabled = false;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // An index of -1 means the decoder has no more elements, which ends the loop.
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                enabled = input.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                baseUrl = input.decodeStringElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                retryInterval = input.decodeIntElement(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                maxConnectionAttempts = input.decodeIntElement(desc, 3);
                seen |= 8;
            } else if (index != 4) {
                throw new UnknownFieldException(index);
            } else {
                connectionDelay = input.decodeIntElement(desc, 4);
                seen |= 16;
            }
        }
        input.endStructure(desc);
        // Elements not read keep their starting values (false, null, 0), but the constructor
        // checks seen. For example, input without connectionDelay gives seen 15, which fails the
        // check against 31.
        return new RealtimeSettingsDto(seen, enabled, (String) baseUrl, retryInterval, maxConnectionAttempts, connectionDelay);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RealtimeSettingsDto value = (RealtimeSettingsDto) obj;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Each field is written under its descriptor index, from 0 to 4. There is no null path
        // because every element is non-optional and baseUrl goes out as a plain string.
        output.encodeBooleanElement(desc, 0, value.enabled);
        output.encodeStringElement(desc, 1, value.baseUrl);
        output.encodeIntElement(desc, 2, value.retryInterval);
        output.encodeIntElement(desc, 3, value.maxConnectionAttempts);
        output.encodeIntElement(desc, 4, value.connectionDelay);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
