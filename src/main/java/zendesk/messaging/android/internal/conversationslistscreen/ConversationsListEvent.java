/*
 * Common type for every event the screen's callbacks dispatch to its view model.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import ee.p_2;

@p_2
public interface ConversationsListEvent {
}
