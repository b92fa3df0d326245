/*
 * One conversation in the conversations list: its title, the time of its last message, the last
 * message and the count of unread messages (hidden at zero). A tap hands the conversation to the
 * click callback.
 */
package zendesk.ui.android.conversations.cell

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.conversation.DateTimestampViewHolder
import app.conversation.LatestMessageViewHolder
import app.conversation.TitleViewHolder
import app.conversation.UnreadCountViewHolder
import com.cubostecnologia.zigcliente.R
import conversationentries.ConversationItem
import util.functions.UnaryFunction

class ConversationCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title: TitleViewHolder
    private val date: DateTimestampViewHolder
    private val latestMessage: LatestMessageViewHolder
    private val unreadCount: UnreadCountViewHolder

    init {
        orientation = VERTICAL
        val top = LinearLayout(context)
        top.addView(text(R.id.zuia_conversation_title), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        top.addView(text(R.id.zuia_conversation_date_timestamp))
        addView(top)
        val bottom = LinearLayout(context)
        bottom.addView(text(R.id.zuia_conversation_latest_message), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bottom.addView(text(R.id.zuia_conversation_unread_count))
        addView(bottom)
        title = TitleViewHolder(this)
        date = DateTimestampViewHolder(this)
        latestMessage = LatestMessageViewHolder(this)
        unreadCount = UnreadCountViewHolder(this)
    }

    private fun text(id: Int) = TextView(context).also { it.id = id }

    fun render(item: ConversationItem, onClick: UnaryFunction<Any?, Any?>) {
        title.titleView.text = item.title
        date.dateTimestampView.text = item.dateTimestamp
        latestMessage.latestMessageView.text = item.lastMessage
        unreadCount.unreadCountView.text = item.unreadCount.toString()
        unreadCount.unreadCountView.visibility = if (item.unreadCount > 0) VISIBLE else GONE
        contentDescription = item.title
        setOnClickListener { onClick.invoke(item) }
    }
}
