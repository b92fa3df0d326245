/*
 * Fixed copy of a TextCellStore's state and six callbacks, taken field by field at construction.
 * Later reassignments on the store do not reach the snapshot, though both point to the same
 * callback and state objects.
 */
package app.textcell;

import util.functions.BinaryFunction;
import util.functions.TernaryFunction;
import util.functions.UnaryFunction;

public final class TextCellSnapshot {
    public final UnaryFunction onAction;
    public final UnaryFunction onTextChanged;
    public final BinaryFunction onActionButtonClicked;
    public final BinaryFunction onPostbackButtonClicked;
    public final UnaryFunction onCopy;
    public final TernaryFunction onWebViewActionButtonClicked;
    public final TextCellState state;

    public TextCellSnapshot(TextCellStore store) {
        super();
        this.onAction = store.onAction;
        // Copied as is, so it is null when the store's onTextChanged was never set.
        this.onTextChanged = store.onTextChanged;
        this.onActionButtonClicked = store.onActionButtonClicked;
        this.onPostbackButtonClicked = store.onPostbackButtonClicked;
        this.onCopy = store.onCopy;
        this.onWebViewActionButtonClicked = store.onWebViewActionButtonClicked;
        this.state = store.state;
    }
}
