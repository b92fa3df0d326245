/*
 * Returns Intent's serializer by reading the value of the cached serializer delegate held on
 * Intent, cast to KSerializer.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;
import zendesk.conversationkit.android.internal.rest.model.Intent;

public final class IntentCompanion {
    @NotNull
    public final KSerializer<Intent> serializer() {
        return (KSerializer) Intent.$cachedSerializer$delegate.getValue();
    }
}
