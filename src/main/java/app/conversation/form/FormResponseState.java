/*
 * Immutable value of three int colors and a required list of field responses, compared and hashed
 * by all four.
 */
package app.conversation.form;

import java.util.List;

import util.Checks;

public final class FormResponseState {
    public final int textColor;
    public final int backgroundColor;
    public final int borderColor;
    public final List fieldResponses;

    public FormResponseState(int textColor, int backgroundColor, int borderColor,
                             List fieldResponses) {
        super();
        // The list is checked before any field is set and is stored as passed, without a copy, so
        // the caller must not change it later if equality and hashing are to stay stable.
        Checks.checkNotNullParameter(fieldResponses, "fieldResponses");
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.fieldResponses = fieldResponses;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FormResponseState)) return false;
        FormResponseState otherState = (FormResponseState) other;
        if (this.textColor != otherState.textColor) return false;
        if (this.backgroundColor != otherState.backgroundColor) return false;
        if (this.borderColor != otherState.borderColor) return false;
        if (!Checks.areEqual(this.fieldResponses, otherState.fieldResponses)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the four values with factor 31: for colors 1, 2 and 3 the partial result is
        // 1*31+2 = 33, then 33*31+3 = 1026, and the final hash is 1026*31 plus the list's hash.
        int result = (this.textColor * 31) + this.backgroundColor;
        result = (result * 31) + this.borderColor;
        return (result * 31) + this.fieldResponses.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FormResponseState(textColor=");
        sb.append(this.textColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", borderColor=");
        sb.append(this.borderColor);
        sb.append(", fieldResponses=");
        sb.append(this.fieldResponses);
        sb.append(')');
        return sb.toString();
    }
}
