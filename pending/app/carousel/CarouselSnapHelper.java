/*
 * Chooses which child of a carousel list to snap to. d returns null when the stored
 * LinearLayoutManager's T0 returns 0 or its V0 equals D() - 1. Otherwise it takes a w0_2 helper,
 * from i(manager) when f() holds or from h(manager) when e() holds. It then returns the child that
 * measures nearest to that helper's middle.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.r1_2;
import androidx.recyclerview.widget.w0_2;

public final class CarouselSnapHelper extends n0_2 {
    public final LinearLayoutManager layoutManager;
    public CarouselSnapHelper(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // Picks the child whose center is closest to the center of the visible area
    @Override
    public View d(final r1_2 manager) {
        final LinearLayoutManager layoutManager = this.layoutManager;
        View view = null;
        // These guards read the layoutManager field given to the constructor, while the search
        // below uses the manager argument.
        if (layoutManager.T0() != 0) {
            if (layoutManager.D() - 1 != layoutManager.V0()) {
                w0_2 gravityScrollHelper;
                if (manager.f()) {
                    gravityScrollHelper = this.i(manager);
                }
                else {
                    if (!manager.e()) {
                        return view;
                    }
                    gravityScrollHelper = this.h(manager);
                }
                final int x = manager.x();
                if (x == 0) {
                    return view;
                }
                final int k = gravityScrollHelper.k();
                // Example: k of 0 and l of 1000 give a middle of 500. A child with e 100 and c 400
                // has its center at 300, 200 away, and one with e 450 and c 400 is 150 away, so
                // the second child wins.
                final int n = gravityScrollHelper.l() / 2 + k;
                int n2 = Integer.MAX_VALUE;
                for (int i = 0; i < x; ++i) {
                    final View child = manager.w(i);
                    final int abs = Math.abs(gravityScrollHelper.e(child) + gravityScrollHelper.c(child) / 2 - n);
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
