/*
 * Hands out the single StoredFormSerializer, the one MessagingUIPersistence also uses for its
 * forms map values.
 */
package zendesk.messaging.android.internal.conversationscreen.cache;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class StoredFormCompanion {
    public StoredFormCompanion() {
    }

    @NotNull
    public final KSerializer<StoredForm> serializer() {
        return StoredFormSerializer.INSTANCE;
    }
}
