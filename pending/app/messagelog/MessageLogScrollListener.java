/*
 * Tracks the scroll state of the message log list in an atomic and, while that state is not idle,
 * passes each vertical movement on to the MessageLogView it was built with. onScrollStateChanged moves the
 * stored state forward on each state change. onScrolled reads that state to decide whether a
 * movement counts. If it does, it adds dy to the view's Q counter, reports through O.onBannerRendering, calls
 * MessageLogView.s and may act on the banner button L.
 */
package app.messagelog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;

public final class MessageLogScrollListener extends RecyclerView.OnScrollListener {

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
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newScrollState) {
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
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        be.e_2.m(recyclerView, "recyclerView");

        // Movements reported while the stored state is idle are ignored, so only movement between
        // leaving idle and returning to it reaches the view.
        if (this.scrollState.get() == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        this.messageLogView.Q.getAndAdd(dy);
        // Passes true exactly when the first item is completely visible.
        this.messageLogView.O.onBannerRendering.invoke(this.messageLogView.P.findFirstCompletelyVisibleItemPosition() == 0);

        MessageLogView.s(this.messageLogView);

        // L is acted on only when T's value equals the last visible position and L is visible, and S is set to true
        // only in that case.
        if (this.messageLogView.T.get() == this.messageLogView.P.findLastVisibleItemPosition()) {
            final ButtonBannerView newMessageButton = this.messageLogView.L;
            if (newMessageButton.getVisibility() == View.VISIBLE) {
                newMessageButton.b(new zj.e_2(9, this.messageLogView));
                this.messageLogView.S = true;
            }
        }
    }
}
