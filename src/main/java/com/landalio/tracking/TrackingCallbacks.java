/* Callbacks of the behaviour tracker's background checks. */
package com.landalio.tracking;

public final class TrackingCallbacks {
    private TrackingCallbacks() {
    }

    public interface ResultListener {
        void onResult(boolean result);
    }
}
