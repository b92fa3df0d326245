/*
 * Mutable holder for the screen's callbacks and state, which a caller fills in and then passes to
 * ConversationsListScreenParams. Each callback starts as a lambda-group object with its own index,
 * and state starts from a ConversationsListScreenState built mostly from null and false arguments.
 * As a result, a field left unset still holds a non-null value.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import util.functions.NullaryFunction;

import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.conversationscreen.NoArgLambdaGroup;
import zendesk.messaging.android.internal.conversationscreen.OneArgLambdaGroup;

public final class ConversationsListScreenParamsBuilder {
    public NullaryFunction onBackPressed = new NoArgLambdaGroup(6);
    public NullaryFunction onNavigateUp = new NoArgLambdaGroup(7);
    public UnaryFunction onListItemClick = new OneArgLambdaGroup(19);
    public NullaryFunction onNewConversationClick = new NoArgLambdaGroup(8);
    public UnaryFunction onRetryItemClick = new OneArgLambdaGroup(20);
    public NullaryFunction onBrasaRaClick = new NoArgLambdaGroup(9);
    public NullaryFunction onLastItemScrolled = new NoArgLambdaGroup(10);
    public NullaryFunction onHeaderClick = new NoArgLambdaGroup(11);
    public ConversationsListScreenState state = new ConversationsListScreenState(null, null, null, false, false, null, 32767);
}
