/*
 * Runs one conversations-list screen action when invoked, and the variant picks which. Variant 0
 * calls the static handleBottomSheetAction on the view, 1 calls the rendering's onRetryClicked,
 * and any other value calls onNewConversationClicked. The callbacks are looked up in
 * view.rendering at invoke time, so they come from whatever rendering the view holds then. Every
 * branch returns i0_2.a.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import ee.i0_2;
import util.functions.NullaryFunction;

public final class ConversationsListAction2 implements NullaryFunction {

    // Selects which screen action this instance triggers.
    public final int variant;
    public final ConversationsListScreenView view;

    public ConversationsListAction2(ConversationsListScreenView conversationsListScreenView, int i) {
        this.variant = i;
        this.view = conversationsListScreenView;
    }

    @Override
    public final Object invoke() {
        Object unit = i0_2.a;
        int i = this.variant;
        ConversationsListScreenView conversationsListScreenView = this.view;
        switch (i) {
            case 0:
                ConversationsListScreenView.handleBottomSheetAction(conversationsListScreenView);
                return unit;
            case 1:
                conversationsListScreenView.rendering.onRetryClicked.invoke();
                return unit;
            default:
                conversationsListScreenView.rendering.onNewConversationClicked.invoke();
                return unit;
        }
    }
}
