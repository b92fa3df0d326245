/*
 * Connection state labelled "Connected"; its shared instance is the builder's default state.
 */
package app.brasara;

public final class ConnectedState extends ConnectionState {
    public static final ConnectedState instance = new ConnectedState();

    public ConnectedState() {
        super("Connected");
    }
}
