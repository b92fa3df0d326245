/*
 * The messaging channel's native side: Dart's calls go to the messaging SDK (initialize with a
 * channel key, users, messages, postbacks, form replies, conversations, push token, unread count)
 * and each answer comes back as JSON values (a message with its content: text and actions, media,
 * carousel items, form fields), or as an error (the cause's class and message) when the call fails;
 * the conversation kit's events go to Dart as onEvent until the channel's activity is destroyed.
 */
package com.cubostecnologia.zigcliente

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.conversation.model.BuyMessageAction
import app.conversation.model.Carousel
import app.conversation.model.Conversation
import app.conversation.model.EmailField
import app.conversation.model.EssentialMessage
import app.conversation.model.Field
import app.conversation.model.FifthMessageContent
import app.conversation.model.FileMessage
import app.conversation.model.FourthMessageAction
import app.conversation.model.FourthMessageContent
import app.conversation.model.LinkAction
import app.conversation.model.MediaContent
import app.conversation.model.MessageAction
import app.conversation.model.MessageItem
import app.conversation.model.ReplyAction
import app.conversation.model.SecondField
import app.conversation.model.SentStatus
import app.conversation.model.SizedLinkAction
import app.conversation.model.TextContent
import app.conversation.model.ThirdField
import app.conversation.model.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import wd.p_2
import wd.t_2
import wd.u_2
import wd.v_2
import zendesk.android.ErrorCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk
import zendesk.conversationkit.android.ConversationEvent
import zendesk.conversationkit.android.EventHandler
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.LogoutUserCompleted
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.conversationkit.android.PostbackSuccess
import zendesk.conversationkit.android.PushTokenUpdateResult
import zendesk.conversationkit.android.Result
import zendesk.conversationkit.android.Success
import zendesk.conversationkit.android.UserUpdated
import zendesk.messaging.android.internal.MessagingScreens

class MessagingChannel(private val context: Context, private val channel: v_2) : t_2, EventHandler {
    private val scope = MainScope()

    override fun onMethodCall(call: p_2, result: u_2) {
        if (call.a == "initialize") {
            Zendesk.initialize(context, call.argument<String>("channelKey").orEmpty(), SuccessCallback<Zendesk> { zendesk ->
                (zendesk as Zendesk).lorlaVex.addListener(this)
                (context as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) = zendesk.lorlaVex.removeListener(this@MessagingChannel)
                })
                result.a("initialized")
            }, ErrorCallback<Throwable> { error -> fail(result, error) })
            return
        }
        val zendesk = try {
            Zendesk.instance
        } catch (e: Throwable) {
            fail(result, e)
            return
        }
        val kit = zendesk.lorlaVex
        scope.launch(CoroutineExceptionHandler { _, error -> fail(result, error) }) {
            val answer: Result? = when (call.a) {
                "createUser" -> kit.createUser(null)
                "loginUser" -> kit.loginUser(call.argument<String>("jwt").orEmpty())
                "logoutUser" -> kit.logoutUser()
                "sendMessage" -> kit.sendMessage(call.argument<String>("text").orEmpty(), call.argument<Map<String, Any>>("metadata"))
                "sendPostback" -> kit.sendPostback(call.argument<String>("actionId").orEmpty(), call.argument<String>("conversationId"))
                "sendFormResponse" -> kit.sendFormResponse(
                    call.argument<Map<String, Any>>("fields").orEmpty().mapValues { it.value.toString() },
                    call.argument<String>("quotedMessageId").orEmpty(),
                    call.argument<String>("conversationId"),
                )
                "loadMessages" -> kit.loadMessages(null, call.argument<String>("conversationId"))
                "getConversations" -> kit.fetchConversation(null)
                "registerPushToken" -> kit.registerPushToken(call.argument<String>("token").orEmpty())
                "unreadCount" -> kit.fetchUnread()
                "markAllRead" -> kit.getCurrentUser()?.let { kit.markAllRead(); Success(Unit) } ?: Failure(IllegalStateException("No user: create one or log in first"))
                "currentUser" -> Success(kit.getCurrentUser())
                "waitTime" -> Success(zendesk.waitTime(call.argument<String>("conversationId"))?.let {
                    mapOf("queuePosition" to it.queuePosition, "initialRouting" to it.isInitialRouting,
                        "responseTime" to it.responseTime?.let { time -> listOf(time.lower, time.upper) })
                })
                "brands" -> Success(zendesk.brands().map { mapOf("id" to it.id, "subdomain" to it.subdomain, "hostMapping" to it.hostMapping) })
                "pageView" -> Success(zendesk.onPageView(call.argument<String>("url").orEmpty(), call.argument<String>("title").orEmpty())
                    ?.let { mapOf("campaignId" to it.campaignId, "message" to it.message) })
                "showConversation" -> {
                    zendesk.trackUserAction("messaging", "conversation_opened", "conversation", "personal")
                    Success(if (MessagingScreens.handle(context as Activity, "showMessaging", call.b)) "opened" else null)
                }
                "showConversationList" -> {
                    zendesk.trackUserAction("messaging", "conversation_list_opened", "conversation_list", "personal")
                    Success(if (MessagingScreens.handle(context as Activity, call.a, call.b)) "opened" else null)
                }
                else -> if (MessagingScreens.handle(context as Activity, call.a, call.b)) Success("opened") else null
            }
            when (answer) {
                null -> result.b()
                is Success<*> -> result.a(json(answer.value))
                is Failure -> fail(result, answer.cause)
            }
        }
    }

    override fun handleEvent(event: ConversationEvent) {
        val payload: Map<String, Any?> = when (event) {
            is MessageReceived -> mapOf("type" to "messageReceived", "conversationId" to event.conversationId, "message" to json(event.message))
            is MessageUpdated -> mapOf("type" to "messageUpdated", "conversationId" to event.conversationId, "message" to json(event.message))
            is PostbackSuccess -> mapOf("type" to "postbackSuccess", "actionId" to event.actionId)
            is PushTokenUpdateResult -> mapOf("type" to "pushTokenUpdated", "token" to event.pushNotificationToken, "ok" to (event.result is Success<*>))
            is UserUpdated -> mapOf("type" to "userUpdated", "user" to json(event.user))
            is LogoutUserCompleted -> mapOf("type" to "loggedOut")
            else -> return
        }
        channel.a("onEvent", payload, null)
    }

    private fun fail(result: u_2, error: Throwable) {
        result.c(error.javaClass.simpleName, error.message, null)
    }

    private fun json(value: Any?): Any? = when (value) {
        null, is String, is Number, is Boolean -> value
        Unit -> null
        is List<*> -> value.map { json(it) }
        is Map<*, *> -> value.entries.associate { it.key.toString() to json(it.value) }
        is User -> mapOf("id" to value.id, "externalId" to value.externalId, "conversations" to value.conversations.map { it.id })
        is Conversation -> mapOf(
            "id" to value.id,
            "unread" to (value.myself?.unreadCount ?: 0),
            "messages" to value.messages.map { json(it) },
        )
        is EssentialMessage -> mapOf(
            "id" to value.id,
            "author" to value.author.type.name.lowercase(),
            "status" to if (value.status is SentStatus) "sent" else "pending",
            "text" to (value.content as? TextContent)?.text,
            "actions" to ((value.content as? TextContent)?.actions ?: emptyList<Any>()).map { json(it) },
        ) + when (val content = value.content) {
            is TextContent -> mapOf("type" to "text")
            is MediaContent -> mapOf("type" to "image", "text" to content.text, "altText" to content.altText,
                "mediaUrl" to content.mediaUrl, "mediaType" to content.mediaType, "mediaSize" to content.mediaSize)
            is FileMessage -> mapOf("type" to "file", "text" to content.text, "altText" to content.altText,
                "mediaUrl" to content.mediaUrl, "mediaType" to content.mediaType, "mediaSize" to content.mediaSize)
            is Carousel -> mapOf("type" to "carousel", "items" to content.items.map { json(it) })
            is FourthMessageContent -> mapOf("type" to "form", "fields" to content.fields.map { json(it) }, "blockChatInput" to content.blockChatInput)
            is FifthMessageContent -> mapOf("type" to "formResponse", "quotedMessageId" to content.quotedMessageId, "fields" to content.fields.map { json(it) })
            else -> mapOf("type" to "unsupported")
        }
        is MessageItem -> mapOf("title" to value.title, "description" to value.description, "actions" to value.actions.map { json(it) },
            "size" to value.size.name.lowercase(), "metadata" to json(value.metadata), "mediaUrl" to value.mediaUrl, "mediaType" to value.mediaType)
        is Field -> mapOf("id" to value.id, "name" to value.name, "label" to value.label, "placeholder" to value.placeholder) + when (value) {
            is ThirdField -> mapOf("type" to "text", "minSize" to value.minSize, "maxSize" to value.maxSize, "text" to value.text)
            is EmailField -> mapOf("type" to "email", "email" to value.email)
            is SecondField -> mapOf("type" to "select", "options" to value.options.map { mapOf("name" to it.id, "label" to it.label) },
                "select" to value.select.map { mapOf("name" to it.id, "label" to it.label) })
        }
        is MessageAction -> mapOf("id" to value.id, "type" to value.type.name.lowercase()) + when (value) {
            is FourthMessageAction -> mapOf("text" to value.text, "payload" to value.payload, "metadata" to json(value.metadata))
            is ReplyAction -> mapOf("text" to value.text, "payload" to value.payload)
            is LinkAction -> mapOf("text" to value.text, "uri" to value.uri, "default" to value.default, "metadata" to json(value.metadata))
            is SizedLinkAction -> mapOf("text" to value.text, "uri" to value.uri, "size" to value.size.name.lowercase())
            is BuyMessageAction -> mapOf("text" to value.text, "uri" to value.uri, "amount" to value.amount, "currency" to value.currency,
                "state" to value.state.name.lowercase(), "metadata" to json(value.metadata))
        }
        else -> value.toString()
    }
}
