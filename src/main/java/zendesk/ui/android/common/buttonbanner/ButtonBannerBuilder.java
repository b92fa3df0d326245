/*
 * Mutable holder used to assemble a ButtonBannerRendering. It starts with
 * ConversationScreenActions 14 and 15 as its two actions and a state that has empty text,
 * isVisible false, null colors and no animation.
 */
package zendesk.ui.android.common.buttonbanner;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenActions;

public final class ButtonBannerBuilder {
    public NullaryFunction primaryAction = new ConversationScreenActions(14);
    public NullaryFunction secondaryAction = new ConversationScreenActions(15);
    public zendesk.ui.android.common.buttonbanner.ButtonBannerState state = new zendesk.ui.android.common.buttonbanner.ButtonBannerState(null, "", Boolean.FALSE, null, null, null, null, null, false);

    /**
     * Replaces state with what stateFunction returns for the current one; a result that is not a
     * ButtonBannerState fails the cast.
     */
    public final void updateState(UnaryFunction stateFunction) {
        this.state = (zendesk.ui.android.common.buttonbanner.ButtonBannerState) stateFunction.invoke(this.state);
    }
}
