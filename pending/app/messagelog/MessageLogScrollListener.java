/*
 * Tracks the scroll state of the message log list in an atomic and, while that state is not idle,
 * passes each vertical movement on to the MessageLogView it was built with. Method a moves the
 * stored state forward on each state change. Method b reads that state to decide whether a
 * movement counts. If it does, b adds dy to the view's Q counter, reports through O.i, calls
 * MessageLogView.s and may act on the banner button L.
 */
package app.messagelog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;

import java.util.concurrent.atomic.AtomicInteger;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;

public final class MessageLogScrollListener extends t1_2 {

    public final MessageLogView messageLogView;
    /**
     * Starts at 0, which is RecyclerView.SCROLL_STATE_IDLE; only a writes it, and b only reads it.
     */
    public final AtomicInteger scrollState;

    public MessageLogScrollListener(final MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
        this.scrollState = new AtomicInteger(0);
    }

    @Override
    public void a(final RecyclerView recyclerView, final int newScrollState) {
        be.e_2.m(recyclerView, "recyclerView");

        // From idle, any new state is taken at once, so the switch cases below can only move on
        // from dragging or settling. Example: idle then DRAGGING sets 1 here, and the DRAGGING
        // case then finds nothing to change.
        this.scrollState.compareAndSet(0, newScrollState);
        // The accepted moves are dragging to settling, and dragging or settling back to idle; any
        // other change, such as settling to dragging, leaves the stored state as it was.
        switch (newScrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (!this.scrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newScrollState)) {
                    this.scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newScrollState);
                }
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                this.scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newScrollState);
                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                this.scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newScrollState);
                break;
        }
    }

    @Override
    public void b(final RecyclerView recyclerView, final int dx, final int dy) {
        be.e_2.m(recyclerView, "recyclerView");

        // Movements reported while the stored state is idle are ignored, so only movement between
        // leaving idle and returning to it reaches the view.
        if (this.scrollState.get() == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        this.messageLogView.Q.getAndAdd(dy);
        // Passes true exactly when P.Q0() returns 0.
        this.messageLogView.O.i.invoke(this.messageLogView.P.Q0() == 0);

        MessageLogView.s(this.messageLogView);

        // L is acted on only when T's value equals P.T0() and L is visible, and S is set to true
        // only in that case.
        if (this.messageLogView.T.get() == this.messageLogView.P.T0()) {
            final ButtonBannerView newMessageButton = this.messageLogView.L;
            if (newMessageButton.getVisibility() == View.VISIBLE) {
                newMessageButton.b(new zj.e_2(9, this.messageLogView));
                this.messageLogView.S = true;
            }
        }
    }
}
