/*
 * Serializer of ClientInfoDto: ten strings describing the app and the device.
 */
package lorlavex.rest.model;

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

public final class ClientInfoDtoSerializerHolder implements GeneratedSerializer<ClientInfoDto> {
    public static final ClientInfoDtoSerializerHolder INSTANCE = new ClientInfoDtoSerializerHolder();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.ClientInfoDto", INSTANCE, 10);
        descriptor.addElement("appId", false);
        descriptor.addElement("appName", false);
        descriptor.addElement("vendor", false);
        descriptor.addElement("sdkVersion", false);
        descriptor.addElement("devicePlatform", false);
        descriptor.addElement("os", false);
        descriptor.addElement("osVersion", false);
        descriptor.addElement("installer", false);
        descriptor.addElement("carrier", false);
        descriptor.addElement("locale", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public ClientInfoDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object appId = null;
        Object appName = null;
        Object vendor = null;
        Object sdkVersion = null;
        Object devicePlatform = null;
        Object os = null;
        Object osVersion = null;
        Object installer = null;
        Object carrier = null;
        Object locale = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    appId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, appId);
                    seen |= 1;
                    break;
                case 1:
                    appName = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, appName);
                    seen |= 2;
                    break;
                case 2:
                    vendor = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, vendor);
                    seen |= 4;
                    break;
                case 3:
                    sdkVersion = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, sdkVersion);
                    seen |= 8;
                    break;
                case 4:
                    devicePlatform = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, devicePlatform);
                    seen |= 16;
                    break;
                case 5:
                    os = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, os);
                    seen |= 32;
                    break;
                case 6:
                    osVersion = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, osVersion);
                    seen |= 64;
                    break;
                case 7:
                    installer = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, installer);
                    seen |= 128;
                    break;
                case 8:
                    carrier = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, carrier);
                    seen |= 256;
                    break;
                case 9:
                    locale = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, locale);
                    seen |= 512;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ClientInfoDto(seen, (String) appId, (String) appName, (String) vendor, (String) sdkVersion, (String) devicePlatform, (String) os, (String) osVersion, (String) installer, (String) carrier, (String) locale);
    }

    @Override
    public void serialize(Encoder encoder, ClientInfoDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.appId);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.appName);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.vendor);
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.sdkVersion);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.devicePlatform);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.os);
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.osVersion);
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.installer);
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.carrier);
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.locale);
        output.endStructure(descriptor);
    }

    /** The name ClientInfoDtoCompanion reads it under. */
    public static final ClientInfoDtoSerializerHolder serializer = INSTANCE;
}
