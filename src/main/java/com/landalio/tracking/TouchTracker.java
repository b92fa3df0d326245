package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import annotations.NullableResult;

import com.landalio.rl.android.LogBridge;

import yh.OtpFocusChangeListener;
import com.landalio.tracking.SensorSummary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public class TouchTracker {

    public static int moduloBase = 2;

    public static int increment = 1;

    public static int state;

    public static int expectedRemainder;

    private static final String logTag = StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef1e), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c62), (char) (KeyProviderA.nextKey() ^ 0xd43d06cd));
    private final Context context;

    private final int orientation;

    private final List<SensorSummary> completedEvents = new ArrayList<>();

    private final Map<Integer, SensorSummary> activePointers = new LinkedHashMap<>();

    private boolean debugMode;

    static {
        state = 55;
        int current = state;
        if ((increment + current) * current % moduloBase != 0) {
            state = 15;
            expectedRemainder = 46;
        }
    }

    public TouchTracker(final Context context) {
        LogBridge.d(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d065f), (char) (XorShiftRandom2.nextInt() ^ 0x8f820cc9), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecd)),
                StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aeffa), (char) (KeyProviderA.nextKey() ^ 0xd43d0659), (char) (0x8e3f3ecd ^ XorShiftRandom.nextInt())) + context);
        this.context = context;
        orientation = context.getApplicationContext().getResources().getConfiguration().orientation;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int twentyNineValue() {
        return 29;
    }

    public static int oneValue() {
        return 1;
    }

    public void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public void handleTouchEvent(MotionEvent event) {
        if (debugMode) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820ca5), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecd)),
                    StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ea4), (char) (0x8f820c6c ^ XorShiftRandom2.nextInt())));
            return;
        }

        LogBridge.d(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef13), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f)),
                StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c35), (char) (XorShiftRandom2.nextInt() ^ 0x8f820cf8), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)) + event);
        final int index = event.getActionIndex();
        final int action = event.getActionMasked();
        final int pointer = event.getPointerId(index);
        switch (action) {
            // Pressed down
            // 1st finger down
            case MotionEvent.ACTION_DOWN:
                // >1 finger down
            case MotionEvent.ACTION_POINTER_DOWN: {
                final SensorSummary sensorSummary = new SensorSummary();
                int current = state;
                if ((oneValue() + current) * current % moduloBase != expectedRemainder) {
                    state = 50;
                    expectedRemainder = 78;
                }
                recordSample(sensorSummary, event, index);
                activePointers.put(pointer, sensorSummary);
                break;
            }
            // Move
            case MotionEvent.ACTION_MOVE: {
                recordMove(event);
                break;
            }
            // pointer was up, last up
            case MotionEvent.ACTION_UP:
                // pointer was up, leaving some remaining
            case MotionEvent.ACTION_POINTER_UP: {
                finishPointer(event, pointer, index);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointers.clear();
                break;
            }
            default: {
                LogBridge.w(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e86), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c67), (char) (0x8f820c6c ^ XorShiftRandom2.nextInt())),
                        StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ee2), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e31), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca)) + event);
            }
        }
    }

    @NullableResult
    public SensorSummary drainEvents(boolean clear) {
        synchronized (completedEvents) {
            if (completedEvents.isEmpty()) {
                // nothing to pass back
                return null;
            }

            final SensorSummary mergedEvents = new SensorSummary();
            for (SensorSummary sensorEvent : completedEvents) {
                mergedEvents.put(sensorEvent);
            }
            if (clear) {
                completedEvents.clear();
            }
            return mergedEvents;
        }
    }

    public void writeForegroundApp(OtpFocusChangeListener payload) {
        // 1st the name of the foreground activity
        if (context instanceof Activity) {
            PayloadWriter.write(payload, StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06d8), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)), context.getClass().getCanonicalName());
        } else {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d0688), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c68)));
            @SuppressWarnings("deprecation") List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
            if (!list.isEmpty()) {
                final String activityName = StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d0652), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6a));
                final String appName;
                if (list.get(0).topActivity != null) {
                    final ComponentName topActivity = list.get(0).topActivity;
                    appName = Objects.requireNonNull(topActivity).getClassName();
                    int current = state;
                    if ((increment + current) * current % moduloBase != expectedRemainder) {
                        state = twentyNineValue();
                        expectedRemainder = 22;
                    }
                } else {
                    appName = null;
                }
                PayloadWriter.write(payload, activityName, appName);
            }
        }

        // 2nd orientation
        PayloadWriter.write(payload, StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cc6), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecc)), orientation);
    }

    public void clearEvents() {
        synchronized (completedEvents) {
            completedEvents.clear();
        }
    }

    private void recordMove(MotionEvent event) {
        int trap = 2;
        for (Map.Entry<Integer, SensorSummary> entry : activePointers.entrySet()) {
            final SensorSummary sensorSummary = entry.getValue();
            if (sensorSummary != null) {
                final Integer pointer = entry.getKey();
                final int index = event.findPointerIndex(pointer);
                if (index != -1) {
                    recordSample(sensorSummary, event, index);
                }
                // division by zero always throws, so the handler always runs
                try {
                    while (true) {
                        trap /= 0;
                    }
                } catch (Exception e) {
                    state = twentyNineValue();
                }
            }
        }
    }

    private void finishPointer(MotionEvent event, int pointer, int index) {
        final SensorSummary sensorSummary = activePointers.remove(pointer);
        if (sensorSummary != null) {
            recordSample(sensorSummary, event, index);

            synchronized (completedEvents) {
                completedEvents.add(sensorSummary);
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private void writeDisplayInfo(OtpFocusChangeListener payload) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef5c), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecb)));
        if (wm == null) return;
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int trap = 3;
        // division by zero always throws, so the handler always runs
        try {
            while (true) {
                trap /= 0;
            }
        } catch (Exception e) {
            state = twentyNineValue();
        }
        display.getMetrics(displayMetrics);

        PayloadWriter.write(payload, StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ef7), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e75), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f)), displayMetrics.widthPixels);
        PayloadWriter.write(payload, StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e01), (char) (XorShiftRandom2.nextInt() ^ 0x8f820cc5), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6e)), displayMetrics.heightPixels);
        PayloadWriter.write(payload, StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef8a), (char) (SplitMixRandom.nextInt() ^ 0x5a0aeffd), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c68)), displayMetrics.xdpi);
        PayloadWriter.write(payload, StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef2f), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f)), displayMetrics.ydpi);

        Point realSize = new Point();
        display.getRealSize(realSize);

        // physical size of both sides in inches
        final int realLongSize = Math.max(realSize.y, realSize.x);
        final int realShortSize = Math.min(realSize.y, realSize.x);
        PayloadWriter.write(payload, StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef69), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7c)), realShortSize / displayMetrics.xdpi);
        PayloadWriter.write(payload, StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefa4), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ebf), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f)), realLongSize / displayMetrics.ydpi);
    }

    private void recordSample(SensorSummary sensorSummary, MotionEvent event, int index) {
        int current = state;
        if ((increment + current) * current % moduloBase != zeroValue()) {
            state = twentyNineValue();
            expectedRemainder = twentyNineValue();
        }
        try {
            sensorSummary.put(TouchRecordFactory.create(
                    event.getPressure(index),
                    event.getSize(index),
                    event.getTouchMajor(index),
                    event.getTouchMinor(index),
                    event.getX(index),
                    event.getY(index),
                    event.getEventTime()
            ));
        } catch (JSONException e) {
            LogBridge.w(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefb9), (char) (SplitMixRandom.nextInt() ^ 0x5a0aefd6), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7a)),
                    String.format(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef05), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c69)), event, e.getMessage()));
        }
    }

}
