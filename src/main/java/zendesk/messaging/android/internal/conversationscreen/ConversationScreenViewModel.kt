/*
 * The conversation screen's state and actions: loads the user's default conversation through the
 * conversation kit, keeps its messages as message log entries, sends what the composer hands it
 * (before a user exists the first message creates it), and follows the kit's events (messages
 * received or updated, a send that failed, connection changes, the business typing in it).
 */
package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.brasara.ConnectedState
import app.brasara.ConnectionState
import app.brasara.DisconnectedState
import app.brasara.ReconnectedState
import app.brasara.ReconnectingState
import app.conversation.model.Conversation
import app.conversation.model.EssentialMessage
import app.conversation.model.TextContent
import app.conversation.model.User
import app.conversation.model.WaitTimeData
import app.messaging.model.MessageReceipt
import app.messaging.model.TextMessageContainer
import app.conversation.model.Carousel
import app.conversation.model.FifthMessageContent
import app.conversation.model.FileMessage
import app.conversation.model.FourthMessageContent
import app.conversation.model.MediaContent
import app.messaging.model.CarouselContainer
import app.messaging.model.FileMessageContainer
import app.messaging.model.FormMessageContainer
import app.messaging.model.ImageMessageContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import zendesk.android.Zendesk
import zendesk.conversationkit.android.ActivityEventReceived
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.ConnectionStatusChanged
import zendesk.conversationkit.android.ConversationEvent
import zendesk.conversationkit.android.EventHandler
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.LorlaVex
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.conversationkit.android.SendMessageFailed
import zendesk.conversationkit.android.Success
import zendesk.conversationkit.android.model.ActivityData
import zendesk.conversationkit.android.model.AuthorType
import zendesk.core.ui.android.internal.model.MessageDirection
import zendesk.core.ui.android.internal.model.MessagePosition
import zendesk.core.ui.android.internal.model.MessageShape
import zendesk.messaging.android.internal.model.MessageSize
import zendesk.messaging.android.internal.model.MessageStatusIcon

/** What the conversation screen shows. */
data class ConversationScreenState(
    @JvmField val title: String = "",
    @JvmField val conversationId: String? = null,
    @JvmField val messages: List<EssentialMessage> = emptyList(),
    @JvmField val connection: ConnectionState = ConnectedState.instance,
    /** What failed last (loading, creating the user, sending): the screen shows it in a failure banner. */
    @JvmField val failure: String? = null,
    @JvmField val waitTime: WaitTimeData? = null,
    /** Whether older messages wait on the service (the message log then starts with "load more"). */
    @JvmField val hasPrevious: Boolean = false,
    /** The avatar of the business member typing in the conversation (null: nobody types). */
    @JvmField val typing: String? = null,
)

class ConversationScreenViewModel(private val lorlaVex: LorlaVex) : ViewModel(), EventHandler {
    private val mutableState = MutableStateFlow(ConversationScreenState())
    val state: StateFlow<ConversationScreenState> = mutableState

    init {
        lorlaVex.addListener(this)
    }

    /** Shows conversation at once (the one the start loaded), then keeps it current. */
    fun show(conversation: Conversation?) {
        if (conversation != null) {
            mutableState.value = mutableState.value.copy(
                title = conversation.displayName.orEmpty(),
                conversationId = conversation.id,
                messages = conversation.messages,
                hasPrevious = conversation.hasPrevious,
            )
        } else {
            load()
        }
    }

    /** Shows the conversation with this id, loading its messages. */
    fun open(conversationId: String) {
        mutableState.value = mutableState.value.copy(conversationId = conversationId)
        load()
    }

    /** Loads the default conversation's messages (none before a user exists: the first message makes it). */
    fun load() {
        viewModelScope.launch {
            if (lorlaVex.getCurrentUser() == null) return@launch
            when (val result = lorlaVex.loadMessages(null, mutableState.value.conversationId)) {
                is Success<*> -> show(result.value as Conversation)
                else -> mutableState.value = mutableState.value.copy(failure = (result as Failure).cause.message)
            }
        }
    }

    private var loadingMore = false

    /** Fetches the page of messages older than the oldest shown and puts it above them (once at a time). */
    fun onLoadMore() {
        val oldest = mutableState.value.messages.firstOrNull() ?: return
        if (loadingMore || !mutableState.value.hasPrevious) return
        loadingMore = true
        viewModelScope.launch {
            val before = oldest.received.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000.0
            val older = (lorlaVex.loadMessages(null, mutableState.value.conversationId, before) as? Success<*>)?.value as? Conversation
            val current = mutableState.value
            if (older != null) {
                mutableState.value = current.copy(messages = older.messages.filterNot { o -> current.messages.any { it.id == o.id } } + current.messages, hasPrevious = older.hasPrevious)
            }
            loadingMore = false
        }
    }

    /** Fetches the conversation's wait time (queue position, response time); none when it fails. */
    fun loadWaitTime() {
        viewModelScope.launch {
            val waitTime = runCatching { Zendesk.instance.waitTime(mutableState.value.conversationId) }.getOrNull()
            mutableState.value = mutableState.value.copy(waitTime = waitTime)
        }
    }

    /** Sends text from the composer to the conversation; blank text is not sent. Before a user exists the first message creates it. */
    fun send(text: String) {
        if (text.isBlank()) return
        mutableState.value = mutableState.value.copy(failure = null)
        viewModelScope.launch {
            if (lorlaVex.getCurrentUser() == null) {
                val created = lorlaVex.createUser(null)
                if (created is Failure) {
                    mutableState.value = mutableState.value.copy(failure = created.cause.message)
                    return@launch
                }
                show(((created as Success<*>).value as User).conversations.firstOrNull())
            }
            lorlaVex.sendMessage(text, null, mutableState.value.conversationId)
        }
    }

    /** Sends the postback of the action with actionId. */
    fun postback(actionId: String) {
        viewModelScope.launch { lorlaVex.sendPostback(actionId, mutableState.value.conversationId) }
    }

    /** Sends the user's reply to the form in message quotedMessageId: its values by field name. */
    fun sendForm(fields: Map<String, String>, quotedMessageId: String) {
        viewModelScope.launch { lorlaVex.sendFormResponse(fields, quotedMessageId, mutableState.value.conversationId) }
    }

    override fun handleEvent(event: ConversationEvent) {
        val current = mutableState.value
        when (event) {
            is MessageReceived -> if (current.conversationId == null || event.conversationId == current.conversationId) {
                mutableState.value = current.copy(messages = current.messages.filterNot { it.id == event.message.id || it.localId == event.message.localId } + event.message)
                loadWaitTime()
            }
            is MessageUpdated -> mutableState.value = current.copy(messages = current.messages.map { if (it.localId == event.message.localId || it.id == event.message.id) event.message else it })
            is ConnectionStatusChanged -> mutableState.value = current.copy(connection = when (event.connectionStatus) {
                ConnectionStatus.CONNECTED -> if (current.connection is ConnectedState) ConnectedState.instance else ReconnectedState.instance
                // a first connection (nothing was lost) is no reconnection
                ConnectionStatus.CONNECTING -> if (current.connection is ConnectedState) ConnectedState.instance else ReconnectingState.instance
                ConnectionStatus.DISCONNECTED -> DisconnectedState.instance
            })
            is SendMessageFailed -> mutableState.value = current.copy(failure = event.cause.message)
            is ActivityEventReceived -> if (event.activityEvent.conversationId == current.conversationId) {
                mutableState.value = current.copy(typing = if (event.activityEvent.activityData == ActivityData.TYPING_START) event.activityEvent.avatarUrl.orEmpty() else null)
            }
            else -> Unit
        }
    }

    override fun onCleared() {
        lorlaVex.removeListener(this)
    }

    /** Makes the view model of the conversation screen on lorlaVex. */
    class Factory(private val lorlaVex: LorlaVex) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ConversationScreenViewModel(lorlaVex) as T
    }

    companion object {
        /** The message log's entries for messages: text, image, file, carousel and form messages (others, and answered forms, are not shown), then the last message's quick replies. */
        @JvmStatic
        fun entriesOf(messages: List<EssentialMessage>): List<Any> = messages.mapNotNull { message ->
            val fromUser = message.author.type == AuthorType.USER
            val label = if (fromUser) null else message.author.displayName
            val direction = if (fromUser) MessageDirection.OUTBOUND else MessageDirection.INBOUND
            val receipt = MessageReceipt("", MessageStatusIcon.SENT)
            val position = MessagePosition.STANDALONE
            val shape = MessageShape.STANDALONE
            // an answered form shows as its reply
            if (message.content is FourthMessageContent && messages.any { (it.content as? FifthMessageContent)?.quotedMessageId == message.id }) return@mapNotNull null
            when (message.content) {
                is TextContent -> TextMessageContainer(message.id, label, message.author.avatarUrl, direction, position, shape, MessageSize.NORMAL,
                    message.status, message, receipt)
                is MediaContent -> ImageMessageContainer(message.id, label, message.author.avatarUrl, direction, position, shape, message.status, message, receipt, null)
                is FileMessage -> FileMessageContainer(message.id, label, message.author.avatarUrl, direction, position, shape, message.status, message, receipt)
                is Carousel -> CarouselContainer(message.id, label, message.author.avatarUrl, direction, position, shape, message.status, message, receipt)
                is FourthMessageContent, is FifthMessageContent ->
                    FormMessageContainer(message.id, label, message.author.avatarUrl, direction, position, shape, message.status, message, receipt)
                else -> null
            }
        } + quickRepliesOf(messages.lastOrNull())

        /** The last message's reply actions as a row of quick replies (none when the user wrote last). */
        private fun quickRepliesOf(last: EssentialMessage?): List<Any> {
            val replies = ((last?.content as? TextContent)?.actions.orEmpty()).filterIsInstance<app.conversation.model.ReplyAction>()
            if (last == null || last.author.type == AuthorType.USER || replies.isEmpty()) return emptyList()
            return listOf(app.messaging.model.QuickReply(last.id, ArrayList(replies.map { kl.a_2(it.id, it.text) })))
        }
    }
}
