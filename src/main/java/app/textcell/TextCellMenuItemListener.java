/*
 * Handles clicks on a text cell's popup menu: the copy item hands the message's plain text to the
 * onCopy callback from the cell's current snapshot.
 */
package app.textcell;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cubostecnologia.zigcliente.R;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TextCellView cellView;

    public TextCellMenuItemListener(TextCellView cellView) {
        super();
        this.cellView = cellView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int ignored = TextCellView.F;
        // Any other item id does nothing here, yet is still reported as handled by returning true.
        if(menuItem.getItemId() == R.id.zuia_cell_menu_copy) {
            TextCellSnapshot snapshot = this.cellView.c;
            snapshot.onCopy.invoke(snapshot.state.messageText);
        }
        return true;
    }
}
