/*
 * A list message: one ItemView per entry. b takes a function from the current ItemGroupRendering
 * to the next one and shows it.
 */
package zendesk.ui.android.conversation.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.item.ItemGroupRendering;

import util.functions.UnaryFunction;

public final class ItemGroupView extends LinearLayout {
    public static int e;

    public ItemGroupRendering rendering = new ItemGroupRendering();

    public ItemGroupView(Context context) {
        this(context, null);
    }

    public ItemGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (ItemGroupRendering) renderingUpdate.invoke(rendering);
        removeAllViews();
        for (Object entry : rendering.items) {
            ItemView itemView = new ItemView(getContext());
            itemView.b(state -> entry);
            addView(itemView);
        }
    }
}
