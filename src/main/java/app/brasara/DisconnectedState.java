/*
 * Connection state labelled "Disconnected", with one shared instance for reuse.
 */
package app.brasara;

public final class DisconnectedState extends ConnectionState {
    public static final DisconnectedState instance = new DisconnectedState();

    public DisconnectedState() {
        super("Disconnected");
    }
}
