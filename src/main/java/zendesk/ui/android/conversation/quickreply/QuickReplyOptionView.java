/*
 * One quick reply button: b takes a function from the current QuickReplyOptionState (e) to the
 * next one and shows it; a tap reports the option once and marks the button selected.
 */
package zendesk.ui.android.conversation.quickreply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import imageviewer.ViewCallback;

import quickreply.QuickReplyOptionData;
import quickreply.QuickReplyOptionState;

import util.functions.UnaryFunction;

public final class QuickReplyOptionView extends FrameLayout {
    public static int n;

    public QuickReplyOptionState e = new QuickReplyOptionState(new QuickReplyOptionData("", ""), null, null);
    public final TextView textView;

    public QuickReplyOptionView(Context context) {
        this(context, null);
    }

    public QuickReplyOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
        setOnClickListener(v -> {
            if (!isSelected()) {
                new ViewCallback(this, 2).invoke();
            }
        });
    }

    /** Renders the state that the function makes of the current one. */
    public final void b(UnaryFunction stateUpdate) {
        e = (QuickReplyOptionState) stateUpdate.invoke(e);
        textView.setText(e.option.text);
        if (e.color != null) {
            textView.setTextColor(e.color);
        }
    }
}
