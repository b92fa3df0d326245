/*
 * A notice at the bottom of a screen with one action (for instance "a new conversation could not
 * be started" / "dismiss"). render takes a function from the current BottomSheetRendering to the
 * next one and shows it while its state says so; the action runs onActionClicked, dismiss hides
 * the sheet and runs onDismissed.
 */
package zendesk.ui.android.conversation.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.functions.UnaryFunction;

public final class BottomSheetView extends LinearLayout {
    public static int t;

    public BottomSheetRendering rendering = new BottomSheetRendering(new BottomSheetBuilder());
    public final TextView messageView;
    public final TextView actionView;

    public BottomSheetView(Context context) {
        this(context, null);
    }

    public BottomSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        messageView = new TextView(context);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionView = new TextView(context);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionView.setOnClickListener(v -> rendering.onActionClicked.invoke());
        setVisibility(View.GONE);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void render(UnaryFunction renderingUpdate) {
        rendering = (BottomSheetRendering) renderingUpdate.invoke(rendering);
        BottomSheetState state = rendering.state;
        messageView.setText(state.messageText);
        actionView.setText(state.actionText);
        if (state.messageTextColor != null) {
            messageView.setTextColor(state.messageTextColor);
        }
        if (state.actionTextColor != null) {
            actionView.setTextColor(state.actionTextColor);
        }
        if (state.backgroundColor != null) {
            setBackgroundColor(state.backgroundColor);
        }
        setVisibility(state.showBottomSheet ? View.VISIBLE : View.GONE);
    }

    /** Hides the sheet. */
    public final void dismiss() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            rendering.onDismissed.invoke();
        }
    }
}
