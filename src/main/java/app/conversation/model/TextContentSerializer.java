/*
 * Serializer of TextContent: the text, its actions and its HTML form.
 */
package app.conversation.model;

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

public final class TextContentSerializer implements GeneratedSerializer<TextContent> {
    public static final TextContentSerializer INSTANCE = new TextContentSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        descriptor = new PluginGeneratedSerialDescriptor("text", INSTANCE, 3);
        descriptor.addElement("text", false);
        descriptor.addElement("actions", true);
        descriptor.addElement("htmlText", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(TextContent.childSerializers[1]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public TextContent deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String text = null;
        Object actions = null;
        Object htmlText = null;
        int seen = 0;
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    text = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    actions = input.decodeNullableSerializableElement(descriptor, 1, TextContent.childSerializers[1], actions);
                    seen |= 2;
                    break;
                case 2:
                    htmlText = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, htmlText);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new TextContent(seen, text, (List) actions, (String) htmlText);
    }

    @Override
    public void serialize(Encoder encoder, TextContent value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.text);
        output.encodeNullableSerializableElement(descriptor, 1, TextContent.childSerializers[1], value.actions);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.htmlText);
        output.endStructure(descriptor);
    }
}
