/*
 * Rebuilds a text cell snapshot for a text message: TextCellStateBuilder computes the state
 * afresh, and every interaction handler is rewired to this object's listeners. invoke copies the
 * previous snapshot's click handler and state into a builder, then overwrites both, so none of the
 * incoming values survive into the result. The builder receives the eighteen values this object
 * was built with, in the same order; since most of them are ints, a change of order would silently
 * swap values.
 */
package app.messaging.ui;

import zendesk.ui.android.conversation.textcell.TextCellView;

import app.messaging.model.TextMessageContainer;
import app.textcell.TextCellSnapshot;
import app.textcell.TextCellSnapshotBuilder;
import app.textcell.TextCellState;

import coroutines.internal.FieldFocusHandler;

import util.functions.BinaryFunction;
import util.functions.TernaryFunction;
import util.functions.UnaryFunction;

public final class TextCellStateUpdater implements UnaryFunction {
    public final TextMessageContainer item;
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int marginStart;
    public final int marginEnd;
    public final TextCellView textCellView;
    public final ViewFlags rendererOwner;
    public final int textColor;
    public final int backgroundColor;
    public final int strokeColor;
    public final int textSize;
    public final int cornerRadius;
    public final int strokeWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int elevation;
    public final UnaryFunction messageActionListener;
    public final UnaryFunction cellClickListener;
    public final UnaryFunction cellLongClickListener;
    public final zendesk.messaging.android.internal.p_2 actionsHost;
    public final TernaryFunction formCallback;
    public final UnaryFunction focusChangeListener;
    public final BinaryFunction linkClickListener;

    /**
     * Narrower types are accepted here and stored as the function interfaces, so those classes
     * must implement UnaryFunction or TernaryFunction, as their fields require.
     */
    public TextCellStateUpdater(TextMessageContainer item, int paddingStart, int paddingTop, int paddingEnd,
            int paddingBottom, int marginStart, int marginEnd, TextCellView textCellView, ViewFlags rendererOwner,
            int textColor, int backgroundColor, int strokeColor, int textSize, int cornerRadius, int strokeWidth,
            int maxWidth, int minHeight, int elevation, UnaryFunction messageActionListener,
            zendesk.messaging.android.internal.conversationscreen.e0_2 cellClickListener,
            zendesk.android.internal.f_2 cellLongClickListener, zendesk.messaging.android.internal.p_2 actionsHost,
            EmailFieldState formCallback, FieldFocusHandler focusChangeListener, BinaryFunction linkClickListener) {
        this.item = item;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.textCellView = textCellView;
        this.rendererOwner = rendererOwner;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.textSize = textSize;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.elevation = elevation;
        this.messageActionListener = messageActionListener;
        this.cellClickListener = cellClickListener;
        this.cellLongClickListener = cellLongClickListener;
        this.actionsHost = actionsHost;
        this.formCallback = formCallback;
        this.focusChangeListener = focusChangeListener;
        this.linkClickListener = linkClickListener;
    }

    @Override
    public final Object invoke(Object obj) {
        TextCellSnapshot snapshot = (TextCellSnapshot) obj;
        TextCellSnapshotBuilder builder = new TextCellSnapshotBuilder();
        builder.onCellClicked = snapshot.onCellClicked;
        TextCellState textCellState = builder.state = snapshot.state;
        // TextCellStateBuilder ignores the state passed to it and builds a new one from the
        // message, so the incoming state only matters up to this line.
        builder.state = (TextCellState) new TextCellStateBuilder(this.item, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.marginStart, this.marginEnd, this.textCellView, this.rendererOwner, this.textColor, this.backgroundColor, this.strokeColor, this.textSize, this.cornerRadius, this.strokeWidth, this.maxWidth, this.minHeight, this.elevation).invoke(textCellState);
        // Click and long-click use the same handler class with different modes and the two
        // listeners swapped: mode 0 puts the message action listener first, and mode 1 puts the
        // long-click listener first.
        builder.onCellClicked = new TextCellActionHandler(this.item, this.messageActionListener, this.cellClickListener, 0);
        builder.onCellLongClicked = new TextCellActionHandler(this.item, this.cellLongClickListener, this.messageActionListener, 1);
        // The remaining handlers wrap the context-menu, form, focus and link listeners given at
        // construction, each together with the fixed int that its class takes.
        builder.onContextMenuItemClicked = new zendesk.messaging.android.internal.conversationscreen.g0_2(3, this.rendererOwner, this.actionsHost);
        builder.onFormCompleted = new FormCallbackForwarder(this.formCallback, 1);
        builder.onFormFocusChanged = new FieldFocusHandler(4, this.focusChangeListener);
        builder.onTextLinkClicked = new UrlActionForwarder(1, this.linkClickListener);
        // A new snapshot is returned; the input snapshot is only read.
        return new TextCellSnapshot(builder);
    }
}
