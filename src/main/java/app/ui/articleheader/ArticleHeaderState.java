/*
 * Immutable value for an article header with four int colors and two flags for the share and back
 * buttons. Equality, hashing and text all use the same field order: background, button background,
 * icon, focused border, share, back. The constructor takes iconColor before focusedBorderColor and
 * showShareButton before showBackButton, which differs from the field declaration order, so
 * positional calls must follow the parameter list.
 */
package app.ui.articleheader;

public final class ArticleHeaderState {
    public final int backgroundColor;
    public final int buttonBackgroundColor;
    public final int focusedBorderColor;
    public final int iconColor;
    public final boolean showBackButton;
    public final boolean showShareButton;

    public ArticleHeaderState(
            int backgroundColor,
            int buttonBackgroundColor,
            int iconColor,
            int focusedBorderColor,
            boolean showShareButton,
            boolean showBackButton
    ) {
        super();
        this.backgroundColor = backgroundColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.iconColor = iconColor;
        this.focusedBorderColor = focusedBorderColor;
        this.showShareButton = showShareButton;
        this.showBackButton = showBackButton;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ArticleHeaderState) {
            var other = (ArticleHeaderState) object;
            if (this.backgroundColor != other.backgroundColor) {
                return false;
            } else if (this.buttonBackgroundColor != other.buttonBackgroundColor) {
                return false;
            } else if (this.iconColor != other.iconColor) {
                return false;
            } else if (this.focusedBorderColor != other.focusedBorderColor) {
                return false;
            } else if (this.showShareButton != other.showShareButton) {
                return false;
            } else return this.showBackButton == other.showBackButton;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int backgroundHash = Integer.hashCode(this.backgroundColor) * 31;
        int buttonBackgroundHash = a0.e_2.b(this.buttonBackgroundColor, backgroundHash, 31);
        int iconHash = a0.e_2.b(this.iconColor, buttonBackgroundHash, 31);
        int focusedBorderHash = a0.e_2.b(this.focusedBorderColor, iconHash, 31);
        int showShareHash = a0.e_2.d(this.showShareButton, focusedBorderHash, 31);
        return Boolean.hashCode(this.showBackButton) + showShareHash;
    }

    @Override
    public final String toString() {
        var builder = new StringBuilder("ArticleHeaderState(backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", buttonBackgroundColor=");
        builder.append(this.buttonBackgroundColor);
        builder.append(", iconColor=");
        builder.append(this.iconColor);
        builder.append(", focusedBorderColor=");
        builder.append(this.focusedBorderColor);
        builder.append(", showShareButton=");
        builder.append(this.showShareButton);
        builder.append(", showBackButton=");
        return a0.e_2.n(builder, this.showBackButton, ')');
    }
}
