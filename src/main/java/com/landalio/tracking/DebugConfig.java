/* Build-time switches of the behaviour tracker. */
package com.landalio.tracking;

public final class DebugConfig {
    /** Read by TextChangeTracker as "watch the field's text": true registers its text watcher and records key events. */
    public static final boolean DISABLE_TEXT_WATCHER = true;

    private DebugConfig() {
    }
}
