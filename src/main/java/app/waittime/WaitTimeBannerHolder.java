/*
 * Copies the holder's current state reference once; later reassignments in the holder are not seen
 * here.
 */
package app.waittime;

public final class WaitTimeBannerHolder {

    public final WaitTimeBannerState state;

    public WaitTimeBannerHolder(WaitTimeBannerStateHolder stateHolder) {
        this.state = stateHolder.state;
    }
}
