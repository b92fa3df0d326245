/*
 * A divider row in the message log: a line on each side of a text (a date, or "new messages").
 * b takes a function from the current MessagesStateReader to the next one and shows its state:
 * text, line colour, text colour and text appearance.
 */
package zendesk.ui.android.conversation.messagesdivider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.messages.MessagesDividerState;
import app.messages.MessagesStateHolder;
import app.messages.MessagesStateReader;

public final class MessagesDividerView extends LinearLayout {
    public static int O;

    public MessagesStateReader rendering = new MessagesStateReader(new MessagesStateHolder());
    public final View startLine;
    public final TextView textView;
    public final View endLine;

    public MessagesDividerView(Context context) {
        this(context, null);
    }

    public MessagesDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int line = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        startLine = new View(context);
        addView(startLine, new LayoutParams(0, line, 1f));
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        endLine = new View(context);
        addView(endLine, new LayoutParams(0, line, 1f));
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(util.functions.UnaryFunction renderingUpdate) {
        rendering = (MessagesStateReader) renderingUpdate.invoke(rendering);
        MessagesDividerState state = rendering.state;
        if (state.textStyle != null) {
            textView.setTextAppearance(state.textStyle);
        }
        textView.setText(state.text);
        if (state.textColor != null) {
            textView.setTextColor(state.textColor);
        }
        if (state.dividerColor != null) {
            startLine.setBackgroundColor(state.dividerColor);
            endLine.setBackgroundColor(state.dividerColor);
        }
    }
}
