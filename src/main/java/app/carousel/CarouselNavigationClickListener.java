/*
 * Click handler for a carousel cell's navigation buttons that smooth-scrolls the cell's
 * CarouselLayoutManager C by one step. It computes a target position from two of C's methods and
 * stores it in the cell's shared smooth scroller D. It starts the scroll through C.G0 only when
 * the target lies inside the list.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.ui.android.conversation.carousel.CarouselCellView;
import zendesk.ui.android.conversation.carousel.CarouselLayoutManager;

public final class CarouselNavigationClickListener implements View.OnClickListener {
    public final CarouselCellView cellView;
    // 0 scrolls to the next item, any other value to the previous one
    public final int direction;
    public CarouselNavigationClickListener(final CarouselCellView cellView, int direction) {
        this.direction = direction;
        this.cellView = cellView;
    }

    @Override
    public void onClick(final View view) {
        switch (this.direction) {
            case 0: {
                final int currentPosition = this.cellView.C.findLastCompletelyVisibleItemPosition();
                final CarouselLayoutManager layoutManager = this.cellView.C;
                int targetScrollPosition = layoutManager.findLastVisibleItemPosition();
                // The target is the last item shown (U0 is the last completely visible item, V0 the
                // last visible one); when it is shown whole, the target moves one further on.
                // Example: both return 3, so the target is 4, and with 4 entries in w no scroll
                // starts, because 4 is not below getItemCount().
                if (targetScrollPosition == currentPosition) {
                    targetScrollPosition = currentPosition + 1;
                }
                final RecyclerView.SmoothScroller smoothScroller = this.cellView.D;
                // The target is written to D even when no scroll follows, so D keeps the last
                // computed position.
                smoothScroller.setTargetPosition(targetScrollPosition);
                if (targetScrollPosition < this.cellView.w.getItemCount()) {
                    layoutManager.startSmoothScroll(smoothScroller);
                    break;
                }
                break;
            }
            default: {
                final int currentPosition = this.cellView.C.findFirstCompletelyVisibleItemPosition();
                final CarouselLayoutManager layoutManager = this.cellView.C;
                int targetScrollPosition = layoutManager.findFirstVisibleItemPosition();
                // Q0 is the first completely visible item, T0 the first visible one. Example: if
                // both return 0, the target is -1, and no scroll starts.
                if (targetScrollPosition == currentPosition) {
                    targetScrollPosition = currentPosition - 1;
                }
                final RecyclerView.SmoothScroller smoothScroller = this.cellView.D;
                smoothScroller.setTargetPosition(targetScrollPosition);
                // Any negative target is also below 1, so canScroll is false for every negative
                // target and true otherwise: scrolling starts only for a target of 0 or more.
                final boolean canScroll = !(targetScrollPosition < 0 && (!(kotlin.collections.s_2.O0(this.cellView.w.a) instanceof AvatarCarouselItem) || targetScrollPosition < 1));
                if (canScroll) {
                    layoutManager.startSmoothScroll(smoothScroller);
                    break;
                }
                break;
            }
        }
    }
}
