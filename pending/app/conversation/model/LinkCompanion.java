/*
 * Returns LinkSerializer.INSTANCE, the one shared serializer for LinkAction values.
 */
package app.conversation.model;

import app.annotations7.NotNull;
import kotlinx.serialization.KSerializer;

public final class LinkCompanion {
    public LinkCompanion() {
    }

    @NotNull
    public final KSerializer<LinkAction> serializer() {
        return LinkSerializer.INSTANCE;
    }
}
