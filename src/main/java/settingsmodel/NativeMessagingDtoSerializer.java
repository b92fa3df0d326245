/*
 * Serializer of NativeMessagingDto: whether the channel's messaging is on, and how it presents itself.
 */
package settingsmodel;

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

public final class NativeMessagingDtoSerializer implements GeneratedSerializer<NativeMessagingDto> {
    public static final NativeMessagingDtoSerializer INSTANCE = new NativeMessagingDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.NativeMessagingDto", INSTANCE, 7);
        descriptor.addElement("integration_id", true);
        descriptor.addElement("platform", true);
        descriptor.addElement("enabled", false);
        descriptor.addElement("brand", true);
        descriptor.addElement("title", true);
        descriptor.addElement("description", true);
        descriptor.addElement("logo_url", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BrandDtoSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public NativeMessagingDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object integrationId = null;
        Object platform = null;
        boolean enabled = false;
        Object brand = null;
        Object title = null;
        Object description = null;
        Object logoUrl = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    integrationId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, integrationId);
                    seen |= 1;
                    break;
                case 1:
                    platform = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, platform);
                    seen |= 2;
                    break;
                case 2:
                    enabled = input.decodeBooleanElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    brand = input.decodeNullableSerializableElement(descriptor, 3, BrandDtoSerializer.INSTANCE, brand);
                    seen |= 8;
                    break;
                case 4:
                    title = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, title);
                    seen |= 16;
                    break;
                case 5:
                    description = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, description);
                    seen |= 32;
                    break;
                case 6:
                    logoUrl = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, logoUrl);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new NativeMessagingDto(seen, (String) integrationId, (String) platform, enabled, (BrandDto) brand, (String) title, (String) description, (String) logoUrl);
    }

    @Override
    public void serialize(Encoder encoder, NativeMessagingDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.integrationId);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.platform);
        output.encodeBooleanElement(descriptor, 2, value.enabled);
        output.encodeNullableSerializableElement(descriptor, 3, BrandDtoSerializer.INSTANCE, value.brand);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.title);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.description);
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.logoUrl);
        output.endStructure(descriptor);
    }

    /** The name the settings models read it under. */
    public static final NativeMessagingDtoSerializer instance = INSTANCE;
}
