/*
 * Reads and writes FileMessage as six elements under the serial name file: four strings, a long
 * mediaSize and a nullable attachmentId string. Indexes come from the static block and are shared
 * by deserialize, serialize and childSerializers, so adding or moving an element means changing
 * all four places. Decoding accepts elements in any order, records each in a bit mask and passes
 * the mask with the values to the FileMessage constructor. Encoding writes every element in index
 * order, including attachmentId when it is null.
 */
package app.conversation.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import intrinsics.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FileSerializer implements GeneratedSerializer {
    public static final FileSerializer INSTANCE = new FileSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("file", INSTANCE, 6);
        // Indexes are text 0, altText 1, mediaUrl 2, mediaType 3, mediaSize 4 and attachmentId 5.
        // All are declared required, even the nullable one.
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("altText", false);
        pluginGeneratedSerialDescriptor.addElement("mediaUrl", false);
        pluginGeneratedSerialDescriptor.addElement("mediaType", false);
        pluginGeneratedSerialDescriptor.addElement("mediaSize", false);
        pluginGeneratedSerialDescriptor.addElement("attachmentId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkParameterIsNotNull(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = FileSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        // bit mask of the elements that were present
        int i = 0;
        String text = null;
        String altText = null;
        String mediaUrl = null;
        String mediaType = null;
        String attachmentId = null;
        // mediaSize starts at 0 and the strings start at null. An absent element keeps this value
        // and leaves its bit clear.
        long mediaSize = 0L;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                text = beginStructure.decodeStringElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                altText = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                mediaUrl = beginStructure.decodeStringElement(descriptor2, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                mediaType = beginStructure.decodeStringElement(descriptor2, 3);
                i |= 8;
            } else if (decodeElementIndex == 4) {
                // Read as a long, so sizes beyond the int range fit without overflow.
                mediaSize = beginStructure.decodeLongElement(descriptor2, 4);
                i |= 16;
            } else if (decodeElementIndex == 5) {
                // A null attachmentId is a valid value here and still sets bit 32. Complete input
                // gives 1+2+4+8+16+32 = 63.
                attachmentId = beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, attachmentId);
                i |= 32;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Values for missing elements reach FileMessage as null or 0, and the mask tells it which
        // ones were read.
        return new FileMessage(i, text, altText, mediaUrl, mediaType, mediaSize, attachmentId);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FileMessage fileMessage = (FileMessage) value;
        Intrinsics.checkParameterIsNotNull(encoder, "encoder");
        Intrinsics.checkParameterIsNotNull(fileMessage, "value");
        PluginGeneratedSerialDescriptor descriptor2 = FileSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, fileMessage.text);
        beginStructure.encodeStringElement(descriptor2, 1, fileMessage.altText);
        beginStructure.encodeStringElement(descriptor2, 2, fileMessage.mediaUrl);
        beginStructure.encodeStringElement(descriptor2, 3, fileMessage.mediaType);
        beginStructure.encodeLongElement(descriptor2, 4, fileMessage.mediaSize);
        // Written through the nullable path with StringSerializer.INSTANCE, the same serializer
        // that deserialize reads it with.
        beginStructure.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, fileMessage.attachmentId);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = LongSerializer.INSTANCE;
        // Index 5 passes the string serializer through Intrinsics.secondNullable, matching the
        // nullable read and write of attachmentId. The other indexes use their serializers as is.
        serializers[5] = Intrinsics.secondNullable(stringSerializer);
        return serializers;
    }
}
