/*
 * One entry of a list message: title and subtitle; a tap reports the entry's value. b takes a
 * function from the current ItemState (e) to the next one and shows it.
 */
package zendesk.ui.android.conversation.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import imageviewer.ViewCallback;

import item.ItemData;
import item.ItemState;

import util.functions.UnaryFunction;

public final class ItemView extends LinearLayout {
    public static int n;

    public ItemState e = new ItemState(new ItemData("", null, ""), null, null, null);
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        subtitleView = new TextView(context);
        addView(subtitleView);
        setOnClickListener(v -> new ViewCallback(this, 1).invoke());
    }

    /** Renders the state that the function makes of the current one. */
    public final void b(UnaryFunction stateUpdate) {
        e = (ItemState) stateUpdate.invoke(e);
        titleView.setText(e.item.title);
        subtitleView.setText(e.item.subtitle);
        subtitleView.setVisibility(e.item.subtitle == null ? GONE : VISIBLE);
        if (e.textColor != null) {
            titleView.setTextColor(e.textColor);
            subtitleView.setTextColor(e.textColor);
        }
        if (e.backgroundColor != null) {
            setBackgroundColor(e.backgroundColor);
        }
    }
}
