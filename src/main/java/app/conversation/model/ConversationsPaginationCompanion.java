/*
 * Returns ConversationsPaginationSerializer.INSTANCE, so every caller shares the one serializer
 * and its descriptor for ConversationsPagination.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ConversationsPaginationCompanion {
    public ConversationsPaginationCompanion() {
    }

    @NotNull
    public final KSerializer<ConversationsPagination> serializer() {
        return ConversationsPaginationSerializer.INSTANCE;
    }
}
