/*
 * The touch-down events of an activity that key changes have not used yet (a key press shows as
 * a touch down on the keyboard, then a text change), oldest first; and the overlay views the
 * tracker draws, which are not tracked themselves.
 */
package com.landalio.tracking;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;

public final class EventQueue {
    private final ArrayDeque<DownEvent> downEvents = new ArrayDeque<>();

    public synchronized void add(DownEvent event) {
        downEvents.addLast(event);
    }

    /** Takes the oldest down event, or null. */
    public synchronized DownEvent poll() {
        return downEvents.pollFirst();
    }

    public synchronized DownEvent peek() {
        return downEvents.peekFirst();
    }

    public synchronized int size() {
        return downEvents.size();
    }

    public synchronized void clear() {
        downEvents.clear();
    }

    public static final class DownEvent {
        private final long downTime;
        private final float x;
        private final float y;

        public DownEvent(long downTime, float x, float y) {
            this.downTime = downTime;
            this.x = x;
            this.y = y;
        }

        public long getDownTime() {
            return downTime;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    public static class OverlayView extends View {
        public OverlayView(Context context) {
            super(context);
        }
    }
}
