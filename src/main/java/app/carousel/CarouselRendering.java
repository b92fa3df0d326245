/*
 * Immutable style values for a carousel cell: eleven int values for colors and margin, plus a
 * showAvatar switch. equals, hashCode and toString each cover all twelve fields in declaration
 * order, so a field added to the constructor must also be added to each of them. CarouselCellState
 * includes one of these in its own equality and hash.
 */
package app.carousel;

public final class CarouselRendering {
    /**
     * Every int field is stored exactly as passed; the no-argument constructor leaves all of them
     * at 0.
     */
    public final int navigationButtonColor;
    public final int navigationIconColor;
    public final int systemMessageColor;
    public final int textColor;
    public final int margin;
    public final int inboundMessageColor;
    public final int actionTextColor;
    public final int actionDisabledTextColor;
    public final int focusedStateBorderColor;
    public final boolean showAvatar;
    public final int actionDisabledBackgroundColor;
    public final int actionBackgroundColor;

    public CarouselRendering() {
        // Default instance: every int value is 0 and showAvatar is true, so two default instances
        // are equal and have the same hash.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, true, 0, 0);
    }
    public CarouselRendering(final int navigationButtonColor, final int navigationIconColor, final int systemMessageColor, final int textColor, final int margin, final int inboundMessageColor, final int actionTextColor, final int actionDisabledTextColor, final int focusedStateBorderColor, final boolean showAvatar, final int actionDisabledBackgroundColor, final int actionBackgroundColor) {
        super();
        this.navigationButtonColor = navigationButtonColor;
        this.navigationIconColor = navigationIconColor;
        this.systemMessageColor = systemMessageColor;
        this.textColor = textColor;
        this.margin = margin;
        this.inboundMessageColor = inboundMessageColor;
        this.actionTextColor = actionTextColor;
        this.actionDisabledTextColor = actionDisabledTextColor;
        this.focusedStateBorderColor = focusedStateBorderColor;
        this.showAvatar = showAvatar;
        this.actionDisabledBackgroundColor = actionDisabledBackgroundColor;
        this.actionBackgroundColor = actionBackgroundColor;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof CarouselRendering) {
                final CarouselRendering carouselRendering = (CarouselRendering)obj;
                // A single differing field makes two renderings unequal; an object of another type
                // is never equal, and the same reference always is.
                if (this.navigationButtonColor != carouselRendering.navigationButtonColor || this.navigationIconColor != carouselRendering.navigationIconColor || this.systemMessageColor != carouselRendering.systemMessageColor || this.textColor != carouselRendering.textColor || this.margin != carouselRendering.margin || this.inboundMessageColor != carouselRendering.inboundMessageColor || this.actionTextColor != carouselRendering.actionTextColor || this.actionDisabledTextColor != carouselRendering.actionDisabledTextColor || this.focusedStateBorderColor != carouselRendering.focusedStateBorderColor || this.showAvatar != carouselRendering.showAvatar || this.actionDisabledBackgroundColor != carouselRendering.actionDisabledBackgroundColor || this.actionBackgroundColor != carouselRendering.actionBackgroundColor) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so the fold starts from navigationButtonColor *
        // 31; for example, a value of 2 starts it at 62.
        final int hashCode = Integer.hashCode(this.navigationButtonColor) * 31;
        // Each following int field is folded in through a0.e_2.b with the running value and 31, in
        // declaration order.
        final int hashCode2 = a0.e_2.b(this.navigationIconColor, hashCode, 31);
        final int hashCode3 = a0.e_2.b(this.systemMessageColor, hashCode2, 31);
        final int hashCode4 = a0.e_2.b(this.textColor, hashCode3, 31);
        final int hashCode5 = a0.e_2.b(this.margin, hashCode4, 31);
        final int hashCode6 = a0.e_2.b(this.inboundMessageColor, hashCode5, 31);
        final int hashCode7 = a0.e_2.b(this.actionTextColor, hashCode6, 31);
        final int hashCode8 = a0.e_2.b(this.actionDisabledTextColor, hashCode7, 31);
        final int hashCode9 = a0.e_2.b(this.focusedStateBorderColor, hashCode8, 31);
        // showAvatar is the only boolean field, so it goes through a0.e_2.d instead.
        final int hashCode10 = a0.e_2.d(this.showAvatar, hashCode9, 31);
        final int hashCode11 = a0.e_2.b(this.actionDisabledBackgroundColor, hashCode10, 31);
        // actionBackgroundColor is added last with no further call, so raising it by 1 raises the
        // hash by exactly 1 when every other field stays the same.
        return Integer.hashCode(this.actionBackgroundColor) + hashCode11;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CarouselRendering(navigationButtonColor=");
        sb.append(this.navigationButtonColor);
        sb.append(", navigationIconColor=");
        sb.append(this.navigationIconColor);
        sb.append(", systemMessageColor=");
        sb.append(this.systemMessageColor);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", margin=");
        sb.append(this.margin);
        sb.append(", inboundMessageColor=");
        sb.append(this.inboundMessageColor);
        sb.append(", actionTextColor=");
        sb.append(this.actionTextColor);
        sb.append(", actionDisabledTextColor=");
        sb.append(this.actionDisabledTextColor);
        sb.append(", focusedStateBorderColor=");
        sb.append(this.focusedStateBorderColor);
        sb.append(", showAvatar=");
        sb.append(this.showAvatar);
        sb.append(", actionDisabledBackgroundColor=");
        sb.append(this.actionDisabledBackgroundColor);
        sb.append(", actionBackgroundColor=");
        // The last field and the closing parenthesis are passed to a0.e_2.l, whose return value is
        // the finished string.
        return a0.e_2.l(sb, this.actionBackgroundColor, ')');
    }
}
