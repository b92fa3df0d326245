/*
 * Reads and writes UserMergeDataDto as two elements: survivingAppUser at index 0, handled by
 * SurvivingAppUserDtoSerializer, and reason at index 1 as a string. deserialize reads in decoder
 * order, records each element in a bitmask (1 and 2), and gives the mask to the DTO constructor.
 * serialize writes the nested object first, then the string.
 */
package lorlavex.rest.model;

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
import support.KotlinSupport;

public final class UserMergeDataDtoSerializer implements GeneratedSerializer {
    public static final UserMergeDataDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserMergeDataDtoSerializer userMergeDataDtoSerializer = new UserMergeDataDtoSerializer();
        INSTANCE = userMergeDataDtoSerializer;
        // getDescriptor reports the serial name passed here, and the element indices follow the
        // addElement order below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.UserMergeDataDTO", userMergeDataDtoSerializer, 2);
        desc.addElement("survivingAppUser", false);
        desc.addElement("reason", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{SurvivingAppUserDtoSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinSupport.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        int seen = 0;
        String reason = null;
        Object survivingAppUser = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // SurvivingAppUserDtoSerializer decodes the nested object, and the prior value is
                // passed back in; it is null on the first read.
                survivingAppUser = input.decodeSerializableElement(desc, 0, SurvivingAppUserDtoSerializer.INSTANCE, survivingAppUser);
                seen |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                reason = input.decodeStringElement(desc, 1);
                seen |= 2;
            }
        }
        input.endStructure(desc);
        // The Object result is cast to SurvivingAppUserDto. seen 3 means both elements were read;
        // with seen 1, reason is still null when handed to the constructor.
        return new UserMergeDataDto(seen, (SurvivingAppUserDto) survivingAppUser, reason);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserMergeDataDto value = (UserMergeDataDto) obj;
        KotlinSupport.checkNotNullParameter(encoder, "encoder");
        KotlinSupport.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Writes the nested object with the same serializer used for reading, so both directions
        // agree on its shape.
        output.encodeSerializableElement(desc, 0, SurvivingAppUserDtoSerializer.INSTANCE, value.survivingAppUser);
        output.encodeStringElement(desc, 1, value.reason);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
