/*
 * One field of a form: its label over an input, drawn in the field state's colours. s holds the
 * field (text, email or select); h shows a new state of it (label, colours, and the text when the
 * state does not come from the user's own typing).
 */
package zendesk.ui.android.conversation.form;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.conversation.form.EmailState;
import app.conversation.form.FormFieldItem;
import app.conversation.form.TextState;

import mapper.LocationMapper;

public final class FieldView extends LinearLayout {
    public static int u;

    public FormFieldItem s;
    public final TextView labelView;
    public final EditText inputView;

    public FieldView(Context context) {
        this(context, null);
    }

    public FieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new TextView(context);
        addView(labelView);
        inputView = new EditText(context);
        inputView.setId(com.cubostecnologia.zigcliente.R.id.zuia_field_input);
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows state; fromUser says the state comes from the user's typing (the text is left as typed). */
    public final void h(LocationMapper state, boolean fromUser) {
        labelView.setText(state.getLabel());
        labelView.setTextColor(state.getTextColor());
        inputView.setTextColor(state.getTextColor());
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), inputView.hasFocus() ? state.getFocusedBorderColor() : state.getBorderColor());
        inputView.setBackground(border);
        if (!fromUser) {
            String text = state instanceof TextState ? ((TextState) state).text : state instanceof EmailState ? ((EmailState) state).email : null;
            if (text != null && !text.equals(inputView.getText().toString())) {
                inputView.setText(text);
            }
        }
    }
}
