package com.landalio.tracking;

import android.widget.EditText;

import annotations.NeverNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class TrackerRegistry {
    /**
     * Keeps two independent maps of trackers, one keyed by the EditText and one by a name; every
     * method is synchronized on the registry, so calls from different threads run one at a time.
     */
    private final HashMap<EditText, TextChangeTracker> trackersByView = new HashMap<EditText, TextChangeTracker>();
    /**
     * Separate from trackersByView, so a tracker registered in both maps is listed twice by
     * getAllTrackers and counted twice by size.
     */
    private final HashMap<String, TextChangeTracker> trackersByName = new HashMap<String, TextChangeTracker>();

    public synchronized void registerView(@NeverNull EditText view, @NeverNull TextChangeTracker tracker) {
        // Registering the same view again replaces its earlier tracker.
        trackersByView.put(view, tracker);
    }

    public synchronized void registerByName(@NeverNull String name, @NeverNull TextChangeTracker tracker) {
        trackersByName.put(name, tracker);
    }

    public synchronized TextChangeTracker getTracker(@NeverNull EditText view) {
        // Returns null when nothing is registered for the view; hasTracker tells that apart from a
        // stored null.
        return trackersByView.get(view);
    }

    public synchronized boolean hasTracker(@NeverNull EditText view) {
        return trackersByView.containsKey(view);
    }

    public synchronized boolean hasTrackerNamed(@NeverNull String name) {
        return trackersByName.containsKey(name);
    }

    public synchronized TextChangeTracker getTrackerByName(@NeverNull String name) {
        return trackersByName.get(name);
    }

    @NeverNull
    public synchronized Collection<TextChangeTracker> getAllTrackers() {
        // Builds a new list, so callers can iterate it after the lock is released while the maps
        // keep changing.
        ArrayList<TextChangeTracker> trackers = new ArrayList<TextChangeTracker>();
        trackers.addAll(trackersByView.values());
        trackers.addAll(trackersByName.values());
        return trackers;
    }

    /**
     * Resets every tracker but keeps all registrations in place.
     */
    public synchronized void flushAll() {
        for (TextChangeTracker tracker : trackersByView.values()) {
            if (tracker != null) {
                tracker.reset();
            }
        }
        for (TextChangeTracker tracker : trackersByName.values()) {
            if (tracker != null) {
                tracker.reset();
            }
        }
    }

    public synchronized int size() {
        return trackersByView.size() + trackersByName.size();
    }

    public synchronized boolean isEmpty() {
        return trackersByView.isEmpty() && trackersByName.isEmpty();
    }

    // Only view-bound trackers are detached; named trackers are just dropped.
    public synchronized void clear() {
        for (TextChangeTracker tracker : trackersByView.values()) {
            if (tracker != null) {
                tracker.detachFromEditText();
                tracker.clearFocusListener();
            }
        }
        // Emptied only after the loop above, which iterates these same values.
        trackersByView.clear();
        trackersByName.clear();
    }
}
