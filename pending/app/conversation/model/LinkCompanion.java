/*
 * Returns LinkSerializer.INSTANCE, the one shared serializer for LinkAction values.
 */
package app.conversation.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LinkCompanion {
    public LinkCompanion() {
    }

    @NotNull
    public final KSerializer<LinkAction> serializer() {
        return LinkSerializer.INSTANCE;
    }
}
