/*
 * Converts SettingsResponseDto, a wrapper with one required settings element, to and from
 * kotlinx.serialization structures. The nested element is delegated to
 * SettingsDtoSerializer.instance in both directions, so its descriptor and mask rules apply
 * inside. deserialize accepts only index 0 and ends on -1. The SettingsResponseDto constructor
 * then checks that bit 1 was set.
 */
package settingsmodel;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import support.KotlinSupport;

public final class SettingsResponseDtoSerializer implements GeneratedSerializer {
    public static final SettingsResponseDtoSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SettingsResponseDtoSerializer settingsResponseDtoSerializer = new SettingsResponseDtoSerializer();
        instance = settingsResponseDtoSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SettingsResponseDto", settingsResponseDtoSerializer, 1);
        // A single required element, so the required mask for this type is 1.
        pluginDescriptor.addElement("settings", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{SettingsDtoSerializer.instance};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        KotlinSupport.checkParameterNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        int seenFields = 0;
        SettingsDto settingsDto = null;
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex != 0) {
                throw new UnknownFieldException(elementIndex);
            } else {
                // The previous settings value is handed back to the decoder, so a repeated element
                // is decoded with the earlier object as its old value.
                settingsDto = (SettingsDto) compositeDecoder.decodeSerializableElement(desc, 0, SettingsDtoSerializer.instance, settingsDto);
                seenFields |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        // If no settings element arrived, seenFields stays 0 and the constructor rejects it.
        return new SettingsResponseDto(seenFields, settingsDto);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SettingsResponseDto settingsResponseDto = (SettingsResponseDto) value;
        KotlinSupport.checkParameterNotNull(encoder, "encoder");
        KotlinSupport.checkParameterNotNull(settingsResponseDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // The nested object is written through the same serializer that deserialize uses, so both
        // directions follow one descriptor.
        compositeEncoder.encodeSerializableElement(desc, 0, SettingsDtoSerializer.instance, settingsResponseDto.settings);
        compositeEncoder.endStructure(desc);
    }
}
