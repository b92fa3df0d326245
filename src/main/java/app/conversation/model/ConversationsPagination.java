/*
 * Holds a list of conversations and a hasMore flag, decoded and encoded by
 * ConversationsPaginationSerializer. The static childSerializers array gives the list serializer
 * at index 0, built around ConversationSerializer.INSTANCE. It leaves index 1 null because the
 * flag is handled as a primitive. Equality and hashing cover both fields.
 */
package app.conversation.model;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import dataclass.DataClassFormat;
import intrinsics.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;

@Serializable
public final class ConversationsPagination {
    @NotNull
    public static final ConversationsPaginationCompanion Companion = new ConversationsPaginationCompanion();
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(ConversationSerializer.INSTANCE), null};
    public final List conversations;
    public final boolean hasMore;

    // Used by the generated serializer; the mask marks which elements were present.
    public ConversationsPagination(int seen, List conversations, boolean hasMore) {
        // Bits 1 and 2 stand for conversations and hasMore. A decoded input with only
        // conversations has mask 1; 1 & 3 is not 3, so the missing-field path runs.
        if (3 != (seen & 3)) {
            LocationMapper.throwMissingFieldException(seen, 3, ConversationsPaginationSerializer.descriptor);
        }
        this.conversations = conversations;
        this.hasMore = hasMore;
    }

    public ConversationsPagination(List conversations, boolean hasMore) {
        Intrinsics.checkParameterIsNotNull(conversations, "conversations");
        this.conversations = conversations;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationsPagination)) {
            return false;
        }
        ConversationsPagination conversationsPagination = (ConversationsPagination) obj;
        if (!Intrinsics.areEqual(conversations, conversationsPagination.conversations)) {
            return false;
        }
        return hasMore == conversationsPagination.hasMore;
    }

    @Override
    public final int hashCode() {
        // Calls conversations.hashCode() directly, so a null list would throw here.
        int i = conversations.hashCode() * 31;
        return Boolean.hashCode(hasMore) + i;
    }

    @Override
    public final String toString() {
        return DataClassFormat.closeWithBoolean(new StringBuilder("ConversationsPagination(conversations=").append(conversations).append(", hasMore="), hasMore,
                ')');
    }
}
