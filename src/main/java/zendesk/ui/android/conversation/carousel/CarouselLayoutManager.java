/*
 * The carousel cell's layout manager: its entries side by side, scrolled horizontally.
 */
package zendesk.ui.android.conversation.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
