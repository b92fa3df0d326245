/*
 * Holds a replaceable banner state that starts as Cleared with both colors at 0.
 */
package app.waittime;

public final class WaitTimeBannerStateHolder {

    public WaitTimeBannerState state = new WaitTimeBannerState(ClearedType.INSTANCE, 0, 0);
}
