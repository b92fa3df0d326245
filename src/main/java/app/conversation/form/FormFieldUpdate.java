/*
 * Rebuilds the form field at fieldIndex so that it carries the form's current colours and handlers
 * bound back to the FormView. It reads the item from formView.c.fields rather than from its
 * argument. It then restyles the item, attaches state-change, selection, focus and check-mark
 * handlers by kind (TextItem, EmailField or SelectRendering), optionally fills in a value from a
 * DisplayedField, and returns the result. Every step works by immutable copying, and any other
 * item kind throws NoWhenBranchMatchedException.
 */
package app.conversation.form;

import app.checks.Intrinsics;
import mapper.LocationMapper;

import coroutines.internal.FieldFocusHandler;

import io.flutter.plugins.webviewflutter.u0_2;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import util.functions.BinaryFunction;
import util.functions.UnaryFunction;

import zendesk.conversationkit.android.internal.q2_2;
import zendesk.ui.android.conversation.form.DisplayedField;
import zendesk.ui.android.conversation.form.FormView;

public final class FormFieldUpdate implements UnaryFunction {
    public final DisplayedField field;
    public final int fieldIndex;
    public final FormView formView;
    public final boolean isFocused;
    public final int newFocusIndex;
    public final int previousFocusIndex;

    public FormFieldUpdate(FormView formView, int fieldIndex, DisplayedField displayedField, int newFocusIndex, boolean isFocused, int previousFocusIndex) {
        this.formView = formView;
        this.fieldIndex = fieldIndex;
        this.field = displayedField;
        this.newFocusIndex = newFocusIndex;
        this.isFocused = isFocused;
        this.previousFocusIndex = previousFocusIndex;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        FormFieldItem it = (FormFieldItem) obj;
        int i4 = FormView.C;
        // The argument is only null-checked. Everything that follows starts from the stored item
        // at fieldIndex.
        Intrinsics.checkParameterNotNull(it, "it");
        FormView formView = this.formView;
        FormFieldItem formFieldItem = (FormFieldItem) formView.c.fields.get(fieldIndex);
        FormFieldState formFieldState = formView.c;
        String str = formFieldState.title;
        // A stored TextItem with non-empty text is reported first, as DisplayedField(fieldIndex,
        // text) with the form title. Null or "" text is not reported.
        if (formFieldItem instanceof TextItem) {
            TextItem textItem = (TextItem) formFieldItem;
            String str2 = textItem.state.text;
            if (!(str2 == null || str2.length() == 0)) {
                formFieldState.onDisplayedFieldChanged.invoke(new DisplayedField(fieldIndex, textItem.state.text), str);
            }
        }
        FormFieldState formFieldState2 = formView.c;
        FormState formState = formFieldState2.formState;
        int dangerColor = formState.onDangerColor;
        int borderColor = formState.fieldBorderColor;
        int focusedBorderColor = formState.focusedFieldBorderColor;
        int textColor = formState.textColor;
        // Copies the four FormState colours (danger, border, focused border, text) into the
        // field's state. The same four arguments are used for each of the three kinds.
        if (formFieldItem instanceof TextItem) {
            TextItem textItem2 = (TextItem) formFieldItem;
            formFieldItem = TextItem.copy(textItem2, TextState.copy(textItem2.state, null, 0, 0, null, null, dangerColor, borderColor, focusedBorderColor, textColor, 31), null, null, 0, 62);
        } else if (formFieldItem instanceof EmailField) {
            EmailField emailField = (EmailField) formFieldItem;
            formFieldItem = EmailField.copy(emailField, EmailState.copy(emailField.state, null, null, null, dangerColor, borderColor, focusedBorderColor, textColor, 7), null, null, 62);
        } else if (formFieldItem instanceof SelectRendering) {
            SelectRendering selectRendering = (SelectRendering) formFieldItem;
            formFieldItem = SelectRendering.copy$default(selectRendering, SelectState.copy(selectRendering.state, null, null, null, null, dangerColor, borderColor, focusedBorderColor, textColor, 15), null, null, null, null, 126);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        FormFieldState formFieldState3 = formView.c;
        BinaryFunction onResult = formFieldState3.onDisplayedFieldChanged;
        String title = formFieldState3.title;
        // The updater is bound to fieldIndex. The StateChangeHandler receives the restyled item,
        // the form's onDisplayedFieldChanged, the index and the title. Its last argument (0, 1 or
        // 2) follows the item kind.
        FormStateUpdater formStateUpdater = new FormStateUpdater(formView, fieldIndex, 0);
        if (formFieldItem instanceof TextItem) {
            TextItem textItem3 = (TextItem) formFieldItem;
            formFieldItem = TextItem.copy(textItem3, null, new FieldStateChangeHandler(formStateUpdater, formFieldItem, onResult, fieldIndex, title, 0), null, 0, 61);
        } else if (formFieldItem instanceof EmailField) {
            EmailField emailField2 = (EmailField) formFieldItem;
            formFieldItem = EmailField.copy(emailField2, null, new FieldStateChangeHandler(formStateUpdater, formFieldItem, onResult, fieldIndex, title, 1), null, 61);
        } else if (formFieldItem instanceof SelectRendering) {
            SelectRendering selectRendering2 = (SelectRendering) formFieldItem;
            // Mask 125 clears only bit 2, so the copy replaces just onStateChanged.
            formFieldItem = SelectRendering.copy$default(selectRendering2, null, new FieldStateChangeHandler(formStateUpdater, formFieldItem, onResult, fieldIndex, title, 2), null, null, null, 125);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // This second updater is bound to newFocusIndex, not fieldIndex, and only select items
        // receive it, as onSelected (mask 123 replaces only that).
        FormStateUpdater formStateUpdater2 = new FormStateUpdater(formView, newFocusIndex, 1);
        if (formFieldItem instanceof SelectRendering) {
            SelectRendering selectRendering3 = (SelectRendering) formFieldItem;
            formFieldItem = SelectRendering.copy$default(selectRendering3, null, null, new u0_2(22, formStateUpdater2, formFieldItem), null, null, 123);
        }
        // Each kind wraps the same form-level focus callback; for selects, mask 111 replaces only
        // onFieldFocusChanged.
        UnaryFunction unaryFunction = formView.c.onFieldFocusChanged;
        if (formFieldItem instanceof TextItem) {
            TextItem textItem4 = (TextItem) formFieldItem;
            formFieldItem = TextItem.copy(textItem4, null, null, new FieldFocusHandler(6, unaryFunction), 0, 47);
        } else if (formFieldItem instanceof EmailField) {
            EmailField emailField3 = (EmailField) formFieldItem;
            formFieldItem = EmailField.copy(emailField3, null, null, new FieldFocusHandler(7, unaryFunction), 47);
        } else if (formFieldItem instanceof SelectRendering) {
            SelectRendering selectRendering4 = (SelectRendering) formFieldItem;
            formFieldItem = SelectRendering.copy$default(selectRendering4, null, null, null, new FieldFocusHandler(8, unaryFunction), null, 111);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        DisplayedField displayedField = this.field;
        // The value is filled in only when a DisplayedField was captured and its d value is
        // non-null; otherwise the item keeps its current value.
        if (displayedField != null) {
            String value = displayedField.d;
            if (value != null) {
                UnaryFunction unaryFunction2;
                LocationMapper stateInner;
                if (formFieldItem instanceof TextItem) {
                    TextItem textItem5 = (TextItem) formFieldItem;
                    TextItem updatedText = TextItem.copy(textItem5, TextState.copy(textItem5.state, value, 0, 0, null, null, 0, 0, 0, 0, 510), null, null, 0, 62);
                    formFieldItem = updatedText;
                    unaryFunction2 = textItem5.normalize;
                    stateInner = updatedText.state;
                } else if (formFieldItem instanceof EmailField) {
                    EmailField emailField4 = (EmailField) formFieldItem;
                    EmailField updatedEmail = EmailField.copy(emailField4, EmailState.copy(emailField4.state, value, null, null, 0, 0, 0, 0, 126), null, null, 62);
                    formFieldItem = updatedEmail;
                    unaryFunction2 = emailField4.normalize;
                    stateInner = updatedEmail.state;
                } else {
                    if (!(formFieldItem instanceof SelectRendering)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SelectRendering selectRendering5 = (SelectRendering) formFieldItem;
                    SelectState selectState = selectRendering5.state;
                    Iterable options = (Iterable) selectState.options;
                    ArrayList arrayList = new ArrayList();
                    // keep only the options whose id matches the displayed value
                    for (Object option : options) {
                        if (Intrinsics.areEqual(((SelectOption) option).id, value)) {
                            arrayList.add(option);
                        }
                    }
                    SelectRendering updatedSelect = SelectRendering.copy$default(selectRendering5, SelectState.copy(selectState, null, arrayList, null, null, 0, 0, 0, 0, 253), null, null, null, null, 126);
                    formFieldItem = updatedSelect;
                    unaryFunction2 = selectRendering5.normalize;
                    stateInner = updatedSelect.state;
                }
                // normalize is taken from the item before the fill-in copy and applied to the new
                // state. The result overwrites slot fieldIndex of formView.s.
                Object objNormalizedState = unaryFunction2.invoke(stateInner);
                formView.s.set(fieldIndex, objNormalizedState);
            }
        }
        // Captures the focus flag and all three indexes; only select items receive it, wrapped as
        // onCheckMarkPressed (mask 95 replaces only that).
        FieldFocusAction fieldFocusAction = new FieldFocusAction(isFocused, formView, fieldIndex, newFocusIndex, previousFocusIndex);
        if (formFieldItem instanceof SelectRendering) {
            SelectRendering selectRendering6 = (SelectRendering) formFieldItem;
            formFieldItem = SelectRendering.copy$default(selectRendering6, null, null, null, null, new q2_2(fieldFocusAction, 29), 95);
        }
        // Returns the rebuilt item and does not store it in formView.c.fields.
        return formFieldItem;
    }
}
