/*
 * Gives the MessageItemSize serializer, fetched from MessageItemSize.$cachedSerializer$delegate
 * through getValue() and cast to KSerializer whenever serializer() is called.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;
import zendesk.conversationkit.android.model.MessageItemSize;

public final class MessageItemSizeCompanion {
    public MessageItemSizeCompanion() {
    }

    @NotNull
    public final KSerializer<MessageItemSize> serializer() {
        return (KSerializer) MessageItemSize.$cachedSerializer$delegate.getValue();
    }
}
