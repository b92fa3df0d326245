/*
 * Holds an author and a message, with value equality, hashing and a readable toString. The
 * two-argument constructor builds the object directly. The constructor taking a seen bitmask first
 * checks that both elements were read.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import support.KotlinSupport;

@Serializable
public final class SendMessageRequestDto {
    @NotNull
    public static final SendMessageRequestDtoCompanion Companion = new SendMessageRequestDtoCompanion();
    /**
     * Index 0 holds null and index 1 holds the MessageContent serializer from its Companion; the
     * entries line up with author and message by position.
     */
    public static final KSerializer[] $childSerializers = {null, MessageContent.Companion.serializer()};
    public final AuthorDto author;
    public final MessageContent message;

    public SendMessageRequestDto(AuthorDto author, MessageContent message) {
        this.author = author;
        this.message = message;
    }

    public SendMessageRequestDto(int seen, AuthorDto authorDto, MessageContent messageContent) {
        // Bit 1 stands for author and bit 2 for message, so 3 means both; for example, seen 1
        // masks to 1 and fails. On that path the helper is called and throw null follows, so
        // construction never completes.
        if (3 != (seen & 3)) {
            LocationMapper.throwMissingFieldException(seen, 3, SendMessageRequestDtoSerializer.descriptor);
            throw null;
        }
        this.author = authorDto;
        this.message = messageContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageRequestDto)) {
            return false;
        }
        SendMessageRequestDto sendMessageRequestDto = (SendMessageRequestDto) obj;
        return KotlinSupport.areEqual(this.author, sendMessageRequestDto.author) && KotlinSupport.areEqual(this.message, sendMessageRequestDto.message);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the author hash plus the message hash, over the same two fields equals
        // compares. Both fields are dereferenced directly here, so both must be non-null when
        // hashing.
        return this.message.hashCode() + (this.author.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SendMessageRequestDto(author=" + this.author + ", message=" + this.message + ')';
    }
}
