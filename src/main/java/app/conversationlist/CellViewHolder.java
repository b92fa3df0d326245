/*
 * Holder for one conversation cell, passing the view to the base class and keeping it typed.
 */
package app.conversationlist;

import zendesk.ui.android.conversations.cell.ConversationCellView;

public final class CellViewHolder extends BaseViewHolder {

    public final ConversationCellView cellView;

    public CellViewHolder(ConversationCellView cellView) {
        super(cellView);
        this.cellView = cellView;
    }
}
