/*
 * One answered field of a sent form: the field's title and the response. b takes a function from
 * the current FieldResponseStateRef to the next one and shows it.
 */
package zendesk.ui.android.conversation.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.conversation.form.FieldResponseStateHolder;
import app.conversation.form.FieldResponseStateRef;

import util.functions.UnaryFunction;

public final class FieldResponseView extends LinearLayout {
    public static int n;

    public FieldResponseStateRef rendering = new FieldResponseStateRef(new FieldResponseStateHolder());
    public final TextView titleView;
    public final TextView responseView;

    public FieldResponseView(Context context) {
        this(context, null);
    }

    public FieldResponseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        responseView = new TextView(context);
        addView(responseView);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (FieldResponseStateRef) renderingUpdate.invoke(rendering);
        titleView.setText(rendering.state.title);
        responseView.setText(rendering.state.response);
        titleView.setTextColor(rendering.state.textColor);
        responseView.setTextColor(rendering.state.textColor);
    }
}
