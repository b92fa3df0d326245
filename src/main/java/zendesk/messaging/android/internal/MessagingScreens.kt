/*
 * Opens the messaging screens that a call from the Dart side asks for: "showMessaging" the
 * conversation screen (its conversation loaded first, so it opens with the messages),
 * "showConversationList" the conversations list, "showArticle" {articleId, locale} a help-centre article, "showImage" {uri, title} the image viewer,
 * "openWebView" {url, title} a conversation extension.
 * Other methods are not screens of this part: handle answers false and opens nothing.
 */
package zendesk.messaging.android.internal

import android.app.Activity
import app.conversation.model.Conversation
import zendesk.android.Zendesk
import zendesk.conversationkit.android.Success
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionActivity
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerActivity
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

object MessagingScreens {
    /** Opens the screen method names; true when there was one. */
    @JvmStatic
    suspend fun handle(activity: Activity, method: String, arguments: Any?): Boolean {
        val args = arguments as? Map<*, *> ?: emptyMap<Any, Any>()
        when (method) {
            "showMessaging" -> {
                val loaded = Zendesk.instance.lorlaVex.loadMessages(null, args["conversationId"]?.toString())
                ConversationFragment.shownConversation = (loaded as? Success<*>)?.value as? Conversation
                MessagingActivity.start(activity)
            }
            "showConversationList" -> MessagingActivity.startConversationsList(activity, Zendesk.instance.credentials.channelKey)
            "showArticle" -> GuideArticleViewerActivity.start(activity, args)
            "showImage" -> ImageViewerActivity.start(activity, args["uri"]?.toString(), args["title"]?.toString())
            "openWebView" -> ConversationExtensionActivity.start(activity, args["url"]?.toString(), args["title"]?.toString())
            else -> return false
        }
        return true
    }
}
