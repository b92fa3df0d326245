/*
 * Serializer of AppUserResponseDto.
 */
package lorlavex.rest.model;

import java.util.List;
import java.util.Map;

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

public final class AppUserResponseDtoSerializer implements GeneratedSerializer<AppUserResponseDto> {
    public static final AppUserResponseDtoSerializer INSTANCE = new AppUserResponseDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.AppUserResponseDto", INSTANCE, 5);
        descriptor.addElement("settings", false);
        descriptor.addElement("conversations", false);
        descriptor.addElement("conversationsPagination", true);
        descriptor.addElement("appUser", false);
        descriptor.addElement("sessionToken", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{UserSettingsDtoSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer(ConversationDto.Companion.serializer()), BuiltinSerializersKt.getNullable(ConversationsPaginationDtoSerializer.INSTANCE), AppUserDtoSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public AppUserResponseDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object settings = null;
        Object conversations = null;
        Object conversationsPagination = null;
        Object appUser = null;
        Object sessionToken = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    settings = input.decodeSerializableElement(descriptor, 0, UserSettingsDtoSerializer.INSTANCE, settings);
                    seen |= 1;
                    break;
                case 1:
                    conversations = input.decodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer(ConversationDto.Companion.serializer()), conversations);
                    seen |= 2;
                    break;
                case 2:
                    conversationsPagination = input.decodeNullableSerializableElement(descriptor, 2, ConversationsPaginationDtoSerializer.INSTANCE, conversationsPagination);
                    seen |= 4;
                    break;
                case 3:
                    appUser = input.decodeSerializableElement(descriptor, 3, AppUserDtoSerializer.INSTANCE, appUser);
                    seen |= 8;
                    break;
                case 4:
                    sessionToken = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, sessionToken);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new AppUserResponseDto(seen, (UserSettingsDto) settings, (List) conversations, (ConversationsPaginationDto) conversationsPagination, (AppUserDto) appUser, (String) sessionToken);
    }

    @Override
    public void serialize(Encoder encoder, AppUserResponseDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, UserSettingsDtoSerializer.INSTANCE, value.settings);
        output.encodeSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer(ConversationDto.Companion.serializer()), value.conversations);
        output.encodeNullableSerializableElement(descriptor, 2, ConversationsPaginationDtoSerializer.INSTANCE, value.conversationsPagination);
        output.encodeSerializableElement(descriptor, 3, AppUserDtoSerializer.INSTANCE, value.appUser);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.sessionToken);
        output.endStructure(descriptor);
    }
}
