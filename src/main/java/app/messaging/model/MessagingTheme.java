/*
 * Immutable value holding nineteen int colors that style the messaging screens, set once through a
 * positional constructor and never changed. Equality, hashing and the text form all cover every
 * color in the same declaration order, so two themes built from the same nineteen numbers work as
 * the same map key or set entry. A shared DEFAULT instance with every color at zero gives callers
 * a theme without building one.
 */
package app.messaging.model;

/** Colors used to theme the messaging screens. */
public final class MessagingTheme {

    /**
     * Every color is a plain int with no range check, so any value, negative ones included, is
     * stored as given.
     */
    public final int primaryColor;
    public final int onPrimaryColor;
    public final int messageColor;
    public final int onMessageColor;
    public final int actionColor;
    public final int onActionColor;
    public final int inboundMessageColor;
    public final int systemMessageColor;
    public final int backgroundColor;
    public final int onBackgroundColor;
    public final int elevatedColor;
    public final int notifyColor;
    public final int successColor;
    public final int dangerColor;
    public final int onDangerColor;
    public final int disabledColor;
    public final int iconColor;
    public final int actionBackgroundColor;
    public final int onActionBackgroundColor;

    /**
     * All nineteen parameters are ints taken by position in field order; swapping two arguments
     * still compiles and silently swaps those colors, so callers must follow this order whenever a
     * color is added or moved.
     */
    public MessagingTheme(
        int primaryColor,
        int onPrimaryColor,
        int messageColor,
        int onMessageColor,
        int actionColor,
        int onActionColor,
        int inboundMessageColor,
        int systemMessageColor,
        int backgroundColor,
        int onBackgroundColor,
        int elevatedColor,
        int notifyColor,
        int successColor,
        int dangerColor,
        int onDangerColor,
        int disabledColor,
        int iconColor,
        int actionBackgroundColor,
        int onActionBackgroundColor
    ) {
        this.primaryColor = primaryColor;
        this.onPrimaryColor = onPrimaryColor;
        this.messageColor = messageColor;
        this.onMessageColor = onMessageColor;
        this.actionColor = actionColor;
        this.onActionColor = onActionColor;
        this.inboundMessageColor = inboundMessageColor;
        this.systemMessageColor = systemMessageColor;
        this.backgroundColor = backgroundColor;
        this.onBackgroundColor = onBackgroundColor;
        this.elevatedColor = elevatedColor;
        this.notifyColor = notifyColor;
        this.successColor = successColor;
        this.dangerColor = dangerColor;
        this.onDangerColor = onDangerColor;
        this.disabledColor = disabledColor;
        this.iconColor = iconColor;
        this.actionBackgroundColor = actionBackgroundColor;
        this.onActionBackgroundColor = onActionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early when a theme is compared with itself, skipping the
        // nineteen field comparisons.
        if (this == other) return true;
        // The class is final, so instanceof gives the same answer as an exact class check and
        // equality stays symmetric; it also returns false for null.
        if (!(other instanceof MessagingTheme)) return false;
        MessagingTheme otherTheme = (MessagingTheme) other;
        // Fields are compared one by one and the first mismatch returns false; equals and hashCode
        // must list the same fields, or equal themes could hash differently.
        if (this.primaryColor != otherTheme.primaryColor) return false;
        if (this.onPrimaryColor != otherTheme.onPrimaryColor) return false;
        if (this.messageColor != otherTheme.messageColor) return false;
        if (this.onMessageColor != otherTheme.onMessageColor) return false;
        if (this.actionColor != otherTheme.actionColor) return false;
        if (this.onActionColor != otherTheme.onActionColor) return false;
        if (this.inboundMessageColor != otherTheme.inboundMessageColor) return false;
        if (this.systemMessageColor != otherTheme.systemMessageColor) return false;
        if (this.backgroundColor != otherTheme.backgroundColor) return false;
        if (this.onBackgroundColor != otherTheme.onBackgroundColor) return false;
        if (this.elevatedColor != otherTheme.elevatedColor) return false;
        if (this.notifyColor != otherTheme.notifyColor) return false;
        if (this.successColor != otherTheme.successColor) return false;
        if (this.dangerColor != otherTheme.dangerColor) return false;
        if (this.onDangerColor != otherTheme.onDangerColor) return false;
        if (this.disabledColor != otherTheme.disabledColor) return false;
        if (this.iconColor != otherTheme.iconColor) return false;
        if (this.actionBackgroundColor != otherTheme.actionBackgroundColor) return false;
        return this.onActionBackgroundColor == otherTheme.onActionBackgroundColor;
    }

    @Override
    public final int hashCode() {
        // Folds the colors in declaration order as result = result * 31 + next, and int overflow
        // wraps silently. Example: a theme whose only nonzero color is onActionBackgroundColor = 5
        // hashes to 5, while one whose only nonzero color is actionBackgroundColor = 5 hashes to 5
        // * 31 = 155, so the same value in different fields gives different hashes; the all-zero
        // DEFAULT hashes to 0.
        int result = this.primaryColor;
        result = (result * 31) + this.onPrimaryColor;
        result = (result * 31) + this.messageColor;
        result = (result * 31) + this.onMessageColor;
        result = (result * 31) + this.actionColor;
        result = (result * 31) + this.onActionColor;
        result = (result * 31) + this.inboundMessageColor;
        result = (result * 31) + this.systemMessageColor;
        result = (result * 31) + this.backgroundColor;
        result = (result * 31) + this.onBackgroundColor;
        result = (result * 31) + this.elevatedColor;
        result = (result * 31) + this.notifyColor;
        result = (result * 31) + this.successColor;
        result = (result * 31) + this.dangerColor;
        result = (result * 31) + this.onDangerColor;
        result = (result * 31) + this.disabledColor;
        result = (result * 31) + this.iconColor;
        result = (result * 31) + this.actionBackgroundColor;
        return (result * 31) + this.onActionBackgroundColor;
    }

    @Override
    public final String toString() {
        // Prints every color as a signed decimal int in declaration order; for example, an
        // all-zero theme prints primaryColor=0 and so on through onActionBackgroundColor=0 inside
        // MessagingTheme(...).
        return "MessagingTheme(primaryColor=" + this.primaryColor
                + ", onPrimaryColor=" + this.onPrimaryColor
                + ", messageColor=" + this.messageColor
                + ", onMessageColor=" + this.onMessageColor
                + ", actionColor=" + this.actionColor
                + ", onActionColor=" + this.onActionColor
                + ", inboundMessageColor=" + this.inboundMessageColor
                + ", systemMessageColor=" + this.systemMessageColor
                + ", backgroundColor=" + this.backgroundColor
                + ", onBackgroundColor=" + this.onBackgroundColor
                + ", elevatedColor=" + this.elevatedColor
                + ", notifyColor=" + this.notifyColor
                + ", successColor=" + this.successColor
                + ", dangerColor=" + this.dangerColor
                + ", onDangerColor=" + this.onDangerColor
                + ", disabledColor=" + this.disabledColor
                + ", iconColor=" + this.iconColor
                + ", actionBackgroundColor=" + this.actionBackgroundColor
                + ", onActionBackgroundColor=" + this.onActionBackgroundColor + ')';
    }

    /** Theme with every color set to 0. */
    public static final MessagingTheme DEFAULT = new MessagingTheme(
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
}
