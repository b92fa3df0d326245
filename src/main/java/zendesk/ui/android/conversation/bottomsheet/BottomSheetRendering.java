/*
 * The bottom sheet's rendering, fixed from its builder.
 */
package zendesk.ui.android.conversation.bottomsheet;

import util.functions.NullaryFunction;

public final class BottomSheetRendering {
    public final NullaryFunction onActionClicked;
    public final NullaryFunction onDismissed;
    public final BottomSheetState state;

    public BottomSheetRendering(BottomSheetBuilder builder) {
        this.onActionClicked = builder.onActionClicked;
        this.onDismissed = builder.onDismissed;
        this.state = builder.state;
    }
}
