/*
 * Immutable state of a text field: the entered text, the min and max length, placeholder and
 * label, and four int colors, with label and colors exposed through LocationMapper getters. copy
 * derives a new state field by field under a bit mask, and equals, hashCode and toString cover all
 * nine fields. Strings may be null. TextItem's secondary constructor and TextStateHolder both
 * start from the no-argument default.
 */
package app.conversation.form;

import kotlin.jvm.internal.Intrinsics;
import mapper.LocationMapper;
import strings.StringBuilderFactory;

public final class TextState extends LocationMapper {

    public final String text;
    public final int minLength;
    public final int maxLength;
    public final String placeholder;
    public final String label;
    public final int onDangerColor;
    public final int borderColor;
    public final int focusedBorderColor;
    public final int textColor;

    public TextState(String text, int minLength, int maxLength, String placeholder, String label, int onDangerColor, int borderColor, int focusedBorderColor, int textColor) {
        this.text = text;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.placeholder = placeholder;
        this.label = label;
        this.onDangerColor = onDangerColor;
        this.borderColor = borderColor;
        this.focusedBorderColor = focusedBorderColor;
        this.textColor = textColor;
    }

    // Each set bit of mask keeps the matching value of textState instead of the given one.
    public static TextState copy(TextState textState, String text, int minLength, int maxLength, String placeholder, String label, int onDangerColor, int borderColor, int focusedBorderColor, int textColor, int mask) {
        // Bits: 1 text, 2 minLength, 4 maxLength, 8 placeholder, 16 label, 32 onDangerColor, 64
        // borderColor, 128 focusedBorderColor, 256 textColor; for example mask 510 (511 minus 1)
        // keeps everything except text.
        String newText = (mask & 1) != 0 ? textState.text : text;
        int newMinLength = (mask & 2) != 0 ? textState.minLength : minLength;
        int newMaxLength = (mask & 4) != 0 ? textState.maxLength : maxLength;
        String newPlaceholder = (mask & 8) != 0 ? textState.placeholder : placeholder;
        String newLabel = (mask & 16) != 0 ? textState.label : label;
        int newOnDangerColor = (mask & 32) != 0 ? textState.onDangerColor : onDangerColor;
        int newBorderColor = (mask & 64) != 0 ? textState.borderColor : borderColor;
        int newFocusedBorderColor = (mask & 128) != 0 ? textState.focusedBorderColor : focusedBorderColor;
        int newTextColor = (mask & 256) != 0 ? textState.textColor : textColor;
        textState.getClass();
        return new TextState(newText, newMinLength, newMaxLength, newPlaceholder, newLabel, newOnDangerColor, newBorderColor, newFocusedBorderColor, newTextColor);
    }

    /**
     * These getters, with getTextColor, satisfy LocationMapper, which lets TextItem.getState
     * return this state as a LocationMapper.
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
        if (!(obj instanceof TextState)) {
            return false;
        }
        TextState textState = (TextState) obj;
        // minLength and maxLength take part in equality, so two states with the same text but
        // different bounds are unequal.
        if (!Intrinsics.areEqual(this.text, textState.text)) {
            return false;
        }
        if (this.minLength != textState.minLength) {
            return false;
        }
        if (this.maxLength != textState.maxLength) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, textState.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, textState.label)) {
            return false;
        }
        if (this.onDangerColor != textState.onDangerColor) {
            return false;
        }
        if (this.borderColor != textState.borderColor) {
            return false;
        }
        if (this.focusedBorderColor != textState.focusedBorderColor) {
            return false;
        }
        if (this.textColor != textState.textColor) {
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
        String text = this.text;
        int labelHash = 0;
        // text (0 when null) times 31 is folded with minLength and then maxLength through
        // combineIntHash; placeholder and label, each 0 when null, follow with the factor 31, and
        // the colors go through combineIntHash before textColor is added.
        int lengthPart = StringBuilderFactory.combineIntHash(this.maxLength, StringBuilderFactory.combineIntHash(this.minLength, (text == null ? 0 : text.hashCode()) * 31, 31), 31);
        String placeholder = this.placeholder;
        int placeholderPart = (lengthPart + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
        String label = this.label;
        if (label != null) {
            labelHash = label.hashCode();
        }
        return Integer.hashCode(this.textColor) + StringBuilderFactory.combineIntHash(this.focusedBorderColor, StringBuilderFactory.combineIntHash(this.borderColor, StringBuilderFactory.combineIntHash(this.onDangerColor, (placeholderPart + labelHash) * 31, 31), 31), 31);
    }

    public final String toString() {
        // The prefix "Text(text=" looks like TextItem's "Text(state=", so the first key is what
        // tells the two apart in output.
        StringBuilder sb = new StringBuilder("Text(text=");
        sb.append(this.text);
        sb.append(", minLength=");
        sb.append(this.minLength);
        sb.append(", maxLength=");
        sb.append(this.maxLength);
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

    public TextState() {
        // Defaults: null strings, minLength 0, maxLength Integer.MAX_VALUE, and zero colors, so
        // the bounds span every non-negative int.
        this(null, 0, Integer.MAX_VALUE, null, null, 0, 0, 0, 0);
    }
}
