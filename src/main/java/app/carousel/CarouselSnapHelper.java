/*
 * Chooses which child of a carousel list to snap to. d returns null when the stored
 * LinearLayoutManager's T0 returns 0 or its V0 equals D() - 1. Otherwise it takes a w0_2 helper,
 * from i(manager) when f() holds or from h(manager) when e() holds. It then returns the child that
 * measures nearest to that helper's middle.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class CarouselSnapHelper extends LinearSnapHelper {
    public final LinearLayoutManager layoutManager;
    public CarouselSnapHelper(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // Picks the child whose center is closest to the center of the visible area
    @Override
    public View findSnapView(final RecyclerView.LayoutManager manager) {
        final LinearLayoutManager layoutManager = this.layoutManager;
        View view = null;
        // These guards read the layoutManager field given to the constructor, while the search
        // below uses the manager argument.
        if (layoutManager.findFirstVisibleItemPosition() != 0) {
            if (layoutManager.getItemCount() - 1 != layoutManager.findLastVisibleItemPosition()) {
                OrientationHelper gravityScrollHelper;
                if (manager.canScrollVertically()) {
                    gravityScrollHelper = OrientationHelper.createVerticalHelper(manager);
                }
                else {
                    if (!manager.canScrollHorizontally()) {
                        return view;
                    }
                    gravityScrollHelper = OrientationHelper.createHorizontalHelper(manager);
                }
                final int x = manager.getChildCount();
                if (x == 0) {
                    return view;
                }
                final int k = gravityScrollHelper.getStartAfterPadding();
                // Example: k of 0 and l of 1000 give a middle of 500. A child with e 100 and c 400
                // has its center at 300, 200 away, and one with e 450 and c 400 is 150 away, so
                // the second child wins.
                final int n = gravityScrollHelper.getTotalSpace() / 2 + k;
                int n2 = Integer.MAX_VALUE;
                for (int i = 0; i < x; ++i) {
                    final View child = manager.getChildAt(i);
                    final int abs = Math.abs(gravityScrollHelper.getDecoratedStart(child) + gravityScrollHelper.getDecoratedMeasurement(child) / 2 - n);
                    // Because the search starts from Integer.MAX_VALUE, the first child always
                    // replaces it; the strict comparison keeps the earlier child on a tie.
                    if (abs < n2) {
                        view = child;
                        n2 = abs;
                    }
                }
                return view;
            }
        }
        return null;
    }
}
