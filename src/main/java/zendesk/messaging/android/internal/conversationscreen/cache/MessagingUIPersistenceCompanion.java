/*
 * Gives callers the shared MessagingUIPersistenceSerializer instance, so every serializer lookup
 * for this type uses the same descriptor.
 */
package zendesk.messaging.android.internal.conversationscreen.cache;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MessagingUIPersistenceCompanion {
    public MessagingUIPersistenceCompanion() {
    }

    @NotNull
    public final KSerializer<MessagingUIPersistence> serializer() {
        return MessagingUIPersistenceSerializer.INSTANCE;
    }
}
