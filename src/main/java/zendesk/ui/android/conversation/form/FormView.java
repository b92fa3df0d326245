/*
 * A form sent in a conversation: its fields one under the other, each shown once the one before is
 * filled (a choice field's option picked from its list), and a button (d) that shows the next
 * field or, on the last, sends the form. c holds what the form shows (FormFieldState), s the
 * fields' values, t the fields' views. b takes a function
 * from the current state to the next one and shows it from its first field; a shows a field;
 * c() checks the fields shown, marking those in error.
 */
package zendesk.ui.android.conversation.form;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.button.Snapshot;
import app.button.StateHolder;
import app.conversation.form.EmailField;
import app.conversation.form.EmailState;
import app.conversation.form.FieldTextWatcher;
import app.conversation.form.FormButtonAction;
import app.conversation.form.FormFieldItem;
import app.conversation.form.FormFieldReset;
import app.conversation.form.FormFieldState;
import app.conversation.form.FormFieldUpdate;
import app.conversation.form.ImeSubmitListener;
import app.conversation.form.SelectRendering;
import app.conversation.form.SelectState;
import app.conversation.form.TextItem;
import app.conversation.form.TextState;

import mapper.LocationMapper;

import util.functions.UnaryFunction;

import zendesk.ui.android.common.button.ButtonView;

public final class FormView extends LinearLayout {
    public static int C;

    public FormFieldState c = new FormFieldState();
    public final List s = new ArrayList();
    public final List t = new ArrayList();
    public final LinearLayout fieldsView;
    public final ButtonView d;

    public FormView(Context context) {
        this(context, null);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        fieldsView = new LinearLayout(context);
        fieldsView.setOrientation(VERTICAL);
        addView(fieldsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        d = new ButtonView(context);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Renders the state that the function makes of the current one, from its first field. */
    public final void b(UnaryFunction stateUpdate) {
        c = (FormFieldState) stateUpdate.invoke(c);
        s.clear();
        for (Object field : c.fields) {
            s.add(((FormFieldItem) field).value);
        }
        t.clear();
        fieldsView.removeAllViews();
        a(0, null, -1);
    }

    /** Shows the field at index (filled from displayed when given), after the one at previous. */
    public final void a(int index, DisplayedField displayed, int previous) {
        if (index < 0 || index >= c.fields.size() || index < t.size()) {
            return;
        }
        FormFieldItem item = (FormFieldItem) new FormFieldUpdate(this, index, displayed, index + 1, false, previous).invoke(c.fields.get(index));
        FieldView field = new FieldView(getContext());
        field.s = item;
        field.h(item.getState(), false);
        if (item.getInputType() != 0) {
            field.inputView.setInputType(item.getInputType());
        }
        if (item instanceof TextItem) {
            field.inputView.addTextChangedListener(new FieldTextWatcher(item, field, 0));
            field.inputView.setOnFocusChangeListener((v, hasFocus) -> ((TextItem) item).onFieldFocusChanged.invoke(hasFocus));
        } else if (item instanceof EmailField) {
            field.inputView.addTextChangedListener(new FieldTextWatcher(item, field, 1));
            field.inputView.setOnFocusChangeListener((v, hasFocus) -> ((EmailField) item).onFieldFocusChanged.invoke(hasFocus));
        } else if (item instanceof SelectRendering) {
            // a choice is picked from its option list, not typed: a tap on the field or its input opens the list
            field.inputView.setFocusable(false);
            field.inputView.setOnClickListener(v -> field.showOptions());
            field.setOnClickListener(v -> field.showOptions());
        }
        boolean last = index == c.fields.size() - 1;
        field.inputView.setImeOptions(last ? EditorInfo.IME_ACTION_SEND : EditorInfo.IME_ACTION_NEXT);
        FormFieldReset next = new FormFieldReset(this, index + 1, null, index);
        field.inputView.setOnEditorActionListener(new ImeSubmitListener(this, next));
        fieldsView.addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        t.add(field);
        if (last) {
            d.b(new FormButtonAction(this, 2));
        } else {
            d.b(rendering -> {
                StateHolder builder = ((Snapshot) rendering).toBuilder();
                builder.handler = () -> c() ? next.invoke() : Unit.INSTANCE;
                return new Snapshot(builder);
            });
            d.b(new FormButtonAction(this, 0));
        }
    }

    /** Moves the focus to field. */
    public static void d(FieldView field) {
        field.inputView.requestFocus();
    }

    /** Whether every field shown holds a valid value; those that don't show an error. */
    public final boolean c() {
        boolean valid = true;
        for (Object view : t) {
            FieldView field = (FieldView) view;
            LocationMapper state = field.s.getState();
            boolean ok;
            if (state instanceof TextState) {
                TextState text = (TextState) state;
                int length = text.text == null ? 0 : text.text.trim().length();
                ok = length > 0 && length >= text.minLength && (text.maxLength <= 0 || length <= text.maxLength);
            } else if (state instanceof EmailState) {
                String email = ((EmailState) state).email;
                ok = email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
            } else {
                ok = !(state instanceof SelectState) || ((SelectState) state).select != null && !((SelectState) state).select.isEmpty();
            }
            field.inputView.setError(ok ? null : getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_form_field_invalid_label));
            valid &= ok;
        }
        return valid;
    }
}
