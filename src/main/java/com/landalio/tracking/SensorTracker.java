/*
 * One sensor of SensorCollector: it registers for the sensor's events, feeds them through a
 * SensorFilterPipeline, keeps a snapshot of the pipeline at each sample (the sensor's summary),
 * and gives each axis' statistics since the last reset for the down and up moments of events.
 * With coarsening, values are rounded to two decimals.
 */
package com.landalio.tracking;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

final class SensorTracker {
    private final String name;
    private final int sensorType;
    private final boolean coarsening;
    private final SensorFilterPipeline pipeline = new SensorFilterPipeline();
    private final RunningStatistics[] window = {new RunningStatistics(), new RunningStatistics(), new RunningStatistics()};
    private SensorSummary samples = new SensorSummary();
    private boolean sinceSample;

    SensorTracker(String name, int sensorType, boolean coarsening) {
        this.name = name;
        this.sensorType = sensorType;
        this.coarsening = coarsening;
    }

    void register(SensorManager sensorManager, SensorEventListener listener) {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(sensorType);
        if (sensor != null) {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    void unregister(SensorManager sensorManager, SensorEventListener listener) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }

    synchronized void handleEvent(SensorEvent event, boolean urgent) {
        float[] values = event.values.clone();
        if (coarsening) {
            for (int i = 0; i < values.length; i++) {
                values[i] = Math.round(values[i] * 100f) / 100f;
            }
        }
        pipeline.update(values);
        for (int i = 0; i < window.length && i < values.length; i++) {
            window[i].addValue(values[i]);
        }
        sinceSample = true;
        if (urgent) {
            sample();
        }
    }

    synchronized void sample() {
        if (sinceSample) {
            samples.put(pipeline.snapshot());
            sinceSample = false;
        }
    }

    void flush() {
        sample();
    }

    synchronized void reset() {
        for (RunningStatistics axis : window) {
            axis.reset();
        }
    }

    synchronized SensorSummary getSummary() {
        SensorSummary summary = samples;
        samples = new SensorSummary();
        return summary.length() == 0 ? null : new SensorSummary().put(name).put(summary);
    }

    synchronized SensorMeta getDownMeta() {
        return meta();
    }

    synchronized SensorMeta getUpMeta() {
        return meta();
    }

    private SensorMeta meta() {
        return new SensorMeta(axis(window[0]), axis(window[1]), axis(window[2]));
    }

    private static AxisStats axis(RunningStatistics statistics) {
        return new AxisStats(statistics);
    }
}
