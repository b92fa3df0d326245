/*
 * Hands out the shared ArticleAttachmentDtoSerializer instance as the serializer for
 * ArticleAttachmentDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class ArticleAttachmentDtoCompanion {
    @q_2
    public final KSerializer<ArticleAttachmentDto> serializer() {
        return ArticleAttachmentDtoSerializer.INSTANCE;
    }
}
