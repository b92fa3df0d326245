/*
 * Builds a BottomSheetRendering: what the action and a dismissal do, and the state (hidden).
 */
package zendesk.ui.android.conversation.bottomsheet;

import kotlin.Unit;

import util.functions.NullaryFunction;

public final class BottomSheetBuilder {
    public NullaryFunction onActionClicked = () -> Unit.INSTANCE;
    public NullaryFunction onDismissed = () -> Unit.INSTANCE;
    public BottomSheetState state = new BottomSheetState("", "", false, null, null, null);
}
