/*
 * Mutable holder for the screen's callbacks and state, which a caller fills in and then passes to
 * ConversationsListScreenParams. Each callback starts as a lambda-group object with its own index,
 * and state starts from a ConversationsListScreenState built mostly from null and false arguments.
 * As a result, a field left unset still holds a non-null value.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import util.functions.a_2;

import util.functions.l_2;

import zendesk.messaging.android.internal.conversationscreen.NoArgLambdaGroup;
import zendesk.messaging.android.internal.conversationscreen.OneArgLambdaGroup;

public final class ConversationsListScreenParamsBuilder {
    public a_2 onBackPressed = new NoArgLambdaGroup(6);
    public a_2 onNavigateUp = new NoArgLambdaGroup(7);
    public l_2 onListItemClick = new OneArgLambdaGroup(19);
    public a_2 onNewConversationClick = new NoArgLambdaGroup(8);
    public l_2 onRetryItemClick = new OneArgLambdaGroup(20);
    public a_2 onBrasaRaClick = new NoArgLambdaGroup(9);
    public a_2 onLastItemScrolled = new NoArgLambdaGroup(10);
    public a_2 onHeaderClick = new NoArgLambdaGroup(11);
    public ConversationsListScreenState state = new ConversationsListScreenState(null, null, null, false, false, null, 32767);
}
