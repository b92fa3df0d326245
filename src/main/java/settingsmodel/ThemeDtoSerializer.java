/*
 * Serializer of ThemeDto.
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

public final class ThemeDtoSerializer implements GeneratedSerializer<ThemeDto> {
    public static final ThemeDtoSerializer INSTANCE = new ThemeDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.ThemeDto", INSTANCE, 6);
        descriptor.addElement("primary_color", true);
        descriptor.addElement("on_primary_color", true);
        descriptor.addElement("message_color", true);
        descriptor.addElement("on_message_color", true);
        descriptor.addElement("action_color", true);
        descriptor.addElement("on_action_color", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public ThemeDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object primaryColor = null;
        Object onPrimaryColor = null;
        Object messageColor = null;
        Object onMessageColor = null;
        Object actionColor = null;
        Object onActionColor = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    primaryColor = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, primaryColor);
                    seen |= 1;
                    break;
                case 1:
                    onPrimaryColor = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, onPrimaryColor);
                    seen |= 2;
                    break;
                case 2:
                    messageColor = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, messageColor);
                    seen |= 4;
                    break;
                case 3:
                    onMessageColor = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, onMessageColor);
                    seen |= 8;
                    break;
                case 4:
                    actionColor = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, actionColor);
                    seen |= 16;
                    break;
                case 5:
                    onActionColor = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, onActionColor);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ThemeDto(seen, (String) primaryColor, (String) onPrimaryColor, (String) messageColor, (String) onMessageColor, (String) actionColor, (String) onActionColor);
    }

    @Override
    public void serialize(Encoder encoder, ThemeDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.primaryColor);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.onPrimaryColor);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.messageColor);
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.onMessageColor);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.actionColor);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.onActionColor);
        output.endStructure(descriptor);
    }

    /** The name the settings models read it under. */
    public static final ThemeDtoSerializer instance = INSTANCE;
}
