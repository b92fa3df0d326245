/*
 * No-argument callback bound to an extension view: index 0 invokes K.onCloseClicked, any other
 * index K.onBackClicked, both returning Unit.
 */
package app.velvelor;

import kotlin.Unit;

import util.functions.NullaryFunction;

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView;

public final class VelveLorAction implements NullaryFunction {

    /**
     * Chosen at construction; the handler's retry path passes 1, so retrying runs the back
     * callback.
     */
    public final int index;
    public final ConversationExtensionView view;

    public VelveLorAction(ConversationExtensionView velveLorView, int index) {
        this.index = index;
        this.view = velveLorView;
    }

    /**
     * Reads K at call time, so it uses whatever callbacks the view holds then, not those present
     * when this object was made.
     */
    @Override
    public final Object invoke() {
        int n = this.index;
        ConversationExtensionView velveLorView = this.view;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0:
                velveLorView.K.onCloseClicked.invoke();
                return unit;
            default:
                velveLorView.K.onBackClicked.invoke();
                return unit;
        }
    }
}
