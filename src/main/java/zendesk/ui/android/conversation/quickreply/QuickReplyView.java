/*
 * A row of quick reply buttons: b takes a function from the current kl.g_2 rendering to the next
 * one and shows one button per option; a tap hands the option to the rendering's callback and
 * hides the row.
 */
package zendesk.ui.android.conversation.quickreply;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kl.a_2;
import kl.f_2;
import kl.g_2;
import kl.h_2;

import util.functions.UnaryFunction;

public final class QuickReplyView extends LinearLayout {
    public static int n;

    public g_2 rendering = new g_2(new f_2());

    public QuickReplyView(Context context) {
        this(context, null);
    }

    public QuickReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (g_2) renderingUpdate.invoke(rendering);
        h_2 state = rendering.b;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (Object item : state.b) {
            a_2 option = (a_2) item;
            TextView button = new TextView(getContext());
            button.setText(option.b);
            button.setTextColor(state.c != 0 ? state.c : state.a);
            int padding = Math.round(8 * density);
            button.setPadding(padding, padding / 2, padding, padding / 2);
            GradientDrawable outline = new GradientDrawable();
            outline.setCornerRadius(16 * density);
            outline.setStroke(Math.max(1, Math.round(density)), state.a);
            button.setBackground(outline);
            button.setOnClickListener(v -> {
                rendering.a.invoke(option);
                setVisibility(View.GONE);
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(padding);
            addView(button, params);
        }
        setVisibility(state.b.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
