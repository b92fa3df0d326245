/*
 * A text message in the message log: the text (d) on its bubble, with one button per action under
 * it. b takes a function from the current TextCellSnapshot (c) to the next one and shows it; a tap
 * hands the text to the snapshot's onAction, a long press opens the contextual menu (copy).
 */
package zendesk.ui.android.conversation.textcell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.textcell.TextCellLongClickListener;
import app.textcell.TextCellMapper;
import app.textcell.TextCellSnapshot;
import app.textcell.TextCellState;
import app.textcell.TextCellStore;

import imageviewer.ViewCallback;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.actionbutton.ActionButtonView;

public final class TextCellView extends LinearLayout {
    public static int F;

    public TextCellSnapshot c = new TextCellSnapshot(new TextCellStore());
    public final TextView d;
    public final LinearLayout actionsView;

    public TextCellView(Context context) {
        this(context, null);
    }

    public TextCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        d = new TextView(context);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        d.setPadding(padding, padding / 2, padding, padding / 2);
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionsView = new LinearLayout(context);
        actionsView.setOrientation(VERTICAL);
        addView(actionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        d.setOnClickListener(v -> new ViewCallback(this, 3).invoke());
        d.setOnLongClickListener(new TextCellLongClickListener(this));
    }

    /** Renders the snapshot that the function makes of the current one. */
    public final void b(UnaryFunction snapshotUpdate) {
        c = (TextCellSnapshot) snapshotUpdate.invoke(c);
        TextCellState state = c.state;
        d.setText((CharSequence) (state.richTextMessage != null ? state.richTextMessage : state.messageText));
        if (state.textColor != null) {
            d.setTextColor(state.textColor);
        }
        if (state.backgroundDrawable != null && state.backgroundDrawable != 0) {
            d.setBackgroundResource(state.backgroundDrawable);
        }
        if (state.backgroundColor != null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(state.backgroundColor);
            bubble.setCornerRadius(16 * getResources().getDisplayMetrics().density);
            d.setBackground(bubble);
        }
        actionsView.removeAllViews();
        if (state.actions != null) {
            for (Object item : state.actions) {
                ActionButtonView button = new ActionButtonView(getContext());
                button.b(new TextCellMapper(this, (rk.a_2) item));
                actionsView.addView(button);
            }
        }
        actionsView.setVisibility(actionsView.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
