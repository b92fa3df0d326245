/*
 * Mutable builder for a text cell. It holds the cell's TextCellState and its callbacks for
 * actions, action and postback buttons, copy, web-view buttons and text changes, with defaults set
 * in the constructor. TextCellSnapshot reads these fields to freeze them.
 */
package app.textcell;

import app.conversation.form.ViewCallbacks;

import kotlin.Unit;

import util.functions.BinaryFunction;
import util.functions.TernaryFunction;
import util.functions.UnaryFunction;

public final class TextCellStore {
    public UnaryFunction onAction;
    public BinaryFunction onActionButtonClicked;
    public TextCellState state;
    public UnaryFunction onCopy;
    public TernaryFunction onWebViewActionButtonClicked;
    public BinaryFunction onPostbackButtonClicked;
    /**
     * No default is assigned, so this stays null until a caller sets it.
     */
    public UnaryFunction onTextChanged;

    public TextCellStore() {
        super();
        this.onAction = new ViewCallbacks(21);
        this.onActionButtonClicked = (first, second) -> Unit.INSTANCE;
        this.onPostbackButtonClicked = (first, second) -> Unit.INSTANCE;
        this.onCopy = new ViewCallbacks(22);
        this.onWebViewActionButtonClicked = (first, second, third) -> Unit.INSTANCE;
        // Default state: all optional lists and colors are null and aiGenerated is false.
        this.state = new TextCellState("", null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
