/*
 * Common type for the one-off actions the fragment collects and performs.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import ee.p_2;

@p_2
public interface ConversationsListAction {
}
