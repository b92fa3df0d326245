/*
 * The state of the "load more" row at the end of the conversation list: none shown, loading, or
 * failed (with a retry).
 */
package zendesk.core.ui.android.internal.model;

public enum ConversationEntry$LoadMoreStatus {
    NONE,
    LOADING,
    FAILED
}
