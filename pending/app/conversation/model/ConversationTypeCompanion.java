/*
 * Returns the ConversationType serializer: each call reads
 * ConversationType.$cachedSerializer$delegate through getValue() and casts the result to
 * KSerializer<ConversationType>.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;
import zendesk.conversationkit.android.model.ConversationType;

public final class ConversationTypeCompanion {
    public ConversationTypeCompanion() {
    }

    @NotNull
    public final KSerializer<ConversationType> serializer() {
        return (KSerializer) ConversationType.$cachedSerializer$delegate.getValue();
    }
}
