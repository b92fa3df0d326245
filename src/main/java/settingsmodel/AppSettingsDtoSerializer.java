/*
 * Serializer for AppSettingsDto, a structure with a single boolean element, multiConvoEnabled.
 * Decoding loops over the element indices the decoder reports, accepts only index 0 and passes the
 * value with a presence bit to AppSettingsDto, whose constructor insists on that bit. Encoding
 * writes the boolean back at index 0 between beginStructure and endStructure.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppSettingsDtoSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block because the descriptor is constructed with this instance.
     */
    public static final AppSettingsDtoSerializer INSTANCE = new AppSettingsDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AppSettingsDto", INSTANCE, 1);
        serialDescriptor.addElement("multiConvoEnabled", false);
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
        boolean multiConvoEnabled = false;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                multiConvoEnabled = composite.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        return new AppSettingsDto(seen, multiConvoEnabled);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppSettingsDto value = (AppSettingsDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Index 0 must match the single element registered in the descriptor.
        composite.encodeBooleanElement(desc, 0, value.multiConvoEnabled);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }
}
