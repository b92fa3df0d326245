/*
 * Converts SunCoConfigDto to and from kotlinx.serialization structures using a descriptor with
 * five required elements. Elements 0 to 3 use fixed serializers. Element 4, a list, uses the
 * serializer at index 4 of SunCoConfigDto.childSerializers, so all three methods must read the
 * same array slot. deserialize gathers the elements into a seen-fields mask for the SunCoConfigDto
 * constructor, and serialize writes all five in index order.
 */
package settingsmodel;

import java.util.List;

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

public final class SunCoConfigDtoSerializer implements GeneratedSerializer {
    public static final SunCoConfigDtoSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SunCoConfigDtoSerializer sunCoConfigDtoSerializer = new SunCoConfigDtoSerializer();
        instance = sunCoConfigDtoSerializer;
        // All five elements are non-optional, so every index must appear in the input.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SunCoConfigDto", sunCoConfigDtoSerializer, 5);
        pluginDescriptor.addElement("app", false);
        pluginDescriptor.addElement("baseUrl", false);
        pluginDescriptor.addElement("integration", false);
        pluginDescriptor.addElement("restRetryPolicy", false);
        pluginDescriptor.addElement("integrations", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Only slot 4 is taken from the shared SunCoConfigDto array, and the other four
        // serializers are named directly. Changing that array's slot 4 changes how the list is
        // read and written.
        KSerializer[] serializers = SunCoConfigDto.childSerializers;
        return new KSerializer[]{AppDtoSerializer.INSTANCE, BaseUrlDtoSerializer.instance, IntegrationDtoSerializer.INSTANCE, RestRetryPolicyDtoSerializer.INSTANCE, serializers[4]};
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
        // Fetched once before the loop, so every repeated element 4 uses the same list serializer.
        KSerializer[] serializers = SunCoConfigDto.childSerializers;
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        int seenFields = 0;
        AppDto appDto = null;
        BaseUrlDto baseUrlDto = null;
        IntegrationDto integrationDto = null;
        RestRetryPolicyDto restRetryPolicyDto = null;
        List list = null;
        while (decoding) {
            // -1 ends decoding. The nested checks route indices 0 to 4 to their elements, and
            // anything else raises UnknownFieldException.
            int elementIndex = compositeDecoder.decodeElementIndex(desc);
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex != 0) {
                if (elementIndex != 1) {
                    if (elementIndex != 2) {
                        if (elementIndex != 3) {
                            if (elementIndex != 4) {
                                throw new UnknownFieldException(elementIndex);
                            }
                            // The list bit is 16. Reading all five elements gives 1+2+4+8+16 = 31.
                            list = (List) compositeDecoder.decodeSerializableElement(desc, 4, serializers[4], list);
                            seenFields |= 16;
                        } else {
                            restRetryPolicyDto = (RestRetryPolicyDto) compositeDecoder.decodeSerializableElement(desc, 3, RestRetryPolicyDtoSerializer.INSTANCE, restRetryPolicyDto);
                            seenFields |= 8;
                        }
                    } else {
                        // Element 2 is decoded with IntegrationDtoSerializer.INSTANCE and cast to
                        // IntegrationDto, matching the serializer at index 2 in childSerializers.
                        integrationDto = (IntegrationDto) compositeDecoder.decodeSerializableElement(desc, 2, IntegrationDtoSerializer.INSTANCE, integrationDto);
                        seenFields |= 4;
                    }
                } else {
                    baseUrlDto = (BaseUrlDto) compositeDecoder.decodeSerializableElement(desc, 1, BaseUrlDtoSerializer.instance, baseUrlDto);
                    seenFields |= 2;
                }
            } else {
                appDto = (AppDto) compositeDecoder.decodeSerializableElement(desc, 0, AppDtoSerializer.INSTANCE, appDto);
                seenFields |= 1;
            }
        }
        compositeDecoder.endStructure(desc);
        // Missing elements are detected by the SunCoConfigDto constructor from the mask, not in
        // this loop.
        return new SunCoConfigDto(seenFields, appDto, baseUrlDto, integrationDto, restRetryPolicyDto, list);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SunCoConfigDto sunCoConfigDto = (SunCoConfigDto) value;
        KotlinSupport.checkParameterNotNull(encoder, "encoder");
        KotlinSupport.checkParameterNotNull(sunCoConfigDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        SunCoConfigDtoCompanion companion = SunCoConfigDto.Companion;
        compositeEncoder.encodeSerializableElement(desc, 0, AppDtoSerializer.INSTANCE, sunCoConfigDto.app);
        compositeEncoder.encodeSerializableElement(desc, 1, BaseUrlDtoSerializer.instance, sunCoConfigDto.baseUrl);
        compositeEncoder.encodeSerializableElement(desc, 2, IntegrationDtoSerializer.INSTANCE, sunCoConfigDto.integration);
        compositeEncoder.encodeSerializableElement(desc, 3, RestRetryPolicyDtoSerializer.INSTANCE, sunCoConfigDto.restRetryPolicy);
        // Uses the same childSerializers slot as deserialize, so the list round-trips with one
        // serializer.
        compositeEncoder.encodeSerializableElement(desc, 4, SunCoConfigDto.childSerializers[4], sunCoConfigDto.integrations);
        compositeEncoder.endStructure(desc);
    }
}
