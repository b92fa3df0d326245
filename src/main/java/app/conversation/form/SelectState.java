/*
 * Immutable state of a select field: the available options, the current selection, placeholder and
 * label text, and four int colors. The two lists must be non-null, while placeholder and label may
 * be null. copy derives a new state under a bit mask, the LocationMapper getters expose the label
 * and colors, and equals, hashCode and toString cover all eight fields. FieldStateChangeHandler
 * reads select to report the chosen option's id.
 */
package app.conversation.form;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import mapper.LocationMapper;
import strings.StringBuilderFactory;

public final class SelectState extends LocationMapper {

    public final List options;
    public final List select;
    public final String placeholder;
    public final String label;
    public final int onDangerColor;
    public final int borderColor;
    public final int focusedBorderColor;
    public final int textColor;

    public SelectState(List options, List select, String placeholder, String label, int onDangerColor, int borderColor, int focusedBorderColor, int textColor) {
        super();
        // Both list checks run before any field is assigned, so a rejected call throws without
        // building a partly filled state.
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(select, "select");
        this.options = options;
        this.select = select;
        this.placeholder = placeholder;
        this.label = label;
        this.onDangerColor = onDangerColor;
        this.borderColor = borderColor;
        this.focusedBorderColor = focusedBorderColor;
        this.textColor = textColor;
    }

    // Each set bit of mask keeps the matching value of selectState instead of the given one.
    public static SelectState copy(SelectState selectState, ArrayList options, List select, String placeholder, String label, int onDangerColor, int borderColor, int focusedBorderColor, int textColor, int mask) {
        // Bits: 1 options, 2 select, 4 placeholder, 8 label, 16 onDangerColor, 32 borderColor, 64
        // focusedBorderColor, 128 textColor; for example mask 253 (255 minus 2) keeps everything
        // except select, so only the chosen entries change.
        List newOptions = options;
        if ((mask & 1) != 0) {
            newOptions = selectState.options;
        }
        List newSelect = select;
        if ((mask & 2) != 0) {
            newSelect = selectState.select;
        }
        String newPlaceholder = (mask & 4) != 0 ? selectState.placeholder : placeholder;
        String newLabel = (mask & 8) != 0 ? selectState.label : label;
        int newOnDangerColor = (mask & 16) != 0 ? selectState.onDangerColor : onDangerColor;
        int newBorderColor = (mask & 32) != 0 ? selectState.borderColor : borderColor;
        int newFocusedBorderColor = (mask & 64) != 0 ? selectState.focusedBorderColor : focusedBorderColor;
        int newTextColor = (mask & 128) != 0 ? selectState.textColor : textColor;
        selectState.getClass();
        // The list checks run after the mask is applied, so a null argument is accepted when its
        // bit takes the old list instead.
        Intrinsics.checkNotNullParameter(newOptions, "options");
        Intrinsics.checkNotNullParameter(newSelect, "select");
        return new SelectState(newOptions, newSelect, newPlaceholder, newLabel, newOnDangerColor, newBorderColor, newFocusedBorderColor, newTextColor);
    }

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
        if (!(obj instanceof SelectState)) {
            return false;
        }
        SelectState selectState = (SelectState) obj;
        // Lists compare with List.equals, which depends on order, so the same options in a
        // different order make the states unequal.
        if (!Intrinsics.areEqual(this.options, selectState.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.select, selectState.select)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, selectState.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, selectState.label)) {
            return false;
        }
        if (this.onDangerColor != selectState.onDangerColor) {
            return false;
        }
        if (this.borderColor != selectState.borderColor) {
            return false;
        }
        if (this.focusedBorderColor != selectState.focusedBorderColor) {
            return false;
        }
        if (this.textColor != selectState.textColor) {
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
        String placeholder = this.placeholder;
        int labelHash = 0;
        // The options hash times 31 and select are folded by e0_2.f, then placeholder (0 when
        // null) is added and the sum is multiplied by 31; label (0 when null) follows, and the
        // colors then go through combineIntHash before textColor is added.
        int placeholderPart = (androidx.compose.ui.graphics.vector.e0_2.f(this.select, this.options.hashCode() * 31, 31) + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
        String label = this.label;
        if (label != null) {
            labelHash = label.hashCode();
        }
        return Integer.hashCode(this.textColor) + StringBuilderFactory.combineIntHash(this.focusedBorderColor, StringBuilderFactory.combineIntHash(this.borderColor, StringBuilderFactory.combineIntHash(this.onDangerColor, (placeholderPart + labelHash) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Select(options=");
        sb.append(this.options);
        sb.append(", select=");
        sb.append(this.select);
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

    public SelectState() {
        // The default uses EmptyList for both lists, which passes the non-null checks, and has
        // null text and zero colors.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, null, null, 0, 0, 0, 0);
    }
}
