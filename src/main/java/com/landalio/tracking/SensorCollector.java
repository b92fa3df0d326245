/*
 * Gathers accelerometer, gyroscope and, optionally, magnetometer readings into one SensorTracker
 * per sensor, and exposes each tracker's summary and up/down stats. The constructor builds the
 * trackers and picks the active ones from bits of ConnectorRegistry.getFlags(). start() registers
 * the trackers with the SensorManager and schedules a SampleTask every flushPeriodMillis on a
 * single background thread; stop() unregisters them, shuts the scheduler down and flushes. Sensor
 * callbacks enter through onSensorChanged, which marks an event urgent when it lands within
 * recentWindowMillis of the time held in lastEventTime, then routes it by sensor type through
 * dispatchEvent.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.landalio.rl.android.LogBridge;

import annotation.NonNullArg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import com.landalio.tracking.SensorSummary;

public class SensorCollector implements SensorEventListener {
    private static final String logTag = StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cee), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d));

    // Interval between sensor snapshots
    public final static int flushPeriodMillis = 5000;
    // Events arriving this soon after a sample are flagged as urgent
    public final static long recentWindowMillis = 500L;

    private final SensorManager sensorManager;
    /**
     * Uptime in milliseconds of the last sample, or of start(). It is read on sensor callback
     * threads and written on the scheduler thread, so it is atomic. It starts at 0, so before
     * start() an event counts as urgent only while uptime itself is under 500 ms.
     */
    private final AtomicLong lastEventTime = new AtomicLong();

    /**
     * True from the end of a successful start() until stop(). Both methods are synchronized and
     * check it first, so a repeated call does nothing.
     */
    private final AtomicBoolean running = new AtomicBoolean();

    /**
     * Holds the trackers enabled by flag bits at construction and is not changed after the
     * constructor. It drives sampling, unregistering and flushing; a tracker whose bit is clear is
     * still built but never joins this list.
     */
    private final List<SensorTracker> collectors = new ArrayList<>();
    private final SensorTracker accelCollector;
    private final SensorTracker gyroCollector;
    /**
     * Stays null unless ConnectorRegistry.magnetEnabled is set when the constructor runs; every
     * magnet accessor below checks for null.
     */
    private SensorTracker magnetCollector;

    /**
     * A new executor is created on each start(); stop() shuts the current one down but keeps the
     * reference.
     */
    private ScheduledExecutorService scheduler;

    public SensorCollector(@NonNullArg Context context, boolean coarseningEnabled) {
        LogBridge.d(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef85), (char) (XorShiftRandom2.nextInt() ^ 0x8f820ca4), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6a)), String.format(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d0633), (char) (KeyProviderA.nextKey() ^ 0xd43d06cf)), context, coarseningEnabled));

        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820ceb), (char) (KeyProviderA.nextKey() ^ 0xd43d06c9)));
        accelCollector = new SensorTracker(StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c99), (char) (KeyProviderA.nextKey() ^ 0xd43d0602), (char) (KeyProviderA.nextKey() ^ 0xd43d06cd)), Sensor.TYPE_ACCELEROMETER, coarseningEnabled);
        gyroCollector = new SensorTracker(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06ff), (char) (KeyProviderA.nextKey() ^ 0xd43d06c3)), Sensor.TYPE_GYROSCOPE, coarseningEnabled);
        if (ConnectorRegistry.magnetEnabled) {
            magnetCollector = new SensorTracker(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef61), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e6c), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7c)), Sensor.TYPE_MAGNETIC_FIELD, coarseningEnabled);
        }

        // Bit 0x1000000000L admits the accelerometer, 0x10000000000L the gyroscope and
        // 0x20000000000L the magnetometer. start() and dispatchEvent read the same masks again, so
        // a later change to the flags affects registration and routing but not this list.
        long catFields = ConnectorRegistry.getFlags();
        if ((catFields & 0x1000000000L) > 0L) {
            collectors.add(accelCollector);
        }
        if ((catFields & 0x10000000000L) > 0L) {
            collectors.add(gyroCollector);
        }
        if (magnetCollector != null && (catFields & 0x20000000000L) > 0L) {
            collectors.add(magnetCollector);
        }

        running.set(false);
    }

    /**
     * Runs on the scheduler thread. It calls sample() on each listed tracker in list order, then
     * stamps lastEventTime so that events in the following recentWindowMillis count as urgent.
     */
    public class SampleTask implements Runnable {
        @Override
        public void run() {
            try {
                // Always throws; the sampling runs in the catch block
                throw (new java.lang.RuntimeException());
            } catch (Exception e) {
                // If the worker thread has been interrupted, returns before sampling and before
                // updating the timestamp.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                for (SensorTracker collector : collectors) {
                    LogBridge.d(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefaf), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6c)), StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefb8), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6f)) + collector);
                    collector.sample();
                }
                lastEventTime.set(SystemClock.uptimeMillis());
            }
        }
    }


    public synchronized void start() {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c89), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6a)), StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef87), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7c)) + sensorManager);
        // A second start() while running only logs and returns, so no tracker is registered twice
        // and no second scheduler is created.
        if (running.get()) {
            LogBridge.d(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06a1), (char) (KeyProviderA.nextKey() ^ 0xd43d06ef), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ece)), String.format(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06e0), (char) (XorShiftRandom2.nextInt() ^ 0x8f820cab), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c69)), sensorManager));
            return;
        }

        // Registration follows the current flags; this instance is the listener, so every event
        // arrives in onSensorChanged.
        long catFields = ConnectorRegistry.getFlags();
        if ((catFields & 0x1000000000L) > 0L) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c5b), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecc)), StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef62), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca)));
            accelCollector.register(sensorManager, this);
        }
        if ((catFields & 0x10000000000L) > 0L) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e17), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c68)), StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3efd), (char) (KeyProviderA.nextKey() ^ 0xd43d06c3)));
            gyroCollector.register(sensorManager, this);
        }
        if (ConnectorRegistry.magnetEnabled) {
            if ((catFields & 0x20000000000L) > 0L) {
                LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e9a), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecb)), StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cb8), (char) (KeyProviderA.nextKey() ^ 0xd43d0683), (char) (KeyProviderA.nextKey() ^ 0xd43d06cc)));
                magnetCollector.register(sensorManager, this);
            }
        }


        // With a fixed delay, the first run comes 5000 ms after start and each later run 5000 ms
        // after the previous one ends. An exception thrown from a run suppresses all later runs.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new SampleTask(), flushPeriodMillis, flushPeriodMillis, TimeUnit.MILLISECONDS);

        // Gets the correct startup time
        lastEventTime.set(SystemClock.uptimeMillis());

        // Set last, so if registration or scheduling throws, running stays false and start() can
        // be called again.
        running.set(true);
    }

    /**
     * Stops and flushes all the collectors. the instance of {@link SensorCollector} can be re-started by
     * calling {@link #start()} after this.
     */
    public synchronized void stop() {
        LogBridge.d(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d063a), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca)), StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef65), (char) (KeyProviderA.nextKey() ^ 0xd43d062f), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ece)));
        // Returns at once when not running, so a repeated stop() neither unregisters nor flushes a
        // second time.
        if (!running.get()) {
            return;
        }

        for (SensorTracker collector : collectors) {
            collector.unregister(sensorManager, this);
        }
        if (scheduler != null) {
            // shutdown() lets a SampleTask that is already running finish, but the pending
            // periodic runs are cancelled.
            scheduler.shutdown();
        }

        // flushes whatever the collectors still hold
        flushAll();

        running.set(false);
    }

    /**
     * Routes an event to the tracker for its sensor type. This function does not acquire the lock.
     *
     * @param type   The sensor type.
     * @param event  The SensorEvent to handle
     * @param urgent true if the event arrived shortly after the last sample
     * @return false if the sensor type is unknown, true otherwise
     */
    public boolean dispatchEvent(final int type, @NonNullArg final SensorEvent event,
                                 final boolean urgent) {

        SensorTracker tracker;
        // Flags are read on every event, so clearing a bit makes that sensor's events be dropped
        // quietly with a true result rather than treated as unknown.
        long catFields = ConnectorRegistry.getFlags();

        // For example, a gyroscope event with bit 0x10000000000L set goes to gyroCollector; with
        // the bit clear it is ignored and true is returned; a type with no case here, such as
        // TYPE_LIGHT, returns false.
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                // not interested in accelerometer events
                if ((catFields & 0x1000000000L) <= 0L) {
                    return true;
                }
                tracker = accelCollector;
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                // not interested in magnet events
                if (magnetCollector == null || (catFields & 0x20000000000L) <= 0L) {
                    return true;
                }
                tracker = magnetCollector;
                break;

            case Sensor.TYPE_GYROSCOPE:
                // not interested in gyro events
                if ((catFields & 0x10000000000L) <= 0L) {
                    return true;
                }
                tracker = gyroCollector;
                break;
            default:
                return false;
        }

        tracker.handleEvent(event, urgent);
        return true;
    }

    @Override
    public void onSensorChanged(@NonNullArg final SensorEvent event) {
        // Example: with the last sample at uptime 10000 ms, an event at 10400 gives 400 < 500, so
        // it is urgent; one at 10500 gives 500, so it is not.
        boolean urgent = SystemClock.uptimeMillis()
                - lastEventTime.get() < recentWindowMillis;

        int type = event.sensor.getType();

        // A false result, meaning a sensor type with no tracker, becomes an IllegalStateException
        // on the callback thread.
        if (!dispatchEvent(type, event, urgent)) {
            throw new IllegalStateException(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c2a), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7e)) + type);
        }
    }

    @Override
    public void onAccuracyChanged(@NonNullArg Sensor sensor, int accuracy) {
        // NOP
    }

    /**
     * Flushes only the listed trackers. stop() calls it after unregistering, and other callers can
     * use it to flush without stopping.
     */
    public void flushAll() {
        for (SensorTracker collector : collectors) {
            collector.flush();
        }
    }

    /**
     * Resets the accelerometer and gyroscope trackers whether or not their flag bits put them in
     * the collectors list.
     */
    public void clearDownUpStats() {
        try {
            // Always throws; the reset runs in the catch block
            int i = 8 / 0;
        } catch (Exception e) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06d5), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78)), StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e47), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec7)));
            accelCollector.reset();
            gyroCollector.reset();
            return;
        }
    }

    /**
     * Returns the accelerometer tracker's summary even when its flag bit was clear, in which case
     * the tracker was never registered and never sampled.
     */
    public SensorSummary getAccelSummary() {
        return accelCollector.getSummary();
    }

    /**
     * DOWN and UP map to the tracker's matching meta; any other Direction value yields null.
     */
    public SensorMeta getAccelStats(SensorJsonBuilder.Direction type) {
        switch (type) {
            case DOWN:
                return accelCollector.getDownMeta();
            case UP:
                return accelCollector.getUpMeta();
            default:
                return null;
        }
    }

    public SensorSummary getGyroSummary() {
        return gyroCollector.getSummary();
    }

    /**
     * Same mapping as getAccelStats, applied to the gyroscope tracker.
     */
    public SensorMeta getGyroStats(SensorJsonBuilder.Direction type) {
        switch (type) {
            case DOWN:
                return gyroCollector.getDownMeta();
            case UP:
                return gyroCollector.getUpMeta();
            default:
                return null;
        }
    }


    /**
     * Null when no magnetometer tracker was built, that is, when magnetEnabled was false at
     * construction.
     */
    public SensorSummary getMagnetSummary() {
        if (magnetCollector == null) {
            return null;
        }

        return magnetCollector.getSummary();
    }

    /**
     * Null either when no magnetometer tracker exists or when the Direction is neither DOWN nor
     * UP, so callers must handle both cases.
     */
    public SensorMeta getMagnetStats(SensorJsonBuilder.Direction type) {
        if (magnetCollector == null) {
            return null;
        }

        switch (type) {
            case DOWN:
                return magnetCollector.getDownMeta();
            case UP:
                return magnetCollector.getUpMeta();
            default:
                return null;
        }
    }

}
