/*
 * Immutable description of a button banner's look: view type, plain and styled text, visibility,
 * four colors and whether to animate. To change it, create a new instance, for example through
 * copyWithDefaults. Instances compare by value across all nine fields, hashCode is built from the
 * same nine fields, and toString lists them all.
 */
package zendesk.ui.android.common.buttonbanner;

import android.text.Spanned;

public final class ButtonBannerState {
    public final Integer backgroundColor;
    public final Integer buttonsBackgroundColor;
    public final Integer iconColor;
    public final Boolean isVisible;
    public final boolean shouldAnimate;
    public final Spanned styledText;
    public final String text;
    public final Integer textColor;
    public final ButtonBannerViewType viewType;

    /**
     * The arguments follow the field order; no argument is checked, and any reference field may
     * be null.
     */
    public ButtonBannerState(ButtonBannerViewType viewType, String text, Boolean isVisible, Integer textColor, Integer iconColor, Integer backgroundColor, Integer buttonsBackgroundColor, Spanned styledText, boolean shouldAnimate) {
        this.viewType = viewType;
        this.text = text;
        this.isVisible = isVisible;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.buttonsBackgroundColor = buttonsBackgroundColor;
        this.styledText = styledText;
        this.shouldAnimate = shouldAnimate;
    }

    // Copies the state; each set bit of the mask keeps the current value of the matching field.
    public static ButtonBannerState copyWithDefaults(ButtonBannerState buttonBannerState, ButtonBannerViewType buttonBannerViewType, String str, Boolean bool, Integer num, Integer num2, Integer num3, Integer num4, Spanned spanned, boolean z, int i) {
        return new ButtonBannerState((i & 1) != 0 ? buttonBannerState.viewType : buttonBannerViewType, (i & 2) != 0 ? buttonBannerState.text : str, (i & 4) != 0 ? buttonBannerState.isVisible : bool, (i & 8) != 0 ? buttonBannerState.textColor : num, (i & 16) != 0 ? buttonBannerState.iconColor : num2, (i & 32) != 0 ? buttonBannerState.backgroundColor : num3, (i & 64) != 0 ? buttonBannerState.buttonsBackgroundColor : num4, (i & 128) != 0 ? buttonBannerState.styledText : spanned, (i & 256) != 0 ? buttonBannerState.shouldAnimate : z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonBannerState)) {
            return false;
        }
        ButtonBannerState buttonBannerState = (ButtonBannerState) obj;
        // viewType is compared by reference and shouldAnimate as a primitive; the other seven
        // fields go through be.e_2.g.
        return this.viewType == buttonBannerState.viewType && be.e_2.g(this.text, buttonBannerState.text) && be.e_2.g(this.isVisible, buttonBannerState.isVisible) && be.e_2.g(this.textColor, buttonBannerState.textColor) && be.e_2.g(this.iconColor, buttonBannerState.iconColor) && be.e_2.g(this.backgroundColor, buttonBannerState.backgroundColor) && be.e_2.g(this.buttonsBackgroundColor, buttonBannerState.buttonsBackgroundColor) && be.e_2.g(this.styledText, buttonBannerState.styledText) && this.shouldAnimate == buttonBannerState.shouldAnimate;
    }

    @Override
    public final int hashCode() {
        ButtonBannerViewType buttonBannerViewType = this.viewType;
        // Each null field adds 0 to the hash.
        int hashCode = buttonBannerViewType == null ? 0 : buttonBannerViewType.hashCode();
        String str = this.text;
        int hashCode2 = str == null ? 0 : str.hashCode();
        Boolean bool = this.isVisible;
        int hashCode3 = bool == null ? 0 : bool.hashCode();
        Integer num = this.textColor;
        int hashCode4 = num == null ? 0 : num.hashCode();
        Integer num2 = this.iconColor;
        int hashCode5 = num2 == null ? 0 : num2.hashCode();
        Integer num3 = this.backgroundColor;
        int hashCode6 = num3 == null ? 0 : num3.hashCode();
        Integer num4 = this.buttonsBackgroundColor;
        int hashCode7 = num4 == null ? 0 : num4.hashCode();
        Spanned spanned = this.styledText;
        // A 31-multiplier fold over the first eight fields, with Boolean.hashCode(shouldAnimate)
        // added last and not multiplied. A state whose reference fields are all null and whose
        // shouldAnimate is false hashes to 1237.
        return Boolean.hashCode(this.shouldAnimate) + (((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + (spanned != null ? spanned.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ButtonBannerState(viewType=");
        sb2.append(this.viewType);
        sb2.append(", text=");
        sb2.append(this.text);
        sb2.append(", isVisible=");
        sb2.append(this.isVisible);
        sb2.append(", textColor=");
        sb2.append(this.textColor);
        sb2.append(", iconColor=");
        sb2.append(this.iconColor);
        sb2.append(", backgroundColor=");
        sb2.append(this.backgroundColor);
        sb2.append(", buttonsBackgroundColor=");
        sb2.append(this.buttonsBackgroundColor);
        sb2.append(", styledText=");
        // The cast selects StringBuilder.append(Object), which writes the span's toString, or
        // "null" when it is absent.
        sb2.append((Object) this.styledText);
        sb2.append(", shouldAnimate=");
        sb2.append(this.shouldAnimate);
        sb2.append(')');
        return sb2.toString();
    }
}
