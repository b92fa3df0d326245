/*
 * Item decoration for a carousel list that adds padding next to its last entry only, on the right
 * or the left depending on alignRight. The padding size comes from the zuia_carousel_end_padding
 * dimension, read once in the constructor as whole pixels.
 */
package app.carousel;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cubostecnologia.zigcliente.R;

public final class CarouselEndPaddingDecoration extends RecyclerView.ItemDecoration {
    public final int endPadding;

    /**
     * Defaults to true; d reads it on every call, so a change affects every offset computed
     * afterwards.
     */
    public boolean alignRight;

    public CarouselEndPaddingDecoration(final Context context) {
        super();
        be.e_2.m(context, "context");
        this.endPadding = context.getResources().getDimensionPixelSize(R.dimen.zuia_carousel_end_padding);
        this.alignRight = true;

    }

    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        be.e_2.m(rect, "outRect");
        be.e_2.m(view, "view");
        be.e_2.m(recyclerView, "parent");
        be.e_2.m(state, "state");
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter there is no item count to compare against, so no offset is set.
        if (adapter == null) {
            return;
        }
        // Example: with 5 items, only the view for which RecyclerView.L returns 4 gets the
        // padding; the other sides of rect stay as passed in.
        if (recyclerView.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
            if (this.alignRight) {
                rect.right = this.endPadding;
            }
            else {
                rect.left = this.endPadding;
            }
        }
    }
}
