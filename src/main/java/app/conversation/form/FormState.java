/*
 * Immutable value holding the colours that style a form, plus two status flags, pending and
 * hasFailed. It provides equals, hashCode and toString over all nine values, so two states with
 * the same values compare equal.
 */
package app.conversation.form;

import util.text.StringBuilderFactory;

public final class FormState {
    public final int colorAccent;
    public final int fieldBorderColor;
    public final int focusedFieldBorderColor;
    public final int onActionColor;
    public final int onDangerColor;
    public final boolean pending;
    public final boolean hasFailed;
    public final int backgroundColor;
    public final int textColor;

    /**
     * Parameters come positionally in this order: accent, danger, focused border, border, action,
     * text, background, pending, hasFailed. This order differs from the field declarations, and
     * equals, hashCode and toString follow it.
     */
    public FormState(int colorAccent, int onDangerColor, int focusedFieldBorderColor, int fieldBorderColor, int onActionColor, int textColor, int backgroundColor, boolean pending, boolean hasFailed) {
        this.colorAccent = colorAccent;
        this.onDangerColor = onDangerColor;
        this.focusedFieldBorderColor = focusedFieldBorderColor;
        this.fieldBorderColor = fieldBorderColor;
        this.onActionColor = onActionColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.pending = pending;
        this.hasFailed = hasFailed;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormState)) {
            return false;
        }
        FormState state = (FormState) other;
        // All nine fields take part. For example, two states that differ only in pending, true
        // against false, are unequal.
        return this.colorAccent == state.colorAccent
                && this.onDangerColor == state.onDangerColor
                && this.focusedFieldBorderColor == state.focusedFieldBorderColor
                && this.fieldBorderColor == state.fieldBorderColor
                && this.onActionColor == state.onActionColor
                && this.textColor == state.textColor
                && this.backgroundColor == state.backgroundColor
                && this.pending == state.pending
                && this.hasFailed == state.hasFailed;
    }

    public final int hashCode() {
        // The helper calls are nested so that colorAccent is innermost and hasFailed is added
        // last, in the same order as the constructor. Every field that equals compares is fed in,
        // so equal states produce equal hashes.
        return Boolean.hashCode(this.hasFailed)
                + StringBuilderFactory.hashBoolean(this.pending,
                        StringBuilderFactory.hashInt(this.backgroundColor, StringBuilderFactory.hashInt(this.textColor,
                                StringBuilderFactory.hashInt(this.onActionColor,
                                        StringBuilderFactory.hashInt(this.fieldBorderColor,
                                                StringBuilderFactory.hashInt(this.focusedFieldBorderColor,
                                                        StringBuilderFactory.hashInt(this.onDangerColor,
                                                                Integer.hashCode(this.colorAccent) * 31,
                                                                31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * The result reads like "FormState(colorAccent=…, …, hasFailed=…)". The last value and the
     * closing ')' are handed to finishWithBoolean rather than appended here.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FormState(colorAccent=");
        stringBuilder.append(this.colorAccent);
        stringBuilder.append(", onDangerColor=");
        stringBuilder.append(this.onDangerColor);
        stringBuilder.append(", focusedFieldBorderColor=");
        stringBuilder.append(this.focusedFieldBorderColor);
        stringBuilder.append(", fieldBorderColor=");
        stringBuilder.append(this.fieldBorderColor);
        stringBuilder.append(", onActionColor=");
        stringBuilder.append(this.onActionColor);
        stringBuilder.append(", textColor=");
        stringBuilder.append(this.textColor);
        stringBuilder.append(", backgroundColor=");
        stringBuilder.append(this.backgroundColor);
        stringBuilder.append(", pending=");
        stringBuilder.append(this.pending);
        stringBuilder.append(", hasFailed=");
        return StringBuilderFactory.finishWithBoolean(stringBuilder, this.hasFailed, ')');
    }
}
