/*
 * Exposes the single SentStatusSerializer instance that handles SentStatus values.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SentStatusCompanion {

    @NotNull
    public KSerializer<SentStatus> serializer() {
        return SentStatusSerializer.INSTANCE;
    }
}
