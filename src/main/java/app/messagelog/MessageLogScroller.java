/*
 * Wraps two deferred view actions behind one NullaryFunction, chosen by selector: scrolling the
 * message log to a position, or looking up a child view by id.
 */
package app.messagelog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import util.functions.NullaryFunction;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class MessageLogScroller implements NullaryFunction {
    public final int selector;
    public final View view;
    public final int value;

    public MessageLogScroller(View view, int value, int selector) {
        this.selector = selector;
        this.view = view;
        this.value = value;
    }

    /**
     * Selector 0 hands a scroller targeting position {@code value} to the message log's
     * linear layout manager; any other selector looks up the view with id {@code value}.
     */
    @Override
    public final Object invoke() {
        int selector = this.selector;
        int value = this.value;
        switch (selector) {
            case 0:
                // Selector 0 casts view to MessageLogView, so it must only be constructed with
                // that view type.
                MessageLogView messageLogView = (MessageLogView) this.view;
                RecyclerView.LayoutManager layoutManager = messageLogView.P;
                // A layout manager that is not a LinearLayoutManager is dropped, and the scroll
                // request is then skipped.
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    layoutManager = null;
                }
                RecyclerView.SmoothScroller scroller = new NoOffsetHelper(messageLogView.K.getContext());
                scroller.setTargetPosition(value);
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(scroller);
                }
                // S is set even when no scroll was requested.
                messageLogView.S = true;
                return Unit.INSTANCE;
            default:
                // Here value is a view id; findViewById returns null when no matching view exists.
                return this.view.findViewById(value);
        }
    }
}
