/*
 * Carries a single messageId, set only through a constructor that receives a seen bitmask and
 * requires bit 1, the messageId element. Equality, hash and string form depend on messageId alone.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import support.KotlinSupport;
import text.StringBuilderFactory;

@Serializable
public final class UploadFileResponseDto {
    @NotNull
    public static final UploadFileResponseDtoCompanion Companion = new UploadFileResponseDtoCompanion();
    public final String messageId;

    public UploadFileResponseDto(int seen, String messageId) {
        // Bit 1 marks messageId as read. For example, seen 0 fails and reaches the missing-field
        // helper with required mask 1 and the serializer's descriptor.
        if (1 == (seen & 1)) {
            this.messageId = messageId;
        } else {
            LocationMapper.throwMissingFieldException(seen, 1, UploadFileResponseDtoSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UploadFileResponseDto) && KotlinSupport.areEqual(this.messageId, ((UploadFileResponseDto) obj).messageId);
    }

    @Override
    public final int hashCode() {
        return this.messageId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UploadFileResponseDto(messageId=");
        // The helper is given the builder holding the prefix, the id and the closing parenthesis.
        return StringBuilderFactory.finishWithString(sb, this.messageId, ')');
    }
}
