/*
 * The message log's view-holder index that its callbacks read before they run.
 */
package app.messaging.ui;

public final class ViewFlags {
    public static int DEFAULT_INDEX;

    private ViewFlags() {
    }
}
