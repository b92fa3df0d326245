/*
 * Connection state labelled "Reconnecting", with one shared instance for reuse.
 */
package app.brasara;

public final class ReconnectingState extends ConnectionState {
    public static final ReconnectingState instance = new ReconnectingState();

    public ReconnectingState() {
        super("Reconnecting");
    }

}
