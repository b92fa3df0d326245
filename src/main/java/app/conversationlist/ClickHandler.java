/*
 * One click callback whose fixed index picks the target: index 0 forwards a conversation item to
 * onCellClicked, index 1 a load-more item to onLinkClicked.
 */
package app.conversationlist;

import kotlin.jvm.internal.Intrinsics;

import conversationentries.ConversationItem;
import app.messaging.model.LoadMoreItem;

import kotlin.Unit;

import util.functions.UnaryFunction;

public final class ClickHandler implements UnaryFunction {
    public final ConversationsListRendering handlers;
    /**
     * Fixed at construction; any value other than 0 or 1 behaves like 0.
     */
    public final int index;

    public ClickHandler(ConversationsListRendering handlers, int index) {
        this.index = index;
        this.handlers = handlers;
    }

    @Override
    public final Object invoke(Object object) {
        int index = this.index;
        ConversationsListRendering handlers = this.handlers;
        Unit unit = Unit.INSTANCE;
        // Each branch casts the argument, throws on null, forwards it and returns Unit; an
        // argument of the wrong type throws ClassCastException.
        switch (index) {
            case 0:
                ConversationItem event = (ConversationItem) object;
                Intrinsics.checkNotNullParameter(event, "it");
                handlers.onCellClicked.invoke(event);
                return unit;
            case 1:
                LoadMoreItem event2 = (LoadMoreItem) object;
                Intrinsics.checkNotNullParameter(event2, "it");
                handlers.onLinkClicked.invoke(event2);
                return unit;
            // Same as case 0, so an unexpected index still reaches the cell callback.
            default:
                ConversationItem event3 = (ConversationItem) object;
                Intrinsics.checkNotNullParameter(event3, "it");
                handlers.onCellClicked.invoke(event3);
                return unit;
        }
    }
}
