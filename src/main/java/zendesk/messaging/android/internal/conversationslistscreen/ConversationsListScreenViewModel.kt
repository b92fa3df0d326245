/*
 * The conversations list screen's state: the channel's title and description, and the user's
 * conversations as list entries (title, last message and its time, unread count). It shows the
 * conversations the user already knows of at once, then those the messaging service answers, and
 * fetches them again as messages come and go.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.model.Conversation
import app.conversation.model.TextContent
import conversationentries.ConversationItem
import dependencies.ConversationsListDependency
import dispatchers.DispatcherProvider
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zendesk.conversationkit.android.ConversationEvent
import zendesk.conversationkit.android.EventHandler
import zendesk.conversationkit.android.LorlaVex
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.messaging.android.internal.MessagingSettingsProvider
import zendesk.messaging.android.internal.analytics.AnalyticsReporter
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListService

class ConversationsListScreenViewModel(
    private val messagingSettings: ConversationsListDependency,
    private val lorlaVex: LorlaVex,
    savedStateHandle: SavedStateHandle,
    private val conversationsListService: ConversationsListService,
    settingsProvider: MessagingSettingsProvider,
    private val dispatchers: DispatcherProvider,
    analytics: AnalyticsReporter,
) : ViewModel(), EventHandler {
    private val mutableState = MutableStateFlow(
        ConversationsListScreenState(messagingSettings.title.orEmpty(), messagingSettings.description, messagingSettings.logoUrl),
    )
    val state: StateFlow<ConversationsListScreenState> = mutableState

    init {
        lorlaVex.addListener(this)
        viewModelScope.launch {
            lorlaVex.getCurrentUser()?.let { user -> show(user.conversations, ConversationsListState.LOADING) }
            refresh()
        }
    }

    /** Fetches the user's conversations from the messaging service. */
    suspend fun refresh() {
        try {
            show(withContext(dispatchers.io()) { conversationsListService.conversations() }, ConversationsListState.SUCCESS)
        } catch (e: Exception) {
            mutableState.value = mutableState.value.copy(conversationsListState = ConversationsListState.FAILED)
        }
    }

    private fun show(conversations: List<Conversation>, listState: ConversationsListState) {
        mutableState.value = mutableState.value.copy(conversations = conversations.map { itemOf(it) }, conversationsListState = listState)
    }

    private fun itemOf(conversation: Conversation): ConversationItem {
        val last = conversation.messages.lastOrNull()
        return ConversationItem(
            conversation.id,
            conversation.displayName ?: messagingSettings.title.orEmpty(),
            (last?.content as? TextContent)?.text.orEmpty(),
            last?.received?.format(DateTimeFormatter.ofPattern("HH:mm")).orEmpty(),
            conversation.myself?.unreadCount ?: 0,
        )
    }

    override fun handleEvent(event: ConversationEvent) {
        if (event is MessageReceived || event is MessageUpdated) {
            viewModelScope.launch { refresh() }
        }
    }

    override fun onCleared() {
        lorlaVex.removeListener(this)
    }
}
