/*
 * Replaces a text cell's content with a localized can't-be-displayed label, styled for the
 * message's position and direction.
 */
package app.messaging.ui;

import zendesk.ui.android.conversation.textcell.TextCellView;

import app.messaging.model.TextMessageContainer;
import app.messaging.util.MessageCellUtils;
import app.textcell.TextCellSnapshot;
import app.textcell.TextCellStore;
import app.textcell.TextCellState;

import util.color.ColorUtils;
import util.functions.UnaryFunction;

public final class TextCellRenderer implements UnaryFunction {
    public final int kind;
    public final TextCellView textCellView;
    public final int textColor;
    public final int backgroundColor;
    public final TextMessageContainer item;

    public TextCellRenderer(TextCellView textCellView, int textColor, int backgroundColor, TextMessageContainer item,
            int kind) {
        this.kind = kind;
        this.textCellView = textCellView;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.item = item;
    }

    @Override
    public final Object invoke(Object textCellRendering) {
        // Kind 0 works on a whole snapshot and hands its state to a kind 1 copy of this renderer;
        // kind 1, the default branch, works on a bare TextCellState.
        switch (this.kind) {
            case 0:
                TextCellSnapshot snapshot = (TextCellSnapshot) textCellRendering;
                TextCellStore builder = new TextCellStore();
                // Only the click handler and the state carry over from the old snapshot; the other
                // handlers stay at the builder's defaults.
                builder.onAction = snapshot.onAction;
                TextCellState stateReceiver = builder.state = snapshot.state;
                builder.state = (TextCellState) new TextCellRenderer(this.textCellView, this.textColor, this.backgroundColor, this.item, 1).invoke(stateReceiver);
                return new TextCellSnapshot(builder);
            default:
                TextCellState state = (TextCellState) textCellRendering;
                String string = this.textCellView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zma_conversation_message_label_cant_be_displayed);
                // The copy keeps the incoming state's other fields and sets the label, the text
                // colour, the background passed through ColorUtils.asColorOrNull, and the shape
                // from MessageCellUtils.shapeFor.
                return TextCellState.copy(state, string, null, null, Integer.valueOf(this.textColor), ColorUtils.asColorOrNull(this.backgroundColor), MessageCellUtils.shapeFor(this.item.position, this.item.direction), null, null, null, null, 129278);
        }
    }
}
