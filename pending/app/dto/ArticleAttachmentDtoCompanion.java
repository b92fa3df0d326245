/*
 * Hands out the shared ArticleAttachmentDtoSerializer instance as the serializer for
 * ArticleAttachmentDto.
 */
package app.dto;

import kotlinx.serialization.h_2;
import app.annotations7.q_2;

public final class ArticleAttachmentDtoCompanion {
    @q_2
    public final h_2<ArticleAttachmentDto> serializer() {
        return ArticleAttachmentDtoSerializer.INSTANCE;
    }
}
