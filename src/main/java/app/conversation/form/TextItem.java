/*
 * Describes a text field of a form as an immutable bundle of its TextState, four callbacks and an
 * input type. Construction runs normalize on the state once and stores the result as the inherited
 * value, so value reflects only the state given at creation. copy builds a new item field by field
 * from an old one under a bit mask. equals, hashCode and toString cover all six fields, and
 * callbacks are compared through UnaryFunction equality.
 */
package app.conversation.form;

import coroutines.internal.FieldFocusHandler;
import util.functions.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import mapper.LocationMapper;
import strings.StringBuilderFactory;

public final class TextItem extends FormFieldItem {

    public final TextState state;
    public final UnaryFunction onStateChanged;
    public final UnaryFunction onTextChanged;
    public final UnaryFunction normalize;
    public final UnaryFunction onFieldFocusChanged;
    public final int inputType;

    public TextItem(TextState textState, UnaryFunction onStateChanged, UnaryFunction onTextChanged, UnaryFunction normalize, UnaryFunction onFieldFocusChanged, int inputType) {
        // normalize runs here, before any of the null checks below, and its result becomes
        // FormFieldItem.value; a new state therefore needs a new TextItem, since every field is
        // final.
        super(normalize.invoke(textState));
        Intrinsics.checkNotNullParameter(textState, "state");
        Intrinsics.checkNotNullParameter(onStateChanged, "onStateChanged");
        Intrinsics.checkNotNullParameter(onTextChanged, "onTextChanged");
        Intrinsics.checkNotNullParameter(onFieldFocusChanged, "onFieldFocusChanged");
        this.state = textState;
        this.onStateChanged = onStateChanged;
        this.onTextChanged = onTextChanged;
        this.normalize = normalize;
        this.onFieldFocusChanged = onFieldFocusChanged;
        this.inputType = inputType;
    }

    // Each set bit of mask keeps the matching value of textItem instead of the given one.
    public static TextItem copy(TextItem textItem, TextState textState, FieldStateChangeHandler fieldStateChangeHandler, FieldFocusHandler fieldFocusHandler, int inputType, int mask) {
        UnaryFunction newOnTextChanged;
        UnaryFunction newNormalize;
        int stateFlag = mask & 1;
        // Bits: 1 state, 2 onStateChanged, 4 onTextChanged, 8 normalize, 16 onFieldFocusChanged,
        // 32 inputType; for example mask 62 (2+4+8+16+32) replaces only the state.
        TextState newState = stateFlag != 0 ? textItem.state : textState;
        UnaryFunction newOnStateChanged = (mask & 2) != 0 ? textItem.onStateChanged : fieldStateChangeHandler;
        // copy accepts no replacement onTextChanged or normalize, so bits 4 and 8 must be set;
        // otherwise the value is null and the check below throws.
        if ((mask & 4) != 0) {
            newOnTextChanged = textItem.onTextChanged;
        } else {
            newOnTextChanged = null;
        }
        if ((mask & 8) != 0) {
            newNormalize = textItem.normalize;
        } else {
            newNormalize = null;
        }
        UnaryFunction newOnFieldFocusChanged = (mask & 16) != 0 ? textItem.onFieldFocusChanged : fieldFocusHandler;
        int newInputType = (mask & 32) != 0 ? textItem.inputType : inputType;
        textItem.getClass();
        Intrinsics.checkNotNullParameter(newState, "state");
        Intrinsics.checkNotNullParameter(newOnStateChanged, "onStateChanged");
        Intrinsics.checkNotNullParameter(newOnTextChanged, "onTextChanged");
        Intrinsics.checkNotNullParameter(newNormalize, "normalize");
        Intrinsics.checkNotNullParameter(newOnFieldFocusChanged, "onFieldFocusChanged");
        // The constructor reruns normalize on the chosen state, so the copy's value is recomputed
        // rather than carried over from textItem.
        return new TextItem(newState, newOnStateChanged, newOnTextChanged, newNormalize, newOnFieldFocusChanged, newInputType);
    }

    @Override
    public final int getInputType() {
        return this.inputType;
    }

    @Override
    public final LocationMapper getState() {
        return this.state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextItem)) {
            return false;
        }
        TextItem textItem = (TextItem) obj;
        // Callbacks are equal only when Intrinsics.areEqual holds for them, so two items built
        // from separate but identical lambda instances compare unequal.
        if (!Intrinsics.areEqual(this.state, textItem.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onStateChanged, textItem.onStateChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onTextChanged, textItem.onTextChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.normalize, textItem.normalize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onFieldFocusChanged, textItem.onFieldFocusChanged)) {
            return false;
        }
        if (this.inputType != textItem.inputType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the six hashes in declaration order, multiplying by 31 before each addition, over
        // the same fields equals compares; Integer.hashCode(inputType) is inputType itself.
        return Integer.hashCode(this.inputType) + ((this.onFieldFocusChanged.hashCode() + ((this.normalize.hashCode() + ((this.onTextChanged.hashCode() + ((this.onStateChanged.hashCode() + (this.state.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Text(state=");
        sb.append(this.state);
        sb.append(", onStateChanged=");
        sb.append(this.onStateChanged);
        sb.append(", onTextChanged=");
        sb.append(this.onTextChanged);
        sb.append(", normalize=");
        sb.append(this.normalize);
        sb.append(", onFieldFocusChanged=");
        sb.append(this.onFieldFocusChanged);
        sb.append(", inputType=");
        return StringBuilderFactory.appendIntEnd(sb, this.inputType, ')');
    }

    public TextItem(TextState textState, UnaryFunction normalize, int mask) {
        // Each mask bit supplies a default in place of an argument: 1 a fresh TextState, 2, 4 and
        // 16 ViewCallbacks with arguments 0, 1 and 2, and 32 input type 8192 (otherwise 0);
        // normalize is always the given one, so mask 55 replaces everything but it.
        this((mask & 1) != 0 ? new TextState() : textState, (mask & 2) != 0 ? new ViewCallbacks(0) : null, (mask & 4) != 0 ? new ViewCallbacks(1) : null, normalize, (mask & 16) != 0 ? new ViewCallbacks(2) : null, (mask & 32) != 0 ? 8192 : 0);
    }
}
