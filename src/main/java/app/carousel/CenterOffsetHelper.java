/*
 * LinearSmoothScroller, built from a Context, whose calculateDtToFit override returns the shift that puts a view's
 * center on its box's center.
 */
package app.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterOffsetHelper extends LinearSmoothScroller {
    public CenterOffsetHelper(final Context context) {
        super(context);
        be.e_2.m(context, "context");
    }

    // Distance that moves the view's center onto the box's center
    @Override
    public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
        // Example: a view from 100 to 300 in a box from 0 to 1000 gives 500 - 200 = 300. Odd
        // widths are halved with integer division, so a center can be off by one pixel.
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
    }
}
