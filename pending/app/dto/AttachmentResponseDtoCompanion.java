/*
 * Returns the shared AttachmentResponseDtoSerializer instance as the serializer for
 * AttachmentResponseDto.
 */
package app.dto;

import kotlinx.serialization.h_2;
import app.annotations7.q_2;

public final class AttachmentResponseDtoCompanion {
    @q_2
    public final h_2<AttachmentResponseDto> serializer() {
        return AttachmentResponseDtoSerializer.INSTANCE;
    }
}
