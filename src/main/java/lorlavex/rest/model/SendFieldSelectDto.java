/*
 * Immutable name and label value, serialized by SendFieldSelectDtoSerializer reached through
 * Companion. One constructor checks the serializer's seen-field mask, the other checks its
 * arguments for null; equality, hash and text form all use both fields.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import support.KotlinSupport;
import kotlinx.serialization.Serializable;
import outlines.Outlines;
import serialsupport.SerialSupport;

@Serializable
public final class SendFieldSelectDto {
    @NotNull
    public static final SendFieldSelectDtoCompanion Companion = new SendFieldSelectDtoCompanion();
    public final String name;
    public final String label;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public SendFieldSelectDto(int seen, String name, String label) {
        // Both bits must be set: seen 1 (label missing) gives 1 & 3 = 1, not 3, so the
        // missing-field error is raised with the descriptor. The throw null leaves no path that
        // assigns the final fields.
        if (3 != (seen & 3)) {
            SerialSupport.throwMissingFieldException(seen, 3, SendFieldSelectDtoSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.label = label;
    }

    public SendFieldSelectDto(String name, String label) {
        // Direct callers must pass non-null values, which the null-free hashCode below relies on.
        KotlinSupport.checkNotNullParameter(name, "name");
        KotlinSupport.checkNotNullParameter(label, "label");
        this.name = name;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendFieldSelectDto)) {
            return false;
        }
        SendFieldSelectDto other = (SendFieldSelectDto) o;
        String otherName = other.name;
        if (!KotlinSupport.areEqual(this.name, otherName)) {
            return false;
        }
        if (!KotlinSupport.areEqual(label, other.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * name hash + label hash, covering the same two fields that equals
        // compares.
        int result = name.hashCode() * 31;
        return label.hashCode() + result;
    }

    @Override
    public final String toString() {
        return Outlines.appendAndBuild(new StringBuilder("SendFieldSelectDto(name=").append(name).append(", label="), label, ')');
    }
}
