/*
 * Click handler for several conversation views. kind picks the class that group is cast to and the
 * callback that fires: 2 a quick-reply option, 1 an item, 0 an image viewer, and any other value a
 * text cell. A kind that does not match the view's real class fails with ClassCastException. Every
 * branch returns Unit.
 */
package imageviewer;

import android.view.ViewGroup;
import android.widget.TextView;

import app.conversation.form.ViewCallbacks;

import kotlin.Unit;

import item.ItemState;

import quickreply.QuickReplyOptionData;
import quickreply.QuickReplyOptionState;

import util.functions.BinaryFunction;
import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.imagerviewer.ImageViewerView;
import zendesk.ui.android.conversation.item.ItemView;
import zendesk.ui.android.conversation.quickreply.QuickReplyOptionView;
import zendesk.ui.android.conversation.textcell.TextCellView;

public final class ViewCallback implements NullaryFunction
{
    public final int kind;
    public final ViewGroup group;

    public ViewCallback( final ViewGroup group, final int kind ) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                final QuickReplyOptionView quickReplyOptionView = (QuickReplyOptionView)group;
                final QuickReplyOptionState optionState = quickReplyOptionView.e;
                final BinaryFunction onOptionSelected = optionState.onOptionSelected;
                // Without an onOptionSelected listener the click is ignored, and the option is not
                // marked selected.
                if (onOptionSelected != null) {
                    final QuickReplyOptionData option = optionState.option;
                    // Reports the option's id and text before the view is marked selected.
                    onOptionSelected.invoke(option.id, option.text);
                    quickReplyOptionView.setSelected(true);
                    quickReplyOptionView.b(new ViewCallbacks(18));
                    break;
                }
                break;
            case 1:
                final ItemView itemView = (ItemView)group;
                final ItemState itemState = itemView.e;
                final UnaryFunction onItemClicked = itemState.onItemClicked;
                // A null onItemClicked makes the click do nothing. Otherwise the item's value is
                // passed on.
                if (onItemClicked != null) {
                    onItemClicked.invoke(itemState.item.value);
                    break;
                }
                break;
            // RenderingMapper kind 0 installs this branch as the header renderer, forwarding to
            // the image viewer's own renderer.
            case 0:
                ((ImageViewerView)group).e.renderer.invoke();
                break;
            default:
                final TextCellView textCellView = (TextCellView)group;
                // only report a click when no text is selected
                if (textCellView.d.getSelectionStart() == -1) {
                    final TextView textView = textCellView.d;
                    // Both selection ends must be -1, which TextView returns when there is no
                    // cursor or selection, before onAction receives the cell's full text.
                    if (textView.getSelectionEnd() == -1) {
                        textCellView.c.onAction.invoke(textView.getText().toString());
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
