/*
 * Returns the shared AttachmentResponseDtoSerializer instance as the serializer for
 * AttachmentResponseDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class AttachmentResponseDtoCompanion {
    @q_2
    public final KSerializer<AttachmentResponseDto> serializer() {
        return AttachmentResponseDtoSerializer.INSTANCE;
    }
}
