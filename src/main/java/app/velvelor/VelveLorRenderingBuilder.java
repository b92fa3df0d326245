/*
 * Mutable defaults for an extension rendering: eight callbacks and a starting state, later read by
 * VelveLorRendering.
 */
package app.velvelor;

import app.button.PassThroughLambda;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.conversationscreen.q0_2;
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionLoadingState;

public final class VelveLorRenderingBuilder {
    public NullaryFunction onBackClicked = new q0_2(24);
    public NullaryFunction onRefreshClicked = new q0_2(25);
    public NullaryFunction onCloseClicked = new q0_2(26);
    public NullaryFunction onRetryClicked = new q0_2(27);
    public UnaryFunction onLinkClicked = new PassThroughLambda(20);
    public UnaryFunction onTitleChanged = new PassThroughLambda(21);
    public NullaryFunction onFirstButtonClicked = new q0_2(28);
    public NullaryFunction onSecondButtonClicked = new q0_2(29);
    /**
     * Idle content, every color 0, empty title, url and user agent, back button hidden; these pass
     * the state's non-null checks.
     */
    public VelveLorState state = new VelveLorState(ConversationExtensionLoadingState.IDLE, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", false);
}
