/*
 * Carries one flag saying whether typing settings are enabled, serialized with that field
 * required. The mask constructor serves decoding and rejects input that lacks the flag, while the
 * other constructor sets it directly.
 */
package app.conversation.model;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import failures.SerializationFailures;
import strings.StringBuilders;

@Serializable
public final class TypingSettings {

    @NotNull
    public static final TypingSettingsCompanion Companion = new TypingSettingsCompanion();

    public final boolean enabled;

    // Used by the generated serializer; bit 0 of the mask marks the required "enabled" field.
    public TypingSettings(int i, boolean z) {
        // Bit 0 must be set. Otherwise the helper reports the missing "enabled" field, and the
        // throw stops construction.
        if (1 == (i & 1)) {
            this.enabled = z;
        } else {
            SerializationFailures.throwMissingFields(i, 1, TypingSettingsSerializer.descriptor);
            throw null;
        }
    }

    public TypingSettings(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingSettings)) {
            return false;
        }
        TypingSettings other = (TypingSettings) obj;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Equal flags hash equally, matching equals, which compares only enabled.
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        // The flag and the closing ')' are passed to StringBuilders.endWithBoolean to finish the
        // string.
        return StringBuilders.endWithBoolean(new StringBuilder("TypingSettings(enabled="), enabled, ')');
    }
}
