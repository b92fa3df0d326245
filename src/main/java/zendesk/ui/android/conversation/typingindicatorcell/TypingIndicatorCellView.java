/*
 * The typing indicator in the message log: three dots on a bubble. b takes a function from the
 * current TypingIndicatorRendering to the next one and shows it.
 */
package zendesk.ui.android.conversation.typingindicatorcell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.typingindicator.TypingIndicatorRendering;

import util.functions.UnaryFunction;

public final class TypingIndicatorCellView extends TextView {
    public static int e;

    public TypingIndicatorRendering rendering = new TypingIndicatorRendering();

    public TypingIndicatorCellView(Context context) {
        this(context, null);
    }

    public TypingIndicatorCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("\u2022\u2022\u2022");
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    /** The constructor with default arguments: defStyleAttr and the mask of defaulted ones are unused. */
    public TypingIndicatorCellView(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        this(context, attrs);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (TypingIndicatorRendering) renderingUpdate.invoke(rendering);
        if (rendering.dotColor != null) {
            setTextColor(rendering.dotColor);
        }
        if (rendering.backgroundColor != null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(rendering.backgroundColor);
            bubble.setCornerRadius(16 * getResources().getDisplayMetrics().density);
            setBackground(bubble);
        }
    }
}
