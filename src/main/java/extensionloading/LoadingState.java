/*
 * A conversation extension's loading indicator: its colour and whether it shows.
 */
package extensionloading;

public final class LoadingState {
    public final int indicatorColor;
    public final boolean visible;

    public LoadingState(int indicatorColor, boolean visible) {
        this.indicatorColor = indicatorColor;
        this.visible = visible;
    }
}
