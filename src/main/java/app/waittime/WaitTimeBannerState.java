/*
 * Immutable value pairing a banner type with two int colors, compared, hashed and printed field by
 * field.
 */
package app.waittime;

import common.CommonUtils;
import support.StringBuilderFactory;

public final class WaitTimeBannerState {

    public final WaitTimeBannerType type;
    public final int onBackgroundColor;
    public final int focusedBorderColor;

    /**
     * type is checked by checkNotNullParameter before it is stored; the colors are stored as
     * given.
     */
    public WaitTimeBannerState(WaitTimeBannerType type, int onBackgroundColor, int focusedBorderColor) {
        CommonUtils.checkNotNullParameter(type, "type");
        this.type = type;
        this.onBackgroundColor = onBackgroundColor;
        this.focusedBorderColor = focusedBorderColor;
    }

    /**
     * Two states are equal when their types are equal through CommonUtils.areEqual and both colors
     * match exactly.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WaitTimeBannerState)) {
            return false;
        }
        WaitTimeBannerState other = (WaitTimeBannerState) object;
        if (!CommonUtils.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.onBackgroundColor != other.onBackgroundColor) {
            return false;
        }
        return this.focusedBorderColor == other.focusedBorderColor;
    }

    @Override
    public final int hashCode() {
        // Starts from the type's hash times 31, then folds in onBackgroundColor and
        // focusedBorderColor, the same three fields equals compares, so equal states hash alike.
        int result = this.type.hashCode() * 31;
        int withBackground = StringBuilderFactory.hashInt(this.onBackgroundColor, result, 31);
        return Integer.hashCode(this.focusedBorderColor) + withBackground;
    }

    @Override
    public final String toString() {
        // Builds WaitTimeBannerState(type=…, onBackgroundColor=…, focusedBorderColor=…), passing
        // the last color and ')' to appendAndClose.
        return StringBuilderFactory.appendAndClose(new StringBuilder("WaitTimeBannerState(type=").append(this.type)
                .append(", onBackgroundColor=").append(this.onBackgroundColor).append(", focusedBorderColor="),
                this.focusedBorderColor, ')');
    }
}
