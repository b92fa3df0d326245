/*
 * What the bottom sheet shows: a message, an action's text, whether it is shown, and the colours
 * of the message, the sheet and the action.
 */
package zendesk.ui.android.conversation.bottomsheet;

public final class BottomSheetState {
    public final String messageText;
    public final String actionText;
    public final boolean showBottomSheet;
    public final Integer messageTextColor;
    public final Integer backgroundColor;
    public final Integer actionTextColor;

    public BottomSheetState(String messageText, String actionText, boolean showBottomSheet, Integer messageTextColor, Integer backgroundColor, Integer actionTextColor) {
        this.messageText = messageText;
        this.actionText = actionText;
        this.showBottomSheet = showBottomSheet;
        this.messageTextColor = messageTextColor;
        this.backgroundColor = backgroundColor;
        this.actionTextColor = actionTextColor;
    }

    /** A copy with every value replaced. */
    public static BottomSheetState copy(BottomSheetState state, String messageText, String actionText, boolean showBottomSheet, Integer messageTextColor, Integer backgroundColor, Integer actionTextColor) {
        return new BottomSheetState(messageText, actionText, showBottomSheet, messageTextColor, backgroundColor, actionTextColor);
    }
}
