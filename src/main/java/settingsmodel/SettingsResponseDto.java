/*
 * Wraps one required SettingsDto produced by SettingsResponseDtoSerializer. Equality, hashing and
 * toString all delegate to that nested object.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import support.KotlinSupport;

@Serializable
public final class SettingsResponseDto {
    @NotNull
    public static final SettingsResponseDtoCompanion Companion = new SettingsResponseDtoCompanion();
    public final SettingsDto settings;

    /**
     * Bit 1 of seenFields marks the settings element. Without it, construction goes through
     * LocationMapper.throwMissingField.
     */
    public SettingsResponseDto(int seenFields, SettingsDto settings) {
        if (1 != (seenFields & 1)) {
            LocationMapper.throwMissingField(seenFields, 1, SettingsResponseDtoSerializer.descriptor);
            throw null;
        }
        this.settings = settings;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsResponseDto)) {
            return false;
        }
        return KotlinSupport.areEqual(this.settings, ((SettingsResponseDto) obj).settings);
    }

    public int hashCode() {
        // Reuses the nested SettingsDto hash, so two responses are equal exactly when their
        // settings are equal.
        return this.settings.hashCode();
    }

    public String toString() {
        return "SettingsResponseDto(settings=" + this.settings + ')';
    }
}
