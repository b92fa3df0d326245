/*
 * Serializer of MessageDto.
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

public final class MessageDtoSerializer implements GeneratedSerializer<MessageDto> {
    public static final MessageDtoSerializer INSTANCE = new MessageDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    private static final KSerializer<List> ITEMS = new kotlinx.serialization.internal.ArrayListSerializer(MessageItemDtoSerializer.INSTANCE);
    private static final KSerializer<List> FIELDS = new kotlinx.serialization.internal.ArrayListSerializer(MessageFieldDtoSerializer.INSTANCE);

    static {
        descriptor = new PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.MessageDto", INSTANCE, 18);
        descriptor.addElement("_id", false);
        descriptor.addElement("authorId", false);
        descriptor.addElement("role", false);
        descriptor.addElement("subroles", true);
        descriptor.addElement("name", true);
        descriptor.addElement("avatarUrl", true);
        descriptor.addElement("received", false);
        descriptor.addElement("type", false);
        descriptor.addElement("text", true);
        descriptor.addElement("mediaUrl", true);
        descriptor.addElement("mediaType", true);
        descriptor.addElement("mediaSize", true);
        descriptor.addElement("actions", true);
        descriptor.addElement("metadata", true);
        descriptor.addElement("payload", true);
        descriptor.addElement("quotedMessageId", true);
        descriptor.addElement("items", true);
        descriptor.addElement("fields", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE)), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new kotlinx.serialization.internal.ArrayListSerializer(MessageActionDto.Companion.serializer())), BuiltinSerializersKt.getNullable(new kotlinx.serialization.internal.LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.ContextualSerializer(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Object.class)))), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ITEMS), BuiltinSerializersKt.getNullable(FIELDS)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public MessageDto deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String id = null;
        String authorId = null;
        String role = null;
        Object subroles = null;
        Object name = null;
        Object avatarUrl = null;
        double received = 0.0;
        String type = null;
        Object text = null;
        Object mediaUrl = null;
        Object mediaType = null;
        Object mediaSize = null;
        Object actions = null;
        Object metadata = null;
        Object payload = null;
        Object quotedMessageId = null;
        Object items = null;
        Object fields = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    authorId = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    role = input.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    subroles = input.decodeNullableSerializableElement(descriptor, 3, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE), subroles);
                    seen |= 8;
                    break;
                case 4:
                    name = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, name);
                    seen |= 16;
                    break;
                case 5:
                    avatarUrl = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, avatarUrl);
                    seen |= 32;
                    break;
                case 6:
                    received = input.decodeDoubleElement(descriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    type = input.decodeStringElement(descriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    text = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, text);
                    seen |= 256;
                    break;
                case 9:
                    mediaUrl = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, mediaUrl);
                    seen |= 512;
                    break;
                case 10:
                    mediaType = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, mediaType);
                    seen |= 1024;
                    break;
                case 11:
                    mediaSize = input.decodeNullableSerializableElement(descriptor, 11, LongSerializer.INSTANCE, mediaSize);
                    seen |= 2048;
                    break;
                case 12:
                    actions = input.decodeNullableSerializableElement(descriptor, 12, new kotlinx.serialization.internal.ArrayListSerializer(MessageActionDto.Companion.serializer()), actions);
                    seen |= 4096;
                    break;
                case 13:
                    metadata = input.decodeNullableSerializableElement(descriptor, 13, new kotlinx.serialization.internal.LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.ContextualSerializer(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Object.class))), metadata);
                    seen |= 8192;
                    break;
                case 14:
                    payload = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, payload);
                    seen |= 16384;
                    break;
                case 15:
                    quotedMessageId = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, quotedMessageId);
                    seen |= 32768;
                    break;
                case 16:
                    items = input.decodeNullableSerializableElement(descriptor, 16, ITEMS, items);
                    break;
                case 17:
                    fields = input.decodeNullableSerializableElement(descriptor, 17, FIELDS, fields);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        MessageDto message = new MessageDto(seen, id, authorId, role, (List) subroles, (String) name, (String) avatarUrl, received, type, (String) text, (String) mediaUrl, (String) mediaType, (Long) mediaSize, (List) actions, (Map) metadata, (String) payload, (String) quotedMessageId);
        message.items = (List) items;
        message.fields = (List) fields;
        return message;
    }

    @Override
    public void serialize(Encoder encoder, MessageDto value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.id);
        output.encodeStringElement(descriptor, 1, value.authorId);
        output.encodeStringElement(descriptor, 2, value.role);
        output.encodeNullableSerializableElement(descriptor, 3, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE), value.subroles);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.name);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.avatarUrl);
        output.encodeDoubleElement(descriptor, 6, value.received);
        output.encodeStringElement(descriptor, 7, value.type);
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.text);
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.mediaUrl);
        output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, value.mediaType);
        output.encodeNullableSerializableElement(descriptor, 11, LongSerializer.INSTANCE, value.mediaSize);
        output.encodeNullableSerializableElement(descriptor, 12, new kotlinx.serialization.internal.ArrayListSerializer(MessageActionDto.Companion.serializer()), value.actions);
        output.encodeNullableSerializableElement(descriptor, 13, new kotlinx.serialization.internal.LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.ContextualSerializer(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Object.class))), value.metadata);
        output.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, value.payload);
        output.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, value.quotedMessageId);
        output.encodeNullableSerializableElement(descriptor, 16, ITEMS, value.items);
        output.encodeNullableSerializableElement(descriptor, 17, FIELDS, value.fields);
        output.endStructure(descriptor);
    }
}
