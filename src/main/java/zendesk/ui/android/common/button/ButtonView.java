/*
 * A button of the UI kit: b takes a function from the current Snapshot to the next one and shows
 * its state (text, colours, clickable); a tap runs the snapshot's handler.
 */
package zendesk.ui.android.common.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import app.button.ButtonState;
import app.button.Snapshot;
import app.button.StateHolder;

import util.functions.UnaryFunction;

public final class ButtonView extends MaterialButton {
    public static int Q;

    public Snapshot rendering = new Snapshot(new StateHolder());

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> rendering.handler.invoke());
    }

    /** The constructor with default arguments: defStyleAttr and the mask of defaulted ones are unused. */
    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        this(context, attrs);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (Snapshot) renderingUpdate.invoke(rendering);
        ButtonState state = rendering.state;
        setText(state.text);
        if (state.textColor != null) {
            setTextColor(state.textColor);
        }
        if (state.backgroundColor != null) {
            setBackgroundTintList(ColorStateList.valueOf(state.backgroundColor));
        }
        setClickable(state.isClickable && !state.isLoading);
        setEnabled(state.isClickable);
    }
}
