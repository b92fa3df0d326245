/*
 * Connection state labelled "Reconnected", with one shared instance for reuse.
 */
package app.brasara;

public final class ReconnectedState extends ConnectionState {
    public static final ReconnectedState instance = new ReconnectedState();

    public ReconnectedState() {
        super("Reconnected");
    }
}
