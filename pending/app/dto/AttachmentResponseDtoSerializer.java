/*
 * Reads and writes AttachmentResponseDto through the composite decoder and encoder, using the
 * single list serializer held in AttachmentResponseDto.childSerializers. The static block builds
 * the one shared instance and a descriptor with one element, "article_attachments", flagged true
 * where BrandDtoSerializer flags its required elements false. Decoding loops over element indices,
 * stores the list and records it in a bit mask that the DTO constructor uses to tell an absent
 * field from a present one. Encoding skips a null field unless D reports true.
 */
package app.dto;

import be.e_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.h_2;
import kotlinx.serialization.descriptors.g_2;
import kotlinx.serialization.internal.b0_2;
import kotlinx.serialization.internal.x0_2;
import nf.b_2;
import nf.c_2;
import nf.d_2;

public final class AttachmentResponseDtoSerializer implements b0_2 {
    public static final AttachmentResponseDtoSerializer INSTANCE;
    public static final x0_2 descriptor;

    static {
        AttachmentResponseDtoSerializer serializer = new AttachmentResponseDtoSerializer();
        INSTANCE = serializer;
        x0_2 generatedDescriptor = new x0_2("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto", serializer, 1);
        generatedDescriptor.j("article_attachments", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object b(d_2 decoder) {
        e_2.m(decoder, "decoder");
        x0_2 desc = descriptor;
        b_2 composite = decoder.c(desc);
        h_2[] serializers = AttachmentResponseDto.childSerializers;
        composite.y();
        List articleAttachments = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Index -1 ends the loop; 0 is the only known element, so any other index raises
            // UnknownFieldException.
            int index = composite.x(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // The earlier value goes back into h, so a key that appears twice is decoded with
                // the first result in hand.
                articleAttachments = (List) composite.h(desc, 0, serializers[0], articleAttachments);
                // Bit 1 marks the field as seen; a body without the key leaves seen at 0 and the
                // constructor stores null.
                seen |= 1;
            } else {
                reading = false;
            }
        }

        composite.b(desc);
        return new AttachmentResponseDto(seen, articleAttachments);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(nf.e_2 encoder, Object value) {
        AttachmentResponseDto dto = (AttachmentResponseDto) value;
        e_2.m(encoder, "encoder");
        e_2.m(dto, "value");
        x0_2 desc = descriptor;
        c_2 composite = encoder.c(desc);
        AttachmentResponseDtoCompanion companion = AttachmentResponseDto.Companion;
        // The optional field is written when the format asks for defaults or when it is set
        if (composite.D(desc) || dto.articleAttachments != null) {
            composite.s(desc, 0, AttachmentResponseDto.childSerializers[0], dto.articleAttachments);
        }

        composite.b(desc);
    }

    @Override
    public final h_2[] e() {
        return new h_2[]{e_2.H(AttachmentResponseDto.childSerializers[0])};
    }

    @Override
    public final g_2 a() {
        return descriptor;
    }
}
