/*
 * Hands out the single TypingSettingsSerializer instance used to encode and decode TypingSettings.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TypingSettingsCompanion {

    @NotNull
    public KSerializer<TypingSettings> serializer() {
        return TypingSettingsSerializer.INSTANCE;
    }
}
