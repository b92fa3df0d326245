/*
 * The behaviour tracker's hub for one activity: it gathers the activity's touches, key events of
 * its keyboard targets (text changes turned into key events), sensor summaries around them and
 * lifecycle events, and hands them out as one JSON array (getTimingData) or to the connector
 * (sendData). Touch downs wait in a queue until a text change uses them as the key's down.
 */
package com.landalio.rl.android;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.landalio.tracking.AccessibilityScanner;
import com.landalio.tracking.ActivityTracker;
import com.landalio.tracking.ConnectorRegistry;
import com.landalio.tracking.EventQueue;
import com.landalio.tracking.EventRecorder;
import com.landalio.tracking.InputConfig;
import com.landalio.tracking.SensorCollector;
import com.landalio.tracking.SensorJsonBuilder;
import com.landalio.tracking.SensorSummary;
import com.landalio.tracking.TextChangeTracker;
import com.landalio.tracking.TouchTracker;
import com.landalio.tracking.TrackerRegistry;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import yh.OtpFocusChangeListener;

public class TargetMap {
    private final WeakReference<Activity> activity;
    private final int id;
    private final ActivityTracker.SequenceCounter counter;
    private final TouchTracker touches;
    private final SensorCollector sensors;
    private final EventRecorder events = new EventRecorder();
    private final EventQueue downEvents = new EventQueue();
    private final TrackerRegistry fields = new TrackerRegistry();
    private TextChangeTracker currentField;
    private String pageName;
    private String userAgent;
    private boolean accessibilityListening;
    private boolean rooted;
    private boolean collecting;

    public TargetMap(Activity activity, int id, ActivityTracker.SequenceCounter counter) {
        this.activity = new WeakReference<>(activity);
        this.id = id;
        this.counter = counter;
        this.touches = new TouchTracker(activity);
        this.sensors = new SensorCollector(activity, false);
        this.pageName = activity.getClass().getSimpleName();
    }

    public static void setPendingTag(TargetMap map, String userAgent) {
        map.userAgent = userAgent;
    }

    public static void setListening(TargetMap map, boolean listening) {
        map.accessibilityListening = listening;
    }

    public static void setCachedFlag(TargetMap map, boolean rooted) {
        map.rooted = rooted;
    }

    // -- collection and lifecycle

    public synchronized void beginCollection() {
        if (collecting) {
            return;
        }
        collecting = true;
        Activity host = activity.get();
        if (host != null) {
            new Thread(new TargetMap$1(this, host)).start();
            new Thread(new TargetMap$3(this, host)).start();
            try {
                AccessibilityScanner scanner = new AccessibilityScanner(host);
                new TargetMap$2(this).onResult(!scanner.getSuspiciousServiceIds().isEmpty());
            } catch (Exception e) {
                // the scanner finds the system's services by decoded names; without them there is no result
            }
        }
        sensors.start();
        events.recordEvent("begin", pageName);
    }

    public synchronized void resumeSession() {
        sensors.stop();
        collecting = false;
        events.recordEvent("end", pageName);
    }

    public void onStart() {
        events.recordEvent("start", pageName);
    }

    public void onResume() {
        if (collecting) {
            sensors.start();
        }
        events.recordEvent("resume", pageName);
    }

    public void onPause() {
        sensors.stop();
        events.recordEvent("pause", pageName);
    }

    public void onStop() {
        events.recordEvent("stop", pageName);
    }

    public void onDestroy() {
        sensors.stop();
        fields.clear();
        downEvents.clear();
    }

    public void onEnterForeground() {
        events.recordEvent("foreground", pageName);
    }

    public void onEnterBackground() {
        events.recordEvent("background", pageName);
    }

    public void onFocusLost() {
        events.recordEvent("focus_lost", pageName);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
        events.recordEvent("page", pageName);
    }

    // -- touches and keys

    public void dispatchTouchEvent(MotionEvent event) {
        if (!collecting) {
            return;
        }
        touches.handleTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downEvents.add(new EventQueue.DownEvent(event.getEventTime(), event.getX(), event.getY()));
        }
    }

    public int getDownEventCount() {
        return downEvents.size();
    }

    public EventQueue.DownEvent getDownEvent() {
        return downEvents.poll();
    }

    public EventQueue.DownEvent peekDownEvent() {
        return downEvents.peek();
    }

    public void addTargetEvent(EventQueue.DownEvent downEvent, SensorJsonBuilder.Direction direction, int key) {
        addTargetEvent(downEvent.getDownTime(), direction, key, downEvent.getX());
    }

    public void addTargetEvent(long eventTime, SensorJsonBuilder.Direction direction, int key, double x) {
        TextChangeTracker field = currentField;
        if (field != null) {
            field.recordEvent(eventTime, direction, key, x, sensors.getAccelStats(direction),
                sensors.getGyroStats(direction), sensors.getMagnetStats(direction));
        }
        if (direction == SensorJsonBuilder.Direction.UP) {
            sensors.clearDownUpStats();
        }
    }

    public synchronized void registerKeyboardTarget(String viewId, InputConfig.Mode mode) {
        if (!fields.hasTrackerNamed(viewId)) {
            fields.registerByName(viewId, new TextChangeTracker(this, viewId, mode));
        }
    }

    public synchronized void setCurrentKeyboardTarget(String viewId) {
        currentField = fields.getTrackerByName(viewId);
    }

    public synchronized void clearCurrentKeyboardTarget(String viewId) {
        if (currentField != null && currentField == fields.getTrackerByName(viewId)) {
            currentField = null;
        }
    }

    /** A text change of a keyboard target, given as the text before and after. */
    public void onTextChanged(String viewId, String prevText, String newText) {
        TextChangeTracker field;
        synchronized (this) {
            field = fields.getTrackerByName(viewId);
            if (field == null) {
                return;
            }
            currentField = field;
        }
        String before = prevText == null ? "" : prevText;
        String after = newText == null ? "" : newText;
        int start = 0;
        while (start < before.length() && start < after.length() && before.charAt(start) == after.charAt(start)) {
            start++;
        }
        int end = 0;
        while (end < before.length() - start && end < after.length() - start
            && before.charAt(before.length() - 1 - end) == after.charAt(after.length() - 1 - end)) {
            end++;
        }
        int removed = before.length() - start - end;
        int added = after.length() - start - end;
        field.beforeTextChanged(before, start, removed, added);
        field.onTextChanged(after, start, removed, added);
        field.afterTextChanged(new SpannableStringBuilder(after));
    }

    /** An input field of the activity's views that the tracker follows. */
    public synchronized void attachViewTree(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (!fields.hasTracker(editText)) {
                String key = view.getId() == View.NO_ID ? "field" + counter.nextId() : String.valueOf(view.getId());
                fields.registerView(editText, new TextChangeTracker(this, editText, key, InputConfig.Mode.F));
            }
        }
    }

    public synchronized void clearRegistrations() {
        fields.clear();
        currentField = null;
    }

    // -- data

    /** All the activity's data gathered so far, as a JSON array of named entries. */
    public SensorSummary getTimingData() {
        SensorSummary data = new SensorSummary();
        data.put(entry("target").put(id).put(counter.nextSequence()));
        data.put(entry("page").put(pageName));
        OtpFocusChangeListener context = new OtpFocusChangeListener();
        touches.writeForegroundApp(context);
        data.put(entry("context").put(context));
        data.put(entry("rooted").put(rooted));
        data.put(entry("accessibility_listening").put(accessibilityListening));
        if (userAgent != null) {
            data.put(entry("user_agent").put(userAgent));
        }
        SensorSummary eventData = events.drainBuffer();
        if (eventData != null) {
            data.put(entry("events").put(eventData));
        }
        SensorSummary touchData = touches.drainEvents(false);
        if (touchData != null) {
            data.put(entry("touches").put(touchData));
        }
        SensorSummary fieldData = new SensorSummary();
        for (TextChangeTracker field : fields.getAllTrackers()) {
            Object snapshot = field.buildSnapshot();
            if (snapshot != null) {
                fieldData.put(snapshot);
            }
        }
        if (fieldData.length() > 0) {
            data.put(entry("keys").put(fieldData));
        }
        sensors.flushAll();
        putSensor(data, sensors.getAccelSummary());
        putSensor(data, sensors.getGyroSummary());
        putSensor(data, sensors.getMagnetSummary());
        return data;
    }

    private static void putSensor(SensorSummary data, SensorSummary sensor) {
        if (sensor != null) {
            data.put(entry("sensor").put(sensor));
        }
    }

    private static SensorSummary entry(String name) {
        return new SensorSummary().put(name);
    }

    /** Hands the gathered data to the connector (or, as one chunk, to the chunk connector). */
    public void sendData() {
        String data = getTimingData().toString();
        ILandaLioConnector connector = ConnectorRegistry.getConnector();
        if (connector != null) {
            connector.sendData(data);
            return;
        }
        ILandaLioChunkConnector chunks = ConnectorRegistry.getChunkConnector();
        if (chunks != null) {
            Map<String, String> chunk = new HashMap<>();
            chunk.put(String.valueOf(id), data);
            chunks.sendData(chunk);
        }
    }

    /** Starts the activity's data afresh; sent data is dropped when asked to. */
    public void flushData(boolean restart) {
        touches.clearEvents();
        events.reset(restart);
        fields.flushAll();
        downEvents.clear();
    }

    public void resetData() {
        flushData(true);
    }
}
