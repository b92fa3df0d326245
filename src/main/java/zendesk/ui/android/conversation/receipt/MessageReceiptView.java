/*
 * The receipt under a message: its label (time or status) and, for outbound messages, a mark for
 * sending, sent or failed. b takes a function from the current ReceiptViewRendering to the next
 * one and shows it.
 */
package zendesk.ui.android.conversation.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import receipt.ReceiptViewRendering;
import receipt.ReceiptViewRenderingBuilder;
import receipt.ReceiptViewState;

import util.functions.UnaryFunction;

public final class MessageReceiptView extends LinearLayout {
    public static int s;

    public ReceiptViewRendering rendering = new ReceiptViewRendering(new ReceiptViewRenderingBuilder());
    public final TextView labelView;
    public final TextView markView;

    public MessageReceiptView(Context context) {
        this(context, null);
    }

    public MessageReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        labelView = new TextView(context);
        addView(labelView);
        markView = new TextView(context);
        addView(markView);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (ReceiptViewRendering) renderingUpdate.invoke(rendering);
        ReceiptViewState state = rendering.state;
        boolean outbound = state.position == MessageReceiptPosition.OUTBOUND_SENDING || state.position == MessageReceiptPosition.OUTBOUND_SENT
                || state.position == MessageReceiptPosition.OUTBOUND_FAILED;
        setGravity(outbound ? Gravity.END : Gravity.START);
        labelView.setText(state.label);
        labelView.setVisibility(state.showLabel ? VISIBLE : GONE);
        if (state.labelColor != null) {
            labelView.setTextColor(state.labelColor);
        }
        String mark;
        switch (state.position) {
            case OUTBOUND_SENDING:
                mark = "\u2026";
                break;
            case OUTBOUND_SENT:
                mark = "\u2713";
                break;
            case OUTBOUND_FAILED:
            case INBOUND_FAILED:
                mark = "!";
                break;
            default:
                mark = "";
        }
        markView.setText(mark);
        if (state.iconColor != null) {
            markView.setTextColor(state.iconColor);
        }
    }
}
