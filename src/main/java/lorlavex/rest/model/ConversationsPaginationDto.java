/*
 * Holds a single hasMore flag whose element is optional. The constructor takes a seen bitmask and,
 * when bit 1 is absent, sets hasMore to false whatever value was passed. Equality and hashing use
 * that flag alone.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import text.StringBuilderFactory;

@Serializable
public final class ConversationsPaginationDto {
    @NotNull
    public static final ConversationsPaginationDtoCompanion Companion = new ConversationsPaginationDtoCompanion();
    public final boolean hasMore;

    public ConversationsPaginationDto(int seen, boolean hasMore) {
        // No field is required, so this check never fails.
        if ((seen & 0) != 0) {
            LocationMapper.throwMissingFieldException(seen, 0, ConversationsPaginationDtoSerializer.descriptor);
            throw null;
        }
        // Bit 1 stands for hasMore. For example, seen 0 with hasMore true still stores false, so
        // the default wins whenever the element was not read.
        if ((seen & 1) == 0) {
            this.hasMore = false;
        } else {
            this.hasMore = hasMore;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConversationsPaginationDto) && this.hasMore == ((ConversationsPaginationDto) obj).hasMore;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasMore);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConversationsPaginationDto(hasMore=");
        return StringBuilderFactory.finishWithBoolean(sb, this.hasMore, ')');
    }
}
