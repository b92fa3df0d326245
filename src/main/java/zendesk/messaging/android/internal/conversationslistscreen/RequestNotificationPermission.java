/*
 * Stateless action with one shared instance. The collector acts on it only from API 33 on.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

public final class RequestNotificationPermission implements ConversationsListAction {
    public static final RequestNotificationPermission instance = new RequestNotificationPermission();
}
