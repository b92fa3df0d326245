/*
 * Records a timeline of app events into a shared SensorSummary buffer. Each entry is itself a
 * SensorSummary holding a name, the milliseconds since the start mark, and an extra value. The
 * constructor and reset(true) set the start mark through recordStart, and later entries measure
 * their time from it. Record methods log through LogBridge and then append under lock, while
 * drainBuffer hands the collected entries to the caller and starts an empty buffer.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import com.landalio.rl.android.LogBridge;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import com.landalio.tracking.SensorSummary;

/**
 * String.format is called without a Locale in recordEvent and recordDuration, so numbers follow
 * the device's default locale.
 */
@SuppressLint("DefaultLocale")
public class EventRecorder {

    /**
     * These label constants are computed once, at class initialisation, by StringDecoder from
     * characters that depend on generator calls made at that moment.
     */
    public static final String recordLabel = StringDecoder.decodeIndexed("",(char)(XorShiftRandom2.nextInt() ^ 0x8f820c7d),(char)(XorShiftRandom2.nextInt() ^ 0x8f820c6a));

    private static final String innerLabel = StringDecoder.decodeIndexed("",(char)(XorShiftRandom2.nextInt() ^ 0x8f820c0e),(char)(KeyProviderA.nextKey() ^ 0xd43d06cb));

    public static final String entryLabel = StringDecoder.decodeIndexed("",(char)(KeyProviderA.nextKey() ^ 0xd43d0691),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecd)),
        fieldLabel = StringDecoder.decodeString("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aefb1),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3e0c),(char)(XorShiftRandom2.nextInt() ^ 0x8f820c6d)),
        itemLabel = StringDecoder.decodeIndexed("",(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ea7),(char)(KeyProviderA.nextKey() ^ 0xd43d06c2)),
        extraLabel = StringDecoder.decodeIndexed("",(char)(XorShiftRandom2.nextInt() ^ 0x8f820c71),(char)(XorShiftRandom2.nextInt() ^ 0x8f820c69));
 
    /**
     * Guards every read and replacement of buffer in this class; because it is public, outside
     * code can hold the same monitor.
     */
    public final Object lock = new Object();

    /**
     * Uptime of the last recordStart; reset(false) leaves it unchanged, so later entries still
     * measure from the earlier mark.
     */
    public long startTime;

    /**
     * Entries are appended in call order; drainBuffer swaps this buffer out and reset discards it.
     */
    public SensorSummary buffer;

    public EventRecorder() {
        buffer = new SensorSummary();
        recordStart();
    }

    /**
     * Any entries not yet drained are dropped. The nested lock taken inside recordStart is allowed
     * because Java monitors are reentrant.
     */
    public void reset(boolean writeStart) {
        synchronized (this.lock) {
            this.buffer = new SensorSummary();
            if (writeStart) {
                recordStart();
            }
        }
    }

    /**
     * Cuts value at the first occurrence of a fixed marker, so a marker at index 5 keeps
     * characters 0 to 4; null stays null and a value without the marker is returned whole.
     */
    private String truncateAtMarker(String value) {
        if (value == null) {
            return null;
        }

        int index = value.indexOf(StringDecoder.decodeString("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aefad),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef16),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef7e)));
        if (index != -1) {
            value = value.substring(0, index);
        }

        return value;
    }

    /**
     * The start entry stores 0 as elapsed time and the absolute uptime as its third value, so any
     * later entry's uptime is startTime plus its elapsed value.
     */
    private void recordStart() {
        LogBridge.d(StringDecoder.decodeString("",(char)(KeyProviderA.nextKey() ^ 0xd43d067b),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3e72),(char)(KeyProviderA.nextKey() ^ 0xd43d06cf)), StringDecoder.decodeIndexed("",(char)(XorShiftRandom.nextInt() ^ 0x8e3f3e92),(char)(XorShiftRandom2.nextInt() ^ 0x8f820c62)));
        startTime = readUptime();

        SensorSummary eventSensorSummary = new SensorSummary()
            .put(StringDecoder.decodeString("",(char)(KeyProviderA.nextKey() ^ 0xd43d0639),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef86),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef79)))
            .put(0)
            .put(startTime);

        synchronized (lock) {
            buffer.put(eventSensorSummary);
        }
    }

    /**
     * Uptime excludes deep sleep, so elapsed values do not count time spent asleep.
     */
    private long readUptime() {
        return SystemClock.uptimeMillis();
    }

    public void recordPresetEvent() {
        LogBridge.d(StringDecoder.decodeString("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aef13),(char)(XorShiftRandom2.nextInt() ^ 0x8f820ce4),(char)(KeyProviderA.nextKey() ^ 0xd43d06cb)), StringDecoder.decodeString("",(char)(KeyProviderA.nextKey() ^ 0xd43d06b7),(char)(XorShiftRandom2.nextInt() ^ 0x8f820cc8),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef7e)));
        recordEvent(StringDecoder.decodeString("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aef31),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef2e),(char)(XorShiftRandom2.nextInt() ^ 0x8f820c6c)), null);
    }

    /**
     * The name appears in the log line and is stored as the extra value, where truncateAtMarker
     * may shorten it.
     */
    public void recordNamedEvent(String name) {
        LogBridge.d(StringDecoder.decodeIndexed("",(char)(XorShiftRandom.nextInt() ^ 0x8e3f3e68),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef78)), StringDecoder.decodeIndexed("",(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ee6),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef77)) + name);
        recordEvent(StringDecoder.decodeString("",(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ea6),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ed8),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec9)), name);
    }

    public void recordEvent(@NonNull String event, String extra) {
        // one timestamp serves both the log line and the stored entry
        long timestamp = readUptime() - startTime;
        // The log shows extra as passed, but the entry stores only the truncated form; with
        // startTime 10000 and uptime 12500, timestamp is 2500.
        LogBridge.d(StringDecoder.decodeString("",(char)(KeyProviderA.nextKey() ^ 0xd43d065d),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef3f),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef78)), String.format(StringDecoder.decodeString("",(char)(KeyProviderA.nextKey() ^ 0xd43d06d4),(char)(KeyProviderA.nextKey() ^ 0xd43d066e),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ece)), event, timestamp, extra));
        String finalExtra = truncateAtMarker(extra);

        SensorSummary eventSensorSummary = new SensorSummary()
            .put(event)
            .put(timestamp)
            .put(finalExtra);

        synchronized (lock) {
            buffer.put(eventSensorSummary);
        }
    }

    public void recordMarker(String name) {
        LogBridge.d(StringDecoder.decodeIndexed("",(char)(XorShiftRandom.nextInt() ^ 0x8e3f3e9c),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec9)), StringDecoder.decodeIndexed("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aeff7),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec7)) + name);
        recordEvent(StringDecoder.decodeIndexed("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aefa6),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecf)), name);
    }

    public void recordOtherPresetEvent() {
        LogBridge.d(StringDecoder.decodeString("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aef0c),(char)(XorShiftRandom2.nextInt() ^ 0x8f820c35),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef78)), StringDecoder.decodeString("",(char)(KeyProviderA.nextKey() ^ 0xd43d069f),(char)(SplitMixRandom.nextInt() ^ 0x5a0aef9e),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ece)));
        recordEvent(StringDecoder.decodeIndexed("",(char)(KeyProviderA.nextKey() ^ 0xd43d064c),(char)(XorShiftRandom2.nextInt() ^ 0x8f820c69)), null);
    }

    /**
     * The caller's number is stored untruncated, and the elapsed time is read after logging rather
     * than shared with the log line.
     */
    public void recordDuration(@NonNull String key, long value) {
        LogBridge.d(StringDecoder.decodeString("",(char)(XorShiftRandom.nextInt() ^ 0x8e3f3e36),(char)(XorShiftRandom2.nextInt() ^ 0x8f820cd7),(char)(KeyProviderA.nextKey() ^ 0xd43d06ce)), String.format(StringDecoder.decodeIndexed("",(char)(SplitMixRandom.nextInt() ^ 0x5a0aef34),(char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecd)), key, value));

        SensorSummary eventSensorSummary = new SensorSummary()
            .put(key)
            .put(readUptime() - startTime)
            .put(value);

        synchronized (lock) {
            buffer.put(eventSensorSummary);
        }
    }

    /**
     * Returns null if nothing was appended since the last drain or reset; the swap under lock puts
     * each concurrent entry in either the returned buffer or the new one.
     */
    @Nullable
    public SensorSummary drainBuffer() {
        synchronized (lock) {
            if (buffer.length() == 0) {
                return null;
            }

            SensorSummary previousBuffer = buffer;
            buffer = new SensorSummary();

            return previousBuffer;
        }
    }

}
