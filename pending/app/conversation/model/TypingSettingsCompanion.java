/*
 * Hands out the single TypingSettingsSerializer instance used to encode and decode TypingSettings.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import app.annotations7.NotNull;

public final class TypingSettingsCompanion {

    @NotNull
    public KSerializer<TypingSettings> serializer() {
        return TypingSettingsSerializer.INSTANCE;
    }
}
