/*
 * Immutable state of an email field: the entered email, the placeholder and label strings, and
 * four int colors, with label and colors exposed through LocationMapper getters. copy derives a
 * new state from an old one field by field under a bit mask. equals, hashCode and toString cover
 * all seven fields. Any string may be null, as in the no-argument constructor.
 */
package app.conversation.form;

import kotlin.jvm.internal.Intrinsics;
import mapper.LocationMapper;
import strings.StringBuilderFactory;

public final class EmailState extends LocationMapper {

    public final String email;
    public final String placeholder;
    public final String label;
    public final int onDangerColor;
    public final int borderColor;
    public final int focusedBorderColor;
    public final int textColor;

    public EmailState(String email, String placeholder, String label, int onDangerColor, int borderColor, int focusedBorderColor, int textColor) {
        this.email = email;
        this.placeholder = placeholder;
        this.label = label;
        this.onDangerColor = onDangerColor;
        this.borderColor = borderColor;
        this.focusedBorderColor = focusedBorderColor;
        this.textColor = textColor;
    }

    // Each set bit of mask keeps the matching value of emailState instead of the given one.
    public static EmailState copy(EmailState emailState, String email, String placeholder, String label, int onDangerColor, int borderColor, int focusedBorderColor, int textColor, int mask) {
        // Bits: 1 email, 2 placeholder, 4 label, 8 onDangerColor, 16 borderColor, 32
        // focusedBorderColor, 64 textColor; for example mask 126 (127 minus 1) keeps every old
        // value except email, which takes the given one.
        String newEmail = (mask & 1) != 0 ? emailState.email : email;
        String newPlaceholder = (mask & 2) != 0 ? emailState.placeholder : placeholder;
        String newLabel = (mask & 4) != 0 ? emailState.label : label;
        int newOnDangerColor = (mask & 8) != 0 ? emailState.onDangerColor : onDangerColor;
        int newBorderColor = (mask & 16) != 0 ? emailState.borderColor : borderColor;
        int newFocusedBorderColor = (mask & 32) != 0 ? emailState.focusedBorderColor : focusedBorderColor;
        int newTextColor = (mask & 64) != 0 ? emailState.textColor : textColor;
        emailState.getClass();
        return new EmailState(newEmail, newPlaceholder, newLabel, newOnDangerColor, newBorderColor, newFocusedBorderColor, newTextColor);
    }

    /**
     * These getters, with getTextColor, override LocationMapper, so this state can be read through
     * a LocationMapper reference without knowing the field kind.
     */
    @Override
    public final int getBorderColor() {
        return this.borderColor;
    }

    @Override
    public final int getFocusedBorderColor() {
        return this.focusedBorderColor;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final int getOnDangerColor() {
        return this.onDangerColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailState)) {
            return false;
        }
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal, and
        // colors are compared with ==.
        EmailState emailState = (EmailState) obj;
        if (!Intrinsics.areEqual(this.email, emailState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, emailState.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, emailState.label)) {
            return false;
        }
        if (this.onDangerColor != emailState.onDangerColor) {
            return false;
        }
        if (this.borderColor != emailState.borderColor) {
            return false;
        }
        if (this.focusedBorderColor != emailState.focusedBorderColor) {
            return false;
        }
        if (this.textColor != emailState.textColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int getTextColor() {
        return this.textColor;
    }

    @Override
    public final int hashCode() {
        String email = this.email;
        int labelHash = 0;
        // Null strings contribute 0, so hashing the default state does not throw; the string parts
        // fold with a multiplier of 31, and the colors then go through combineIntHash before
        // textColor is added.
        int emailPart = (email == null ? 0 : email.hashCode()) * 31;
        String placeholder = this.placeholder;
        int placeholderPart = (emailPart + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
        String label = this.label;
        if (label != null) {
            labelHash = label.hashCode();
        }
        return Integer.hashCode(this.textColor) + StringBuilderFactory.combineIntHash(this.focusedBorderColor, StringBuilderFactory.combineIntHash(this.borderColor, StringBuilderFactory.combineIntHash(this.onDangerColor, (placeholderPart + labelHash) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Email(email=");
        sb.append(this.email);
        sb.append(", placeholder=");
        sb.append(this.placeholder);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", onDangerColor=");
        sb.append(this.onDangerColor);
        sb.append(", borderColor=");
        sb.append(this.borderColor);
        sb.append(", focusedBorderColor=");
        sb.append(this.focusedBorderColor);
        sb.append(", textColor=");
        return StringBuilderFactory.appendIntEnd(sb, this.textColor, ')');
    }

    /**
     * Default used by EmailStateHolder: every string null and every color 0.
     */
    public EmailState() {
        this(null, null, null, 0, 0, 0, 0);
    }
}
