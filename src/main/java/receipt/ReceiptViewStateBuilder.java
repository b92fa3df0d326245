/*
 * Changes a receipt's state step by step: a sets the label colour, b the position, c whether the
 * sending indicator shows.
 */
package receipt;

public final class ReceiptViewStateBuilder {
    public ReceiptViewState state = new ReceiptViewState("", null, false, zendesk.ui.android.conversation.receipt.MessageReceiptPosition.INBOUND, null, false);

    public final void a(int labelColor) {
        state = ReceiptViewState.copy$default(state, null, Integer.valueOf(labelColor), false, null, null, false, 61);
    }

    public final void b(zendesk.ui.android.conversation.receipt.MessageReceiptPosition position) {
        state = ReceiptViewState.copy$default(state, null, null, false, position, null, false, 55);
    }

    public final void c(boolean showProgress) {
        state = ReceiptViewState.copy$default(state, null, null, false, null, null, showProgress, 31);
    }
}
