/*
 * The buttons of a conversation extension's header: close and refresh.
 */
package zendesk.ui.android.conversation.conversationextension.conversationextensionheader;

public enum ConversationExtensionHeaderState$ButtonName {
    CLOSE_BUTTON,
    REFRESH_BUTTON
}
