package com.landalio.tracking;

import android.hardware.SensorEvent;
import android.os.SystemClock;

import com.landalio.tracking.SensorSummary;

/**
 * Accepts sensor samples and collects running statistics for each axis of the
 * raw, high-pass filtered and low-pass filtered values.
 *
 * Feed samples using onSensorEvent or update.
 * Then use snapshot() to obtain a SensorSummary.
 */
public class SensorFilterPipeline {

    private static final int indexZero = 0;
    private static final int indexOne = 1;
    private static final int indexTwo = 2;
    private static final int indexThree = 3;

    /**
     * Value passed to both filters.
     */
    private static final float filterCutoff = 50f;

    private static final float smoothingFactor = 0.02f;

    /**
     * High pass filter.
     */
    public SignalFilter highPassFilter = new SignalFilter(filterCutoff, FilterType.Mode.HIGH_PASS);

    /**
     * Low pass filter.
     */
    public SignalFilter lowPassFilter = new SignalFilter(filterCutoff, FilterType.Mode.LOW_PASS);

    /**
     * Collected raw sensor data.
     */
    public final RunningStatistics[] rawAxes = new RunningStatistics[3]; //X,Y,Z

    /**
     * Collected high pass filtered sensor data.
     */
    public final RunningStatistics[] highPassAxes = new RunningStatistics[3]; //X,Y,Z

    /**
     * Collected low pass filtered sensor data.
     */
    public final RunningStatistics[] lowPassAxes = new RunningStatistics[3]; //X,Y,Z

    private long lastUpdateTime;

    public SensorFilterPipeline() {
        initAxes(rawAxes);
        initAxes(highPassAxes);
        initAxes(lowPassAxes);

        lastUpdateTime = SystemClock.uptimeMillis();
    }

    private void initAxes(RunningStatistics[] arr) {
        arr[indexZero] = new RunningStatistics();
        arr[indexOne] = new RunningStatistics();
        arr[indexTwo] = new RunningStatistics();
    }

    private void feedAxes(RunningStatistics[] axes, float[] values) {
        feedAxis(values[indexZero], axes[indexZero]);

        if (values.length > indexOne) {
            feedAxis(values[indexOne], axes[indexOne]);
        }

        if (values.length > indexTwo) {
            feedAxis(values[indexTwo], axes[indexTwo]);
        }
    }

    private void feedAxis(float value, RunningStatistics runningStatistics) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
        } else {
            runningStatistics.addValue(Math.abs(value));
        }
    }

    public void onSensorEvent(SensorEvent event) {
        update(event.values);
    }

    public synchronized void update(float[] values) {
        feedAxes(rawAxes, values);
        feedAxes(highPassAxes, highPassFilter.apply(values));
        feedAxes(lowPassAxes, lowPassFilter.apply(values));
    }

    private void resetAxes(RunningStatistics[] arr) {
        arr[indexZero].reset();
        arr[indexOne].reset();
        arr[indexTwo].reset();
    }

    public synchronized void reset() {
        resetAxes(rawAxes);
        resetAxes(highPassAxes);
        resetAxes(lowPassAxes);

        highPassFilter.reset();
        lowPassFilter.reset();

        lastUpdateTime = SystemClock.uptimeMillis();
    }

    public synchronized SensorSummary snapshot() {
        SensorSummary s = new SensorSummary();

        // all axes have the same update time so we write that only once
        s.put(lastUpdateTime);

        s.put(rawAxes[indexZero].toSummary());
        s.put(rawAxes[indexOne].toSummary());
        s.put(rawAxes[indexTwo].toSummary());

        s.put(highPassAxes[indexZero].toSummary());
        s.put(highPassAxes[indexOne].toSummary());
        s.put(highPassAxes[indexTwo].toSummary());

        s.put(lowPassAxes[indexZero].toSummary());
        s.put(lowPassAxes[indexOne].toSummary());
        s.put(lowPassAxes[indexTwo].toSummary());

        reset();

        return s;
    }
}
