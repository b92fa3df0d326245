/*
 * Form-field model for an email input: it bundles the current EmailState with callbacks for state,
 * email text and focus changes, a normalize function and an input type. The constructor runs
 * normalize on the state to produce the value the FormFieldItem superclass keeps, and copy
 * rebuilds a field from an existing one, running normalize again. Equality and hashing include the
 * callback objects, so two fields with identical state but different callbacks differ.
 */
package app.conversation.form;

import coroutines.internal.FieldFocusHandler;
import util.functions.UnaryFunction;
import mapper.LocationMapper;
import util.Checks;

public final class EmailField extends FormFieldItem {
    public final EmailState state;
    public final UnaryFunction onStateChanged;
    public final UnaryFunction onEmailChanged;
    public final UnaryFunction normalize;
    public final UnaryFunction onFieldFocusChanged;
    public final int inputType;

    public EmailField(EmailState state, UnaryFunction onStateChanged,
                      UnaryFunction onEmailChanged, UnaryFunction normalize,
                      UnaryFunction onFieldFocusChanged, int inputType) {
        // normalize is invoked before any null check and is not checked itself here, so a null
        // normalize fails at this call, and state reaches normalize before its own check.
        super(normalize.invoke(state));

        Checks.checkNotNullParameter(state, "state");
        Checks.checkNotNullParameter(onStateChanged, "onStateChanged");
        Checks.checkNotNullParameter(onEmailChanged, "onEmailChanged");
        Checks.checkNotNullParameter(onFieldFocusChanged, "onFieldFocusChanged");

        this.state = state;
        this.onStateChanged = onStateChanged;
        this.onEmailChanged = onEmailChanged;
        this.normalize = normalize;
        this.onFieldFocusChanged = onFieldFocusChanged;
        this.inputType = inputType;
    }

    /**
     * Copies {@code copy}; each set bit of {@code flags} keeps the matching value of {@code copy}.
     * Without their bit, onEmailChanged and normalize become null and inputType becomes 0.
     */
    public static EmailField copy(EmailField copy,
                                  EmailState state,
                                  FieldStateChangeHandler onStateChanged,
                                  FieldFocusHandler onFieldFocusChanged,
                                  int flags) {

        // Flags choose per value: with flags 62 (binary 111110) only bit 1 is clear, so the new
        // field takes the state argument and keeps everything else from copy; with flags 0 nothing
        // is kept, and onEmailChanged and normalize become null since no argument supplies them.
        EmailState newState = (flags & 1) != 0 ? copy.state : state;
        UnaryFunction newOnStateChanged = (flags & 2) != 0 ? copy.onStateChanged : onStateChanged;
        UnaryFunction onEmailChanged = (flags & 4) != 0 ? copy.onEmailChanged : null;
        UnaryFunction normalize = (flags & 8) != 0 ? copy.normalize : null;
        UnaryFunction newOnFieldFocusChanged = (flags & 0x10) != 0 ? copy.onFieldFocusChanged : onFieldFocusChanged;
        int inputType = (flags & 0x20) != 0 ? copy.inputType : 0;

        // Forces a NullPointerException when copy is null, even when no flag bit made the lines
        // above read it.
        copy.getClass();
        Checks.checkNotNullParameter(newState, "state");
        Checks.checkNotNullParameter(newOnStateChanged, "onStateChanged");
        Checks.checkNotNullParameter(onEmailChanged, "onEmailChanged");
        Checks.checkNotNullParameter(normalize, "normalize");
        Checks.checkNotNullParameter(newOnFieldFocusChanged, "onFieldFocusChanged");

        // Building through the constructor runs normalize again on the chosen state.
        return new EmailField(newState, newOnStateChanged, onEmailChanged, normalize,
                newOnFieldFocusChanged, inputType);
    }

    @Override public final LocationMapper getState() { return this.state; }
    @Override public final int getInputType() { return this.inputType; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmailField)) return false;
        EmailField otherField = (EmailField) other;
        if (!Checks.areEqual(this.state, otherField.state)) return false;
        if (!Checks.areEqual(this.onStateChanged, otherField.onStateChanged)) return false;
        if (!Checks.areEqual(this.onEmailChanged, otherField.onEmailChanged)) return false;
        if (!Checks.areEqual(this.normalize, otherField.normalize)) return false;
        if (!Checks.areEqual(this.onFieldFocusChanged, otherField.onFieldFocusChanged)) return false;
        return this.inputType == otherField.inputType;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six values that equals compares, in the same order, calling hashCode on
        // each callback directly.
        int result = this.state.hashCode();
        result = (result * 31) + this.onStateChanged.hashCode();
        result = (result * 31) + this.onEmailChanged.hashCode();
        result = (result * 31) + this.normalize.hashCode();
        result = (result * 31) + this.onFieldFocusChanged.hashCode();
        return (result * 31) + this.inputType;
    }

    @Override
    public final String toString() {
        return "Email(state=" + this.state + ", onStateChanged=" + this.onStateChanged
                + ", onEmailChanged=" + this.onEmailChanged + ", normalize=" + this.normalize
                + ", onFieldFocusChanged=" + this.onFieldFocusChanged
                + ", inputType=" + this.inputType + ')';
    }
}
