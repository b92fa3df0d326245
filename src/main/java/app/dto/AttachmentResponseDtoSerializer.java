/*
 * Reads and writes AttachmentResponseDto through the composite decoder and encoder, using the
 * single list serializer held in AttachmentResponseDto.childSerializers. The static block builds
 * the one shared instance and a descriptor with one element, "article_attachments", flagged true
 * where BrandDtoSerializer flags its required elements false. Decoding loops over element indices,
 * stores the list and records it in a bit mask that the DTO constructor uses to tell an absent
 * field from a present one. Encoding skips a null field unless D reports true.
 */
package app.dto;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import be.e_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class AttachmentResponseDtoSerializer implements GeneratedSerializer {
    public static final AttachmentResponseDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AttachmentResponseDtoSerializer serializer = new AttachmentResponseDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto", serializer, 1);
        generatedDescriptor.addElement("article_attachments", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        e_2.m(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = AttachmentResponseDto.childSerializers;
        composite.decodeSequentially();
        List articleAttachments = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Index -1 ends the loop; 0 is the only known element, so any other index raises
            // UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // The earlier value goes back into h, so a key that appears twice is decoded with
                // the first result in hand.
                articleAttachments = (List) composite.decodeNullableSerializableElement(desc, 0, serializers[0], articleAttachments);
                // Bit 1 marks the field as seen; a body without the key leaves seen at 0 and the
                // constructor stores null.
                seen |= 1;
            } else {
                reading = false;
            }
        }

        composite.endStructure(desc);
        return new AttachmentResponseDto(seen, articleAttachments);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AttachmentResponseDto dto = (AttachmentResponseDto) value;
        e_2.m(encoder, "encoder");
        e_2.m(dto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        AttachmentResponseDtoCompanion companion = AttachmentResponseDto.Companion;
        // The optional field is written when the format asks for defaults or when it is set
        if (composite.shouldEncodeElementDefault(desc, 0) || dto.articleAttachments != null) {
            composite.encodeNullableSerializableElement(desc, 0, AttachmentResponseDto.childSerializers[0], dto.articleAttachments);
        }

        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(AttachmentResponseDto.childSerializers[0])};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
