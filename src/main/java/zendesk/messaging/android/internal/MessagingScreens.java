/*
 * Opens the messaging screens that a call from the Dart side asks for: "openWebView" {url, title}
 * a conversation extension. Other methods are not screens of this part: handle answers false and
 * opens nothing.
 */
package zendesk.messaging.android.internal;

import android.app.Activity;

import java.util.Map;

import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionActivity;

public final class MessagingScreens {
    private MessagingScreens() {
    }

    /** Opens the screen method names; true when there was one. */
    public static boolean handle(Activity activity, String method, Object arguments) {
        Map<?, ?> args = arguments instanceof Map ? (Map<?, ?>) arguments : java.util.Collections.emptyMap();
        switch (method) {
            case "openWebView":
                ConversationExtensionActivity.start(activity, string(args, "url"), string(args, "title"));
                return true;
            default:
                return false;
        }
    }

    private static String string(Map<?, ?> args, String key) {
        Object value = args.get(key);
        return value == null ? null : value.toString();
    }
}
