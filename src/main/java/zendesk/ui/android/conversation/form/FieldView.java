/*
 * One field of a form: its label over an input, drawn in the field state's colours. s holds the
 * field (text, email or select); h shows a new state of it (label, colours, and the text, or a
 * select's chosen option's label, when the state does not come from the user's own typing). A
 * select field's showOptions opens its option list under the input; f picks an option of it.
 */
package zendesk.ui.android.conversation.form;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.Collections;

import app.conversation.form.EmailState;
import app.conversation.form.FocusHighlight;
import app.conversation.form.FocusedItemStyle;
import app.conversation.form.FormFieldItem;
import app.conversation.form.SelectItemClickListener;
import app.conversation.form.SelectOption;
import app.conversation.form.SelectRendering;
import app.conversation.form.SelectState;
import app.conversation.form.TextState;

import mapper.LocationMapper;

public final class FieldView extends LinearLayout {
    public static int u;

    public FormFieldItem s;
    public final TextView labelView;
    public final EditText inputView;
    /** A select field's option list, while it is open. */
    public ListPopupWindow optionList;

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
            String text = state instanceof TextState ? ((TextState) state).text : state instanceof EmailState ? ((EmailState) state).email
                    : state instanceof SelectState && !((SelectState) state).select.isEmpty() ? ((SelectOption) ((SelectState) state).select.get(0)).label : null;
            if (text != null && !text.equals(inputView.getText().toString())) {
                inputView.setText(text);
            }
        }
    }

    /** Opens the option list of the select field (s) under the input; a tap on an option picks it (f). */
    public final void showOptions() {
        SelectRendering field = (SelectRendering) s;
        GradientDrawable focused = new GradientDrawable();
        focused.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), field.state.getFocusedBorderColor());
        FocusHighlight adapterState = new FocusHighlight(field.state.options, field.state.select, new FocusedItemStyle(focused));
        optionList = new ListPopupWindow(getContext());
        optionList.setAnchorView(inputView);
        optionList.setAdapter(adapterState);
        optionList.setOnItemClickListener(new SelectItemClickListener(adapterState, field, this));
        optionList.show();
    }

    /**
     * Picks option of the select field from its list (adapterState, the list's adapter): shows it,
     * closes the list and hands the new state and the options chosen to field's callbacks.
     */
    public final void f(FocusHighlight adapterState, SelectRendering field, SelectOption option) {
        SelectState state = SelectState.copy(field.state, null, Collections.singletonList(option), null, null, 0, 0, 0, 0, 253);
        s = SelectRendering.copy$default(field, state, null, null, null, null, 126);
        h(state, false);
        optionList.dismiss();
        field.onStateChanged.invoke(state);
        field.onSelected.invoke(state.select);
    }
}
