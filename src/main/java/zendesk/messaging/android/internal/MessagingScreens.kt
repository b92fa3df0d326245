/*
 * Opens the messaging screens that a call from the Dart side asks for: "openWebView" {url, title}
 * a conversation extension. Other methods are not screens of this part: handle answers false and
 * opens nothing.
 */
package zendesk.messaging.android.internal

import android.app.Activity
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionActivity

object MessagingScreens {
    /** Opens the screen method names; true when there was one. */
    @JvmStatic
    suspend fun handle(activity: Activity, method: String, arguments: Any?): Boolean {
        val args = arguments as? Map<*, *> ?: emptyMap<Any, Any>()
        when (method) {
            "openWebView" -> ConversationExtensionActivity.start(activity, args["url"]?.toString(), args["title"]?.toString())
            else -> return false
        }
        return true
    }
}
