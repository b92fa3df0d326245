/*
 * Implements Clock with a time source fixed at construction; elapsed realtime keeps counting
 * through deep sleep and ignores wall-clock changes, so values from the two kinds must not be
 * mixed.
 */
package app.clock;

import android.os.SystemClock;

/**
 * Type 0 reports elapsed realtime, any other type reports wall-clock time.
 */
public final class DefaultClock implements Clock {
    public final int clockType;

    public DefaultClock(int clockType) {
        this.clockType = clockType;
    }


    @Override
    public final long now() {
        switch (clockType) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
