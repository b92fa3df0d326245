/*
 * The state of the message log's "load more" row: nothing to show, loading older messages, or
 * failed (tap to retry).
 */
package zendesk.messaging.android.internal.model;

public enum LoadMoreStatus {
    NONE,
    LOADING,
    FAILED
}
