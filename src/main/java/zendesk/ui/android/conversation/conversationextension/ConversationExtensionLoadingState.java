/*
 * Where the web page of a conversation extension stands: not started, loading, shown, or failed
 * (the view then offers a retry).
 */
package zendesk.ui.android.conversation.conversationextension;

public enum ConversationExtensionLoadingState {
    IDLE,
    LOADING,
    LOADED,
    FAILED
}
