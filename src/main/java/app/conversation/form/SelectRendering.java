/*
 * Form-field item for a select input. It bundles a SelectState with the callbacks for state
 * changes, selection, focus and the check mark, a normalize function and an input type.
 * Construction passes normalize(state) to the FormFieldItem superclass, so every new instance,
 * including each copy, runs normalize once. copy$default makes modified copies, with one bit per
 * field choosing between keeping the old value and taking the argument. equals, hashCode and
 * toString cover every field, handlers included.
 */
package app.conversation.form;

import app.checks.Intrinsics;
import mapper.LocationMapper;

import coroutines.internal.FieldFocusHandler;

import io.flutter.plugins.webviewflutter.u0_2;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;
import util.text.StringBuilderFactory;

import zendesk.conversationkit.android.internal.q2_2;

public final class SelectRendering extends FormFieldItem {
    public final NullaryFunction onCheckMarkPressed;
    public final int inputType;
    public final UnaryFunction normalize;
    public final UnaryFunction onFieldFocusChanged;
    public final UnaryFunction onSelected;
    public final UnaryFunction onStateChanged;
    public final SelectState state;

    /**
     * Every argument except normalize is null-checked before use. normalize is called at once on
     * state to build the superclass value, before any field of this object is set.
     */
    public SelectRendering(SelectState state, UnaryFunction onStateChanged, UnaryFunction onSelected, UnaryFunction normalize, UnaryFunction onFieldFocusChanged, NullaryFunction onCheckMarkPressed, int i) {
        super(normalize.invoke(state));
        Intrinsics.checkParameterNotNull(state, "state");
        Intrinsics.checkParameterNotNull(onStateChanged, "onStateChanged");
        Intrinsics.checkParameterNotNull(onSelected, "onSelected");
        Intrinsics.checkParameterNotNull(onFieldFocusChanged, "onFieldFocusChanged");
        Intrinsics.checkParameterNotNull(onCheckMarkPressed, "onCheckMarkPressed");
        this.state = state;
        this.onStateChanged = onStateChanged;
        this.onSelected = onSelected;
        this.normalize = normalize;
        this.onFieldFocusChanged = onFieldFocusChanged;
        this.onCheckMarkPressed = onCheckMarkPressed;
        this.inputType = i;
    }

    /**
     * Each set bit of i keeps the existing value and each clear bit takes the argument: 1 state, 2
     * onStateChanged, 4 onSelected, 8 normalize, 16 onFieldFocusChanged, 32 onCheckMarkPressed, 64
     * inputType. For example, 126 is 64+32+16+8+4+2, so only bit 1 is clear and only state is
     * replaced. Likewise 125 replaces onStateChanged, 123 onSelected, 111 onFieldFocusChanged and
     * 95 onCheckMarkPressed.
     */
    public static SelectRendering copy$default(SelectRendering selectRendering, SelectState selectState, FieldStateChangeHandler stateChangeHandler, u0_2 selectedHandler, FieldFocusHandler fieldFocusHandler, q2_2 checkMarkHandler, int i) {
        SelectState state = (i & 1) != 0 ? selectRendering.state : selectState;
        UnaryFunction onStateChanged = (i & 2) != 0 ? selectRendering.onStateChanged : stateChangeHandler;
        UnaryFunction onSelected = (i & 4) != 0 ? selectRendering.onSelected : selectedHandler;
        // No normalize argument exists, so bit 8 must be set; when it is clear, normalize becomes
        // null and the check below throws.
        UnaryFunction normalize = (i & 8) != 0 ? selectRendering.normalize : null;
        UnaryFunction onFieldFocusChanged = (i & 16) != 0 ? selectRendering.onFieldFocusChanged : fieldFocusHandler;
        NullaryFunction onCheckMarkPressed = (i & 32) != 0 ? selectRendering.onCheckMarkPressed : checkMarkHandler;
        // When bit 64 is clear, the input type becomes 0 rather than any value the caller
        // supplies.
        int i2 = (i & 64) != 0 ? selectRendering.inputType : 0;
        // Throws NullPointerException when the source rendering is null.
        selectRendering.getClass();
        Intrinsics.checkParameterNotNull(state, "state");
        Intrinsics.checkParameterNotNull(onStateChanged, "onStateChanged");
        Intrinsics.checkParameterNotNull(onSelected, "onSelected");
        Intrinsics.checkParameterNotNull(normalize, "normalize");
        Intrinsics.checkParameterNotNull(onFieldFocusChanged, "onFieldFocusChanged");
        Intrinsics.checkParameterNotNull(onCheckMarkPressed, "onCheckMarkPressed");
        return new SelectRendering(state, onStateChanged, onSelected, normalize, onFieldFocusChanged, onCheckMarkPressed, i2);
    }

    @Override // app.conversation.form.FormFieldItem
    public final int getInputType() {
        return this.inputType;
    }

    /**
     * Returns the SelectState itself; the override's declared type is LocationMapper.
     */
    @Override // app.conversation.form.FormFieldItem
    public final LocationMapper getState() {
        return this.state;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectRendering)) {
            return false;
        }
        SelectRendering selectRendering = (SelectRendering) other;
        // The handler objects are compared as well as the state, so two renderings with identical
        // state but different handler instances are unequal.
        if (!Intrinsics.areEqual(this.state, selectRendering.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onStateChanged, selectRendering.onStateChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSelected, selectRendering.onSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.normalize, selectRendering.normalize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onFieldFocusChanged, selectRendering.onFieldFocusChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.onCheckMarkPressed, selectRendering.onCheckMarkPressed) && this.inputType == selectRendering.inputType;
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 fold, with state innermost and inputType added last. It
        // calls hashCode on every field, so all of them must be non-null.
        return Integer.hashCode(this.inputType) + ((this.onCheckMarkPressed.hashCode() + ((this.onFieldFocusChanged.hashCode() + ((this.normalize.hashCode() + ((this.onSelected.hashCode() + ((this.onStateChanged.hashCode() + (this.state.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The text starts with "Select(", not the class name.
        StringBuilder stringBuilder = new StringBuilder("Select(state=");
        stringBuilder.append(this.state);
        stringBuilder.append(", onStateChanged=");
        stringBuilder.append(this.onStateChanged);
        stringBuilder.append(", onSelected=");
        stringBuilder.append(this.onSelected);
        stringBuilder.append(", normalize=");
        stringBuilder.append(this.normalize);
        stringBuilder.append(", onFieldFocusChanged=");
        stringBuilder.append(this.onFieldFocusChanged);
        stringBuilder.append(", onCheckMarkPressed=");
        stringBuilder.append(this.onCheckMarkPressed);
        stringBuilder.append(", inputType=");
        return StringBuilderFactory.finishWithInt(stringBuilder, this.inputType, ')');
    }
}
