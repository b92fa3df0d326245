/*
 * The conversations list screen: the header with the channel's title and description (its back
 * button goes back), and the list of the user's conversations. render shows a screen state; a tap
 * on a conversation hands its id to the given callback.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversationlist.ConversationsListAdapter
import app.conversationlist.ConversationsListRendering
import app.conversationlist.ConversationsListState2
import app.conversationlist.ConversationsListStateBuilder
import conversationentries.ConversationItem
import conversationheader.ConversationHeaderRendering
import conversationheader.ConversationHeaderRenderingBuilder
import conversationheader.ConversationHeaderState
import util.functions.NullaryFunction
import util.functions.UnaryFunction
import zendesk.core.ui.android.internal.model.`ConversationEntry$LoadMoreStatus`
import zendesk.ui.android.conversation.header.ConversationHeaderView

class ConversationsListScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val headerView = ConversationHeaderView(context)
    val listView = RecyclerView(context)
    private val adapter = ConversationsListAdapter()

    init {
        orientation = VERTICAL
        addView(headerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun render(state: ConversationsListScreenState, onConversationClicked: (String) -> Unit) {
        headerView.b(object : UnaryFunction<Any?, Any?> {
            override fun invoke(p1: Any?): Any? {
                val builder = ConversationHeaderRenderingBuilder()
                builder.renderer = object : NullaryFunction<Any?> {
                    override fun invoke(): Any? = (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                }
                builder.state = ConversationHeaderState(state.title, state.description, state.logoUrl?.let(Uri::parse), null, null, null, null)
                return ConversationHeaderRendering(builder)
            }
        })
        val builder = ConversationsListStateBuilder(adapter.rendering)
        builder.onCellClicked = object : UnaryFunction<Any?, Any?> {
            override fun invoke(item: Any?): Any? = onConversationClicked((item as ConversationItem).id)
        }
        builder.state = ConversationsListState2(state.conversations, `ConversationEntry$LoadMoreStatus`.NONE, state.messagingTheme)
        adapter.rendering = ConversationsListRendering(builder)
        adapter.submitList(state.conversations)
    }
}
