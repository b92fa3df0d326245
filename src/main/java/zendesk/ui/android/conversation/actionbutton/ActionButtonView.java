/*
 * A message action's button: b takes a function from the current rk.c_2 rendering to the next
 * one and shows it; a tap on a link opens it (in a web view when the action says so), a postback
 * sends its payload.
 */
package zendesk.ui.android.conversation.actionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import rk.c_2;
import rk.d_2;

import util.functions.UnaryFunction;

public final class ActionButtonView extends MaterialButton {
    public static int Q;

    public c_2 rendering = new c_2(new rk.b_2());

    public ActionButtonView(Context context) {
        this(context, null);
    }

    public ActionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (c_2) renderingUpdate.invoke(rendering);
        d_2 state = rendering.d;
        setText(state.a);
        setEnabled(state.c);
        if (state.e != null) {
            setBackgroundTintList(ColorStateList.valueOf(state.e));
        }
        if (state.f != null) {
            setTextColor(state.f);
        }
        setOnClickListener(v -> {
            if (state.g != null) {
                rendering.b.invoke(state.b, state.a);
            } else if (state.h) {
                rendering.c.invoke(state.d, state.i, "");
            } else if (state.d != null) {
                rendering.a.invoke(state.d, state.i);
            }
        });
    }
}
