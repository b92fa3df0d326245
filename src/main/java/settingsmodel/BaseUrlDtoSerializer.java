/*
 * Converts BaseUrlDto to and from kotlinx.serialization structures through a one-element
 * descriptor whose only, required element is the android string. deserialize loops until the
 * decoder reports -1, rejects any index other than 0, and leaves required-field checking to the
 * BaseUrlDto constructor via the seen-fields mask. serialize writes the single string element.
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
import kotlinx.serialization.internal.StringSerializer;
import support.KotlinSupport;

public final class BaseUrlDtoSerializer implements GeneratedSerializer {
    public static final BaseUrlDtoSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BaseUrlDtoSerializer baseUrlDtoSerializer = new BaseUrlDtoSerializer();
        instance = baseUrlDtoSerializer;
        // Declares one element, so index 0 is the only valid element index and bit 1 is the only
        // mask bit.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.BaseUrlDto", baseUrlDtoSerializer, 1);
        pluginDescriptor.addElement("android", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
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
        String android = null;
        int seenFields = 0;
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            // -1 ends decoding, and every index except 0 raises UnknownFieldException.
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex != 0) {
                throw new UnknownFieldException(elementIndex);
            } else {
                // If the element repeats, the later string overwrites the earlier one, and the
                // mask bit stays 1.
                android = compositeDecoder.decodeStringElement(desc, 0);
                seenFields |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        // An input with no element leaves seenFields at 0, and the constructor then reports the
        // missing required field.
        return new BaseUrlDto(seenFields, android);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BaseUrlDto baseUrlDto = (BaseUrlDto) value;
        KotlinSupport.checkParameterNotNull(encoder, "encoder");
        KotlinSupport.checkParameterNotNull(baseUrlDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // The string is written directly as element 0, with no nullable wrapper.
        compositeEncoder.encodeStringElement(desc, 0, baseUrlDto.android);
        compositeEncoder.endStructure(desc);
    }
}
