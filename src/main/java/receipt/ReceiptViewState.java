/*
 * What a message receipt shows: its label (time or status) and the label's colour, whether the
 * label shows, the receipt's position, the colour of its icon and whether the sending indicator
 * shows.
 */
package receipt;

import zendesk.ui.android.conversation.receipt.MessageReceiptPosition;

public final class ReceiptViewState {
    public final String label;
    public final Integer labelColor;
    public final boolean showLabel;
    public final MessageReceiptPosition position;
    public final Integer iconColor;
    public final boolean showProgress;

    public ReceiptViewState(String label, Integer labelColor, boolean showLabel, MessageReceiptPosition position, Integer iconColor, boolean showProgress) {
        this.label = label;
        this.labelColor = labelColor;
        this.showLabel = showLabel;
        this.position = position;
        this.iconColor = iconColor;
        this.showProgress = showProgress;
    }

    /** A copy taking the given values, except those whose bit is set in defaults (1 label ... 32 showProgress), which keep the state's. */
    public static ReceiptViewState copy$default(ReceiptViewState state, String label, Integer labelColor, boolean showLabel, MessageReceiptPosition position, Integer iconColor, boolean showProgress, int defaults) {
        return new ReceiptViewState((defaults & 1) != 0 ? state.label : label, (defaults & 2) != 0 ? state.labelColor : labelColor,
                (defaults & 4) != 0 ? state.showLabel : showLabel, (defaults & 8) != 0 ? state.position : position,
                (defaults & 16) != 0 ? state.iconColor : iconColor, (defaults & 32) != 0 ? state.showProgress : showProgress);
    }
}
