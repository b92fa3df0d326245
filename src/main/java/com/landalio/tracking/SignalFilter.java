/*
 * A first-order filter over three-axis sensor values with a cutoff frequency in hertz: low pass
 * keeps the slow part (gravity), high pass the rest. The smoothing follows the time between
 * samples.
 */
package com.landalio.tracking;

import android.os.SystemClock;

public final class SignalFilter {
    private final double timeConstant;
    private final FilterType.Mode mode;
    private float[] lowPass;
    private long lastNanos;

    public SignalFilter(double cutoffHz, FilterType.Mode mode) {
        this.timeConstant = 1d / (2d * Math.PI * cutoffHz);
        this.mode = mode;
    }

    public synchronized float[] apply(float[] values) {
        long now = SystemClock.elapsedRealtimeNanos();
        if (lowPass == null) {
            lowPass = values.clone();
        } else {
            double dt = (now - lastNanos) / 1e9d;
            double alpha = dt / (timeConstant + dt);
            for (int i = 0; i < lowPass.length && i < values.length; i++) {
                lowPass[i] = (float) (lowPass[i] + alpha * (values[i] - lowPass[i]));
            }
        }
        lastNanos = now;
        float[] out = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = mode == FilterType.Mode.LOW_PASS ? lowPass[i] : values[i] - lowPass[i];
        }
        return out;
    }

    public synchronized void reset() {
        lowPass = null;
    }
}
