/*
 * The conversations list's adapter: a cell for each conversation entry, told apart by the entries'
 * ids; a tap on a cell goes to the rendering's onCellClicked.
 */
package app.conversationlist

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import conversationentries.ConversationItem
import zendesk.ui.android.conversations.cell.ConversationCellView

class ConversationsListAdapter : ListAdapter<Any, BaseViewHolder>(ConversationsDiffCallback.INSTANCE) {
    var rendering = ConversationsListRendering(ConversationsListStateBuilder())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val cell = ConversationCellView(parent.context)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CellViewHolder(cell)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as CellViewHolder).cellView.render(getItem(position) as ConversationItem, ClickHandler(rendering, 0) as util.functions.UnaryFunction<Any?, Any?>)
    }
}
