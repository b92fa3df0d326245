/*
 * What a conversation extension's header shows: its colours, whether a back button is shown, and
 * the page title.
 */
package extensionheader;

public final class HeaderState {
    public final int backgroundColor;
    public final int buttonBackgroundColor;
    public final int iconColor;
    public final int accentColor;
    public final boolean showBackButton;
    public final String title;
    public final int textColor;

    public HeaderState(int backgroundColor, int buttonBackgroundColor, int iconColor, int accentColor, boolean showBackButton, String title, int textColor) {
        this.backgroundColor = backgroundColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.iconColor = iconColor;
        this.accentColor = accentColor;
        this.showBackButton = showBackButton;
        this.title = title;
        this.textColor = textColor;
    }
}
