/*
 * Reacts to a field's new state in three steps, with mode choosing the field kind: 0 text, 1
 * email, anything else select. It sends the normalized state to onResult, then to the holder
 * item's own onStateChanged, and then reports a DisplayedField built from index and the shown
 * value to onDisplayed, together with title. holder must be a TextItem, EmailField or
 * SelectRendering to match mode, or the cast throws ClassCastException.
 */
package app.conversation.form;

import kotlin.Unit;
import util.functions.UnaryFunction;
import util.functions.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;
import zendesk.ui.android.conversation.form.DisplayedField;

public final class FieldStateChangeHandler implements UnaryFunction {

    public final int mode;
    public final UnaryFunction onResult;
    public final FormFieldItem holder;
    public final BinaryFunction onDisplayed;
    public final int index;
    public final String title;

    public FieldStateChangeHandler(FormStateUpdater formStateUpdater, FormFieldItem formFieldItem, BinaryFunction onDisplayed, int index, String title, int mode) {
        this.mode = mode;
        this.onResult = formStateUpdater;
        this.holder = formFieldItem;
        this.onDisplayed = onDisplayed;
        this.index = index;
        this.title = title;
    }
    @Override
    public final Object invoke(Object obj) {
        int mode;
        Unit unit = Unit.INSTANCE;
        String title;
        BinaryFunction onDisplayed;
        int index;
        mode = this.mode;
        title = this.title;
        onDisplayed = this.onDisplayed;
        index = this.index;
        UnaryFunction onResult = this.onResult;
        FormFieldItem formFieldItem = this.holder;
        // Every branch keeps the same order, so onResult sees the change before the item's
        // callback and the display report.
        switch (mode) {
            case 0:
                TextState textState = (TextState) obj;
                Intrinsics.checkNotNullParameter(textState, "textState");
                TextItem textItem = (TextItem) formFieldItem;
                // Normalization runs on the incoming state, not on holder.value, so onResult gets
                // the latest input rather than the state the item was built with.
                onResult.invoke(textItem.normalize.invoke(textState));
                textItem.onStateChanged.invoke(textState);
                onDisplayed.invoke(new DisplayedField(index, textState.text), title);
                return unit;
            case 1:
                EmailState emailState = (EmailState) obj;
                Intrinsics.checkNotNullParameter(emailState, "emailState");
                EmailField emailField = (EmailField) formFieldItem;
                onResult.invoke(emailField.normalize.invoke(emailState));
                emailField.onStateChanged.invoke(emailState);
                onDisplayed.invoke(new DisplayedField(index, emailState.email), title);
                return unit;
            default:
                SelectState selectState = (SelectState) obj;
                Intrinsics.checkNotNullParameter(selectState, "selectState");
                SelectRendering selectRendering = (SelectRendering) formFieldItem;
                onResult.invoke(selectRendering.normalize.invoke(selectState));
                selectRendering.onStateChanged.invoke(selectState);
                // For a select field the shown value is the id of the SelectOption that N0 returns
                // from selectState.select, so that list must hold SelectOption entries.
                onDisplayed.invoke(new DisplayedField(index, ((SelectOption) kotlin.collections.s_2.N0(selectState.select)).id), title);
                return unit;
        }
    }
}
