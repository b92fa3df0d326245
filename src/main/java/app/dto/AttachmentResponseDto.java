/*
 * Holds the optional list of article attachments read from a response, built through the seen-mask
 * constructor that the serializer calls. Equality, hashing and text form all go through that one
 * nullable list.
 */
package app.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import analytics.ProactiveCampaignAnalyticsDtoSerializer;

import java.util.List;

import app.annotations7.q_2;

@Serializable
public final class AttachmentResponseDto {
    @q_2
    public static final AttachmentResponseDtoCompanion Companion = new AttachmentResponseDtoCompanion();
    /**
     * One list serializer over AttachmentDto's serializer, shared by the serializer's decode,
     * encode and child-serializer methods.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(AttachmentDto.Companion.serializer())};
    public final List articleAttachments;

    public AttachmentResponseDto(int seen, List articleAttachments) {
        // No field is required, so the mask tested here is 0 and this check can never match.
        if ((seen & 0) != 0) {
            fa.r2_2.P0(seen, 0, AttachmentResponseDtoSerializer.descriptor);
            throw null;
        } else {
            // Bit 1 clear means the key was absent: seen 0 gives null, seen 1 keeps the decoded
            // list.
            if ((seen & 1) == 0) {
                this.articleAttachments = null;
            } else {
                this.articleAttachments = articleAttachments;
            }

        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AttachmentResponseDto)) {
            return false;
        } else {
            AttachmentResponseDto that = (AttachmentResponseDto) other;
            return be.e_2.g(this.articleAttachments, that.articleAttachments);
        }
    }

    @Override
    public final int hashCode() {
        List attachments = this.articleAttachments;
        int hash;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the
        // two stay distinct.
        if (attachments == null) {
            hash = 0;
        } else {
            hash = attachments.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AttachmentResponseDto(articleAttachments=");
        return ProactiveCampaignAnalyticsDtoSerializer.appendAndClose(builder, this.articleAttachments, ')');
    }
}
