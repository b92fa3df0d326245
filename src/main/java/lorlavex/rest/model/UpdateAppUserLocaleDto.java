/*
 * Wraps a single locale string for serialization by UpdateAppUserLocaleDtoSerializer, reached via
 * Companion; equality and hash depend on locale alone.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import support.KotlinSupport;
import kotlinx.serialization.Serializable;
import outlines.Outlines;
import serialsupport.SerialSupport;

@Serializable
public final class UpdateAppUserLocaleDto {
    @NotNull
    public static final UpdateAppUserLocaleDtoCompanion Companion = new UpdateAppUserLocaleDtoCompanion();
    public final String locale;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public UpdateAppUserLocaleDto(int seen, String locale) {
        // Only bit 1 is needed: seen 0 means locale was absent and raises the missing-field error,
        // while any extra bits are masked away.
        if (1 != (seen & 1)) {
            SerialSupport.throwMissingFieldException(seen, 1, UpdateAppUserLocaleDtoSerializer.descriptor);
            throw null;
        }
        this.locale = locale;
    }

    public UpdateAppUserLocaleDto(String locale) {
        // Null is rejected here because hashCode below calls locale.hashCode() without a null
        // check.
        KotlinSupport.checkNotNullParameter(locale, "locale");
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateAppUserLocaleDto)) {
            return false;
        }
        UpdateAppUserLocaleDto other = (UpdateAppUserLocaleDto) o;
        if (!KotlinSupport.areEqual(locale, other.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return locale.hashCode();
    }

    @Override
    public final String toString() {
        return Outlines.appendAndBuild(new StringBuilder("UpdateAppUserLocaleDto(locale="), locale, ')');
    }
}
